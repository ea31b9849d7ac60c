/*
 * Fetches the home screen header data and a paged video list over the network, then converts the
 * snake_case network entities into the app's camelCase entities before handing them to a
 * caller-supplied callback. Each method rejects a null callback before any request is made. Each
 * method then issues an asynchronous GET through AppNetWork and answers through the callback's
 * completion method or its onFailed method. A null result inside an otherwise successful response
 * is reported through onFailed with code -1 and a fixed message. The class holds no fields, so
 * calls share no state and may be made in any order.
 */
package com.evlenix.lubai.main.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.main.data.entity.HomeTitleEntity;
import com.evlenix.lubai.main.data.entity.HomeTitleNetEntity;
import com.evlenix.lubai.main.data.entity.HomeVideoEntity;
import com.evlenix.lubai.main.data.entity.HomeVideoNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecommendRemoteDataSource implements HomeRecommendDataSource {


    public HomeRecommendRemoteDataSource() {

    }

    @Override
    public void getHomeTitle(final HomeTitleCallBack callBack) {
        // The check runs before the request because every response path dereferences callBack, and
        // a null there would surface later on the callback's thread instead of at the call site.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }


        // No query parameters are sent; the callback's type argument is the shape in which the
        // response is delivered to onSuccess.
        AppNetWork.get(AppUrlUtil.getHomeTitle(),
                new BaseNetWorkCallBack<BaseNetEntity<HomeTitleNetEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<HomeTitleNetEntity> netEntity) {
                        HomeTitleEntity entity = new HomeTitleEntity();
                        HomeTitleNetEntity result = netEntity.getResult();
                        // This check must come before the copying below, which dereferences
                        // result; the early return makes onFailed the only answer for this
                        // response.
                        if (result == null) {
                            callBack.onFailed(-1, "后台返回数据错误");
                            return;
                        }
                        entity.setMessageCount(result.getMessage_count());

                        List<HomeTitleEntity.ProducerCategoryListBean> producerCategoryList = new ArrayList<>();
                        List<HomeTitleEntity.ProducerListBean> producerBeanList = new ArrayList<>();
                        // Categories are copied in server order, keeping only category_id and
                        // name; an empty server list yields an empty, non-null list on the entity.
                        for (int i = 0; i < result.getProducer_category_list().size(); i++) {
                            HomeTitleEntity.ProducerCategoryListBean bean = new HomeTitleEntity.ProducerCategoryListBean();
                            HomeTitleNetEntity.ProducerCategoryListBean listBean =
                                    result.getProducer_category_list().get(i);
                            bean.setCategoryId(listBean.getCategory_id());
                            bean.setName(listBean.getName());
                            producerCategoryList.add(bean);
                        }
                        entity.setProducerCategoryList(producerCategoryList);


                        // Producers are copied in the same way, into the second list declared
                        // above, carrying avatar, nickname and both producer ids across.
                        for (int j = 0; j < result.getProducer_list().size(); j++) {
                            HomeTitleEntity.ProducerListBean bean = new HomeTitleEntity.ProducerListBean();
                            HomeTitleNetEntity.ProducerListBean netBean = result.getProducer_list().get(j);
                            bean.setAvatarUrl(netBean.getAvatar_url());
                            bean.setNickname(netBean.getNickname());
                            bean.setProducerId(netBean.getProducer_id());
                            bean.setProducerUserId(netBean.getProducer_user_id());
                            producerBeanList.add(bean);
                        }
                        entity.setProducerList(producerBeanList);

                        // The callback fires only after the message count and both lists are set,
                        // so the receiver always sees a fully populated entity.
                        callBack.onHomeTitleComplete(entity);

                    }

                    @Override
                    public void onFailure(Throwable t, FailedNetEntity failedNetEntity) {
                        // The base handling runs first, and then the server's code and message are
                        // forwarded unchanged to the caller.
                        super.onFailure(t, failedNetEntity);
                        callBack.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
                    }
                });
    }

    @Override
    public void getHomeListData(int pageIndex, int pageSize, final HomeVideoListCallBack callBack) {

        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        // Both values are passed through as given, for example pageIndex 2 and pageSize 10 become
        // page=2 and per_page=10 on the request.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", pageIndex);
        paramsMap.put("per_page", pageSize);

        AppNetWork.get(AppUrlUtil.getHomeDataList(), paramsMap,
                new BaseNetWorkCallBack<BaseNetEntity<HomeVideoNetEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<HomeVideoNetEntity> netEntity) {

                        HomeVideoEntity entity = new HomeVideoEntity();

                        HomeVideoNetEntity netResult = netEntity.getResult();
                        if (netResult == null) {
                            callBack.onFailed(-1, "后台返回数据错误");
                            return;
                        }
                        // The paging values are taken from the response rather than from the
                        // request arguments, so the entity reflects what the server actually
                        // returned.
                        entity.setPerPage(netResult.getPer_page());
                        entity.setCurrentPage(netResult.getCurrent_page());

                        List<HomeVideoEntity.DataBean> totalBeanList = new ArrayList<>();
                        // This is a field-by-field copy. A field added to
                        // HomeVideoNetEntity.DataBean reaches HomeVideoEntity only if it is also
                        // copied here. producer_user_id goes into setProducerUserId.
                        for (int i = 0; i < netResult.getData().size(); i++) {
                            HomeVideoEntity.DataBean dataBean = new HomeVideoEntity.DataBean();
                            HomeVideoNetEntity.DataBean netBean = netResult.getData().get(i);
                            dataBean.setCommentCount(netBean.getComment_count());
                            dataBean.setDescribe(netBean.getDescribe());
                            dataBean.setLikeCount(netBean.getLike_count());
                            dataBean.setProducerAvatarUrl(netBean.getProducer_avatar_url());
                            dataBean.setTopicId(netBean.getTopic_id());
                            dataBean.setVideoUrl(netBean.getVideo_url());
                            dataBean.setScene(netBean.getScene());
                            dataBean.setProducerId(netBean.getProducer_id());
                            dataBean.setProducerUserId(netBean.getProducer_user_id());
                            dataBean.setProducerNickname(netBean.getProducer_nickname());
                            dataBean.setProducerCategory(netBean.getProducer_category());
                            dataBean.setTransmitCount(netBean.getTransmit_count());
                            dataBean.setVideoWidth(netBean.getVideo_width());
                            dataBean.setVideoLength(netBean.getVideo_length());
                            dataBean.setIsLike(netBean.getIs_like());
                            dataBean.setVideoCoverUrl(netBean.getVideo_cover_url());
                            totalBeanList.add(dataBean);
                        }
                        entity.setData(totalBeanList);
                        // The callback receives the whole page at once, after every item has been
                        // converted.
                        callBack.onHomeVideoListComplete(entity);

                    }

                    @Override
                    public void onFailure(Throwable t, FailedNetEntity failedNetEntity) {
                        super.onFailure(t, failedNetEntity);
                        // Failures are forwarded the same way as in getHomeTitle, carrying the
                        // FailedNetEntity code and message.
                        callBack.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
                    }
                });
    }
}
