/*
 * Callback for reporting the adapter position of a tag to delete.
 */
package com.evlenix.lubai.lukeedit;

public interface OnTagDeleteInterface {
    void onTagDelete(int position);
}
