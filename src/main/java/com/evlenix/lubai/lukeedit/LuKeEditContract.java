/*
 * Pairs the edit screen's view and presenter. The presenter loads producer info, items and labels
 * and saves the edit, while the view shows each result, messages and loading state, and moves on
 * after a save.
 */
package com.evlenix.lubai.lukeedit;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;
import com.evlenix.lubai.lukeedit.data.entity.ProducerInfoEntity;
import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;

import java.util.List;

public interface LuKeEditContract {
    interface View extends BaseView<Presenter>{
        void showMessage(String message);

        void showAllLabel(List<LuKeEditTagEntity> tagEntities);

        void showProductList(List<ProductListEntity> productEntities);

        void showProducerInfo(ProducerInfoEntity infoEntity);

        void showLoading();

        void hideLoading();

        void gotoActivity();
    }
    interface Presenter extends BasePresenter{
        void getProductList(String producerId);

        void getAllLabel();

        void getProducerInfo();

        /**
         * Arguments come in this order: video URL, cover image URL, '/'-joined tags, description,
         * item JSON; LuKeEditActivity passes them the same way.
         */
        void editLuke(String coverVideo,String coverPic,String tag,String describe,String items);
    }
}
