/*
 * Loads the producer list over the network with AppNetWork.get and converts the server's
 * snake_case HomeLuKeNetEntity into the HomeLuKeEntity used by the screen. The filter arguments
 * become query parameters, and the reply is copied field by field into new beans. The callback
 * receives either the converted entity or a failure code and message.
 */
package com.evlenix.lubai.main.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;
import com.evlenix.lubai.main.data.entity.HomeLuKeNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeLuKeRemoteDataSource implements HomeLuKeDataSource {

    @Override
    public void getHomeLuKeData(String name, int page, String replyHour, String priceSort, HomeLuKeDataCallBack callBack) {
        // A null callback is rejected before any request is made, since every outcome is reported
        // through it.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        // Keys follow the server's names, so replyHour is sent as reply_hour and priceSort as
        // price_sort; page is boxed and put as an Integer.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("page", page);
        params.put("reply_hour",replyHour);
        params.put("price_sort", priceSort);
        AppNetWork.get(AppUrlUtil.getHomeLuKeList(), params,
                new BaseNetWorkCallBack<BaseNetEntity<HomeLuKeNetEntity>>() {

                    @Override
                    public void onSuccess(BaseNetEntity<HomeLuKeNetEntity> baseNetEntity) {
                        HomeLuKeEntity homeLuKeEntity= new HomeLuKeEntity();
                        HomeLuKeNetEntity netEntity = baseNetEntity.getResult();
                        // A reply without a result body is reported as failure code -1 with a
                        // fixed message, instead of as an empty entity.
                        if (netEntity == null) {
                            callBack.onFailed(-1, "后台返回数据错误");
                            return;
                        }
                        homeLuKeEntity.setCurrentPage(netEntity.getCurrent_page());
                        homeLuKeEntity.setPerPage(netEntity.getPer_page());
                        List<HomeLuKeEntity.ProducerListBean>list= new ArrayList<>();
                        // Each server item is copied into a new UI bean in the same order; only
                        // cover URL, describe, id, platform, price, real name and tag are carried
                        // over.
                        for(int i= 0 ;i < netEntity.getProducer_list().size();i++){
                            HomeLuKeEntity.ProducerListBean bean= new HomeLuKeEntity.ProducerListBean();
                            HomeLuKeNetEntity.ProducerListBean producerListBean= netEntity.getProducer_list().get(i);
                            bean.setCoverUrl(producerListBean.getCover_url());
                            bean.setDescribe(producerListBean.getDescribe());
                            bean.setId(producerListBean.getId());
                            bean.setPlatform(producerListBean.getPlatform());
                            bean.setPrice(producerListBean.getPrice());
                            bean.setRealName(producerListBean.getReal_name());
                            bean.setTag(producerListBean.getTag());
                            list.add(bean);
                        }
                        homeLuKeEntity.setProducerList(list);
                        callBack.onHomeLuKeDataComplete(homeLuKeEntity);
                    }


                    @Override
                    public void onFailure(Throwable t, FailedNetEntity failedNetEntity) {
                        // The base callback's handling runs first, then the code and message from
                        // the failed entity go to the caller.
                        super.onFailure(t, failedNetEntity);
                        callBack.onFailed(failedNetEntity.getCode(),failedNetEntity.getMessage());
                    }
                });
    }
}
