/*
 * Requests an order's payment parameters and its payment preview from the server, each as a GET
 * carrying the order number under the key order_number. The payment parameters are copied field by
 * field into OrderPayEntity, while the preview object is passed on as received. An empty result in
 * a successful response becomes failure code -1. Network failures pass on the server's code and
 * message.
 */
package com.evlenix.lubai.pay.orderpay.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.pay.orderpay.data.entity.OrderPayEntity;
import com.evlenix.lubai.pay.orderpay.data.entity.OrderPayNetEntity;
import com.evlenix.lubai.pay.orderpay.data.entity.PayPreviewEntity;

import java.util.HashMap;
import java.util.Map;

public class OrderPayRemoteDataSource implements OrderPayDataSource {

    @Override
    public void getOrderPayData(String orderNumber, final OrderPayDataCallback callback) {
        // Checked before building the request, so a null callback fails at once instead of inside
        // the network response.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        // A fresh map per call holds the single request parameter; a null order number is not
        // rejected here.
        Map<String, Object> map = new HashMap<>();
        map.put("order_number", orderNumber);

        AppNetWork.get(AppUrlUtil.getOrderPayData(), map,
                new BaseNetWorkCallBack<BaseNetEntity<OrderPayNetEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<OrderPayNetEntity> t) {
                        OrderPayNetEntity payNetEntity = t.getResult();
                        OrderPayEntity orderPayEntity = new OrderPayEntity();
                        // A success envelope can still carry a null result; it is reported as
                        // failure code -1 with a message rather than building an empty payment
                        // object.
                        if(payNetEntity == null){
                            callback.onFailed(-1,"后台返回数据错误");
                        }else {
                            // Copies all seven payment fields one to one, so a field added to
                            // OrderPayNetEntity also has to be copied here to reach the view.
                            orderPayEntity.setAppid(payNetEntity.getAppid());
                            orderPayEntity.setNoncestr(payNetEntity.getNoncestr());
                            orderPayEntity.setPackageX(payNetEntity.getPackageX());
                            orderPayEntity.setPartnerid(payNetEntity.getPartnerid());
                            orderPayEntity.setPrepayid(payNetEntity.getPrepayid());
                            orderPayEntity.setSign(payNetEntity.getSign());
                            orderPayEntity.setTimestamp(payNetEntity.getTimestamp());
                            callback.onComplete(orderPayEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex, FailedNetEntity failedNetEntity) {
                        // The base class's failure handling runs first, then the server's code and
                        // message go to the caller unchanged.
                        super.onFailure(ex, failedNetEntity);
                        callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
                    }
                });
    }

    @Override
    public void getPayPreviewData(String orderNumber, final PayPreviewDataCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("order_number", orderNumber);

        AppNetWork.get(AppUrlUtil.getPayDetailData(), map,
                new BaseNetWorkCallBack<BaseNetEntity<PayPreviewEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<PayPreviewEntity> t) {
                        PayPreviewEntity payPreviewEntity = t.getResult();
                        // Same null-result guard with code -1; unlike the payment data, the
                        // preview entity is deserialized directly and needs no copy.
                        if(payPreviewEntity == null){
                            callback.onFailed(-1,"后台返回数据错误");
                        }else {
                            callback.onComplete(payPreviewEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex, FailedNetEntity failedNetEntity) {
                        super.onFailure(ex, failedNetEntity);
                        callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
                    }
                });
    }
}
