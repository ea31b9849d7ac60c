/*
 * Contract for submitting an order video's details; the callback receives a result object or an
 * error code and message.
 */
package com.evlenix.lubai.order.received.making.data;

public interface MakingOrderDataSource {

    interface MakingOrderCallback{

        void onComplete(Object object);

        void onFailed(int code,String message);
    }

    void uploadVideos(String order_number, String unique_code,String duration,String width,
                      String height,String size, MakingOrderCallback callback);
}
