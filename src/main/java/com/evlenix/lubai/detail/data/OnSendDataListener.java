/*
 * Callback type that receives a single string of data.
 */
package com.evlenix.lubai.detail.data;

public interface OnSendDataListener {

    void onSendData(String data);

}
