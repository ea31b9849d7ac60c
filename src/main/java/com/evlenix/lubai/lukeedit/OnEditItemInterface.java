/*
 * Callback for a screen to report an edited product item or a deletion.
 */
package com.evlenix.lubai.lukeedit;

import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;

public interface OnEditItemInterface {

    void onEditItem(ProductListEntity productListEntity);
    void onDeleteItem();
}
