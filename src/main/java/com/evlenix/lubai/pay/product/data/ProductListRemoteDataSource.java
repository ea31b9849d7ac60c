/*
 * Fetches a producer's products by sending producer_id to the product-list URL through
 * AppNetWork.get, then hands the reply's result list, or a new empty list when it is null, to the
 * callback. A failure passes its code and message on to onFailed.
 */
package com.evlenix.lubai.pay.product.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET user/product-list {producer_id}; the reply's result is the array of products.
 */
public class ProductListRemoteDataSource implements ProductListDataSource {

    @Override
    public void getProductList(String producerId, final ProductListCallback callback) {
        // A null callback throws before any request is made, since no reply could be delivered.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("producer_id", producerId);

        AppNetWork.get(AppUrlUtil.getUserProductList(), params,
                new BaseNetWorkCallBack<BaseNetEntity<List<ProductListEntity>>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<List<ProductListEntity>> response) {
                        List<ProductListEntity> products = response.getResult();
                        // A producer without products gets an empty list, not null.
                        callback.onComplete(products == null ? new ArrayList<>() : products);
                    }

                    @Override
                    public void onFailure(Throwable e, FailedNetEntity failed) {
                        // The base class's failure handling runs first, then the caller hears the
                        // code and message.
                        super.onFailure(e, failed);
                        callback.onFailed(failed.getCode(), failed.getMessage());
                    }
                });
    }
}
