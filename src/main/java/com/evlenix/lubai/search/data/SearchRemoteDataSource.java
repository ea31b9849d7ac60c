/*
 * Fetches search results over the network and turns the server's wire entities into the app's own
 * entities. Each method builds a query map and issues a GET through AppNetWork with a typed
 * callback. On success it copies the page fields and each list item field by field into a new
 * entity, then calls the caller's callback. A null result or a network failure becomes onFailed
 * instead.
 */
package com.evlenix.lubai.search.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;
import com.evlenix.lubai.main.data.entity.HomeLuKeNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.search.data.entity.SearchKeyWordEntity;
import com.evlenix.lubai.search.data.entity.SearchKeyWordNetEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRemoteDataSource implements SearchDataSource {

    @Override
    public void getHomeLuKeData(String name, int page, String replyHour, String priceSort, final SearchLuKeDataCallBack callBack) {

        // Only the callback is checked. A null name, replyHour or priceSort goes into the query
        // map as it is.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        // Keys follow the server's snake_case names. For example, name "tea", page 2, replyHour
        // "24" and priceSort "asc" give the entries name, page, reply_hour and price_sort with
        // those values.
        Map<String,Object> map = new HashMap<>();
        map.put("name",name);
        map.put("page",page);
        map.put("reply_hour",replyHour);
        map.put("price_sort",priceSort);

        AppNetWork.get(AppUrlUtil.getHomeLuKeList(), map, new BaseNetWorkCallBack<BaseNetEntity<HomeLuKeNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<HomeLuKeNetEntity> homeLuKeNetEntityBaseNetEntity) {

                HomeLuKeEntity entity = new HomeLuKeEntity();

                HomeLuKeNetEntity netEntity = homeLuKeNetEntityBaseNetEntity.getResult();

                // A response whose result is missing is reported as status -1 with a fixed
                // message, so the caller sees the same failure path as a network error.
                if(netEntity == null){
                    callBack.onFailed(-1,"后台返回数据错误");
                    return;
                }

                // Page number and page size are copied before the list, so the entity carries
                // paging even when the list is empty.
                entity.setCurrentPage(netEntity.getCurrent_page());
                entity.setPerPage(netEntity.getPer_page());

                List<HomeLuKeEntity.ProducerListBean> producerListBeans = new ArrayList<HomeLuKeEntity.ProducerListBean>();
                // Each server item becomes a new ProducerListBean, with the snake_case getters
                // copied into the camelCase setters. Item order is kept, and an empty producer
                // list gives an empty list.
                for(int i=0;i<netEntity.getProducer_list().size();i++){
                    HomeLuKeEntity.ProducerListBean producerListBean = new HomeLuKeEntity.ProducerListBean();
                    HomeLuKeNetEntity.ProducerListBean netEntityProducerListBean = netEntity.getProducer_list().get(i);
                    producerListBean.setCoverUrl(netEntityProducerListBean.getCover_url());
                    producerListBean.setDescribe(netEntityProducerListBean.getDescribe());
                    producerListBean.setId(netEntityProducerListBean.getId());
                    producerListBean.setPlatform(netEntityProducerListBean.getPlatform());
                    producerListBean.setPrice(netEntityProducerListBean.getPrice());
                    producerListBean.setRealName(netEntityProducerListBean.getReal_name());
                    producerListBean.setTag(netEntityProducerListBean.getTag());

                    producerListBeans.add(producerListBean);

                }
                entity.setProducerList(producerListBeans);

                callBack.onHomeLuKeDataComplete(entity);
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity e) {
                // The base class handles the failure first; then the code and message from the
                // FailedNetEntity go to the caller.
                super.onFailure(t, e);
                callBack.onFailed(e.getCode(),e.getMessage());
            }
        });

    }

    @Override
    public void getSearchKeyWordData(String searchName, final SearchKeyWordCallBack callBack) {

        // Unlike the list request, only search_name is sent; a null searchName is stored in the
        // map as it is.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String,Object> map = new HashMap<>();
        map.put("search_name",searchName);

        AppNetWork.get(AppUrlUtil.getSearchKeyWordData(), map, new BaseNetWorkCallBack<BaseNetEntity<SearchKeyWordNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<SearchKeyWordNetEntity> searchKeyWordEntityBaseNetEntity) {

                SearchKeyWordEntity entity = new SearchKeyWordEntity();

                SearchKeyWordNetEntity netEntity = searchKeyWordEntityBaseNetEntity.getResult();
                // Same null-result handling as the list request: status -1 and the fixed message,
                // with no call to the success callback.
                if(netEntity == null){
                    callBack.onFailed(-1,"后台返回数据错误");
                    return;
                }
                entity.setCurrentPage(netEntity.getCurrentPage());
                entity.setPerPage(netEntity.getPerPage());

                List<SearchKeyWordEntity.SearchListBean> listBeans = new ArrayList<SearchKeyWordEntity.SearchListBean>();
                // Each search item contributes just its id and real name to the result, in the
                // server's order.
                for(int i=0;i<netEntity.getSearchList().size();i++){
                    SearchKeyWordEntity.SearchListBean listBean = new SearchKeyWordEntity.SearchListBean();
                    SearchKeyWordNetEntity.SearchListBean netSearchBean = netEntity.getSearchList().get(i);

                    listBean.setId(netSearchBean.getId());
                    listBean.setRealName(netSearchBean.getRealName());

                    listBeans.add(listBean);
                }
                entity.setSearchList(listBeans);

                callBack.onSearchKeyWordComplete(entity);
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity e) {
                super.onFailure(t, e);
                callBack.onFailed(e.getCode(),e.getMessage());
            }
        });
    }
}
