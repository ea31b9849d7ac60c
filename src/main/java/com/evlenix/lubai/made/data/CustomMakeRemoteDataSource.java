/*
 * Fetches one page of the producer's orders from the server and turns each order into a
 * CustomMakeEntity row. getCustomMake builds the query from page and type, sends it through
 * AppNetWork.get, and answers through the callback. It calls onComplete with the mapped list, or
 * onFailed when the request fails or the reply has no result. The nested
 * ProducerOrderListNetEntity is the reply type the request is typed with, and it has getters only.
 */
package com.evlenix.lubai.made.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.made.data.entity.CustomMakeEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET order/producer-order-list {page, type} and maps each order of the page to a row of the
 * order hall.
 */
public class CustomMakeRemoteDataSource implements CustomMakeDataSource {

    @Override
    public void getCustomMake(int page, String type, final CustomMakeCallback callback) {
        // Checked before the request is sent, because both the success and failure paths call back
        // into it; a null callback fails at once with IllegalArgumentException and nothing is
        // requested.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        // page is boxed to an Integer and type is put in unchanged, so a null type still becomes a
        // null entry in the map.
        params.put("page", page);
        params.put("type", type);

        AppNetWork.get(AppUrlUtil.getProducerListInfo(), params,
                new BaseNetWorkCallBack<BaseNetEntity<ProducerOrderListNetEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<ProducerOrderListNetEntity> response) {
                        ProducerOrderListNetEntity data = response.getResult();
                        // A reply with no result is reported as a failure with code -1, not as an
                        // empty page, so callers can tell a missing body from a page with no
                        // orders.
                        if (data == null) {
                            callback.onFailed(-1, "后台返回数据错误");
                            return;
                        }
                        List<CustomMakeEntity> list = new ArrayList<>();
                        // A null orderList, by contrast, yields an empty list through onComplete.
                        if (data.getOrderList() != null) {
                            for (ProducerOrderListNetEntity.OrderListBean bean : data.getOrderList()) {
                                CustomMakeEntity item = new CustomMakeEntity();
                                item.setOrderNo(bean.getOrderNumber());
                                // The list status (1..8) as text, as the order screens expect it.
                                item.setState(String.valueOf(bean.getStatus()));
                                item.setUrl(bean.getUserAvatarUrl());
                                item.setUserName(bean.getUserNickname());
                                item.setDescription(bean.getRecordingRequirement());
                                item.setTime(bean.getCreateDatetime());
                                item.setStatusName(bean.getStatusName());
                                // price is passed on as the same string, with no parsing.
                                item.setMoney(bean.getPrice());
                                list.add(item);
                            }
                        }
                        callback.onComplete(list);
                    }

                    @Override
                    public void onFailure(Throwable e, FailedNetEntity failed) {
                        // The base class handling runs first, then the caller's onFailed receives
                        // the code and message taken from failed.
                        super.onFailure(e, failed);
                        callback.onFailed(failed.getCode(), failed.getMessage());
                    }
                });
    }

    /**
     * Reply of order/producer-order-list: one page of orders, each seen from the producer's side
     * (the ordering user's name and avatar).
     */
    public static class ProducerOrderListNetEntity {
        /**
         * Has no setter, so only whatever deserializes the reply fills it.
         */
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {
            private String orderNumber;
            private String userAvatarUrl;
            private String userNickname;
            private String price;
            private String recordingRequirement;
            private String createDatetime;
            /**
             * The only int field in a row; it is turned into text when copied to a
             * CustomMakeEntity.
             */
            private int status;
            private String statusName;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getUserAvatarUrl() {
                return userAvatarUrl;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public String getPrice() {
                return price;
            }

            public String getRecordingRequirement() {
                return recordingRequirement;
            }

            public String getCreateDatetime() {
                return createDatetime;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
