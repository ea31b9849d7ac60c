/*
 * Puts four asynchronous requests behind callback interfaces. Each method takes its request values
 * and a callback. Each callback reports either a typed entity or a failure code with a message.
 * The presenter supplies these callbacks and passes the outcomes to its view, and the remote
 * implementation throws if it is handed a null callback.
 */
package com.evlenix.lubai.lukedetail.data;

import com.evlenix.lubai.lukedetail.data.entity.LuKeDetailEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeListEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeRatingEntity;

public interface LukeDataSource {
    void getLuKeDetailData(int producer_id, LuKeDetailDataCallBack callBack);
    void getLuKeListData(int page, int pagesize, int producer_id, LuKeListDataCallBack callBack);
    void getLuKeRatingData(int producer_user_id, LuKeRatingDataCallBack callBack);
    void isFocusOnData(int type,int to_producer_id, int to_producer_user_id, IsFocusOnCallBack callBack);
    /**
     * onFailed covers network errors and also server replies that carry no result; the remote
     * source reports the latter with code -1.
     */
    interface LuKeDetailDataCallBack {
        void onLuKeDetailDataComplete(LuKeDetailEntity entity);
        void onFailed(int code, String msg);
    }
    interface LuKeListDataCallBack {
        void onLuKeListDataComplete(LuKeListEntity entity);
        void onFailed(int code, String msg);
    }
    interface LuKeRatingDataCallBack {
        void onLuKeRatingDataComplete(LuKeRatingEntity entity);
        void onFailed(int code, String msg);
    }
    /**
     * The success value is a plain Object; the remote source passes a new empty Object rather than
     * any response content.
     */
    interface IsFocusOnCallBack {
        void onIsFocusOnComplete(Object ob);
        void onFailed(int code, String msg);
    }
}
