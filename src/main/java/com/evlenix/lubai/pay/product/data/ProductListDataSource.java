package com.evlenix.lubai.pay.product.data;

import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;

import java.util.List;

/**
 * Loads the products a producer offers.
 */
public interface ProductListDataSource {

    /**
     * @param producerId the producer whose products are listed
     */
    void getProductList(String producerId, ProductListCallback callback);

    interface ProductListCallback {
        void onComplete(List<ProductListEntity> products);

        void onFailed(int code, String msg);
    }
}
