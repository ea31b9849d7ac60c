/*
 * Declares a one-method, no-argument callback interface, onDismiss.
 */
package com.evlenix.lubai.pay;

public interface OnDialogDismissListener {
    void onDismiss();
}
