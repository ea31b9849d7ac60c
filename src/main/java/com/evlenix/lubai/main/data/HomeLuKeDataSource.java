/*
 * Fetches one page of the producer list by name, reply-hour and price-sort filters, and reports
 * either the built entity or a failure code and message.
 */
package com.evlenix.lubai.main.data;

import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;

public interface HomeLuKeDataSource {


    void getHomeLuKeData(String name,int page,String replyHour,String priceSort, HomeLuKeDataCallBack callBack);

    interface HomeLuKeDataCallBack {
        void onHomeLuKeDataComplete(HomeLuKeEntity entity);
        void onFailed(int code, String message);
    }
}
