/*
 * Pairs a view that receives one page of a category's cases with a presenter that requests it by
 * category id, page number and page size.
 */
package com.evlenix.lubai.newhome.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.home.create.entity.CreateEntity;

public interface MainListContract {
    interface View extends BaseView<Presenter>{
        void getMainListData(CreateEntity data);
    }

    interface Presenter extends BasePresenter{
        void getMainListData(String categoryId,int pageNum,int pageSize);
    }
}
