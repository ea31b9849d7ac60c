/*
 * Declares the search data source. Each request takes a callback that gets either the mapped
 * result entity or a status code and message on failure, so callers never wait on a return value.
 */
package com.evlenix.lubai.search.data;

import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;
import com.evlenix.lubai.search.data.entity.SearchKeyWordEntity;

public interface SearchDataSource {

    interface SearchKeyWordCallBack{
        void onSearchKeyWordComplete(SearchKeyWordEntity entity);
        void onFailed(int status,String message);
    }

    interface SearchLuKeDataCallBack{
        void onHomeLuKeDataComplete(HomeLuKeEntity entity);
        void onFailed(int status,String message);
    }

    void getSearchKeyWordData(String searchName,SearchKeyWordCallBack callBack);
    void getHomeLuKeData(String name, int page, String replyHour, String priceSort, SearchLuKeDataCallBack callBack);
}
