/*
 * Supplies the two recommendation loads: title data, and a page of videos chosen by page index and
 * size. Each load has its own callback that reports either the entity or a failure code and
 * message.
 */
package com.evlenix.lubai.main.data;

import com.evlenix.lubai.main.data.entity.HomeTitleEntity;
import com.evlenix.lubai.main.data.entity.HomeVideoEntity;

public interface HomeRecommendDataSource {

    void getHomeTitle(HomeTitleCallBack callBack);
    void getHomeListData(int pageIndex,int pageSize, HomeVideoListCallBack callBack);

    interface HomeTitleCallBack {
        void onHomeTitleComplete(HomeTitleEntity homeTitle);
        void onFailed(int code, String message);
    }

    interface HomeVideoListCallBack {
        void onHomeVideoListComplete(HomeVideoEntity videoListEntity);
        void onFailed(int code, String message);
    }
}
