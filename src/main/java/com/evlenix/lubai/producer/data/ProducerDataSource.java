/*
 * Contract for submitting a producer application; the outcome is reported through either
 * onComplete or onFailed of the supplied callback.
 */
package com.evlenix.lubai.producer.data;

public interface ProducerDataSource {

    interface ApplyProducerCallback {
        void onComplete(Object obj);

        void onFailed(int errCode, String msg);
    }

    void applyProducer(String username, String phone, String code, String platform_nickname, String platform, String fans, ApplyProducerCallback callback);
}
