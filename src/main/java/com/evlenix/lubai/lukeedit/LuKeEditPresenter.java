/*
 * Connects LuKeEditContract.View to two remote data sources: one for edits, labels and producer
 * info, and one for the product list. Each request method forwards to a data source with a
 * callback. On success the result goes to the matching view method, and on failure the returned
 * msg goes to showMessage. The constructor rejects null arguments and registers itself with the
 * view, so the view's setPresenter runs before construction finishes.
 */
package com.evlenix.lubai.lukeedit;

import com.evlenix.lubai.lukeedit.data.LukeEditDataSource;
import com.evlenix.lubai.lukeedit.data.LukeEditRemoteDataSource;
import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;
import com.evlenix.lubai.lukeedit.data.entity.ProducerInfoEntity;
import com.evlenix.lubai.pay.product.data.ProductListDataSource;
import com.evlenix.lubai.pay.product.data.ProductListRemoteDataSource;
import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;

import java.util.List;

public class LuKeEditPresenter implements LuKeEditContract.Presenter {
    private LuKeEditContract.View mView;
    private LukeEditRemoteDataSource mDataSource;
    ProductListRemoteDataSource mProductListDataSource;

    public LuKeEditPresenter(LuKeEditContract.View view, LukeEditRemoteDataSource remoteDataSource, ProductListRemoteDataSource productListDataSource) {
        // Rejects a null view or data source up front, so the callbacks below can call mView
        // without a null check.
        if (view == null || remoteDataSource == null || productListDataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = remoteDataSource;
        mProductListDataSource = productListDataSource;
        // Registers with the view during construction, so the view must be able to accept
        // setPresenter at this point.
        mView.setPresenter(this);
    }

    @Override
    public void editLuke(String coverVideo, String coverPic, String tag, String describe, String items) {
        // All values are passed on as strings unchanged. Success shows the fixed text "提交成功" and
        // moves on, and failure shows the returned msg with the code ignored.
        mDataSource.editLuke(coverVideo, coverPic, tag, describe, items, new LukeEditDataSource.EditCallback() {
            @Override
            public void onComplete(Object object) {
                mView.showMessage("提交成功");
                mView.gotoActivity();
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void getAllLabel() {
        // The label list goes to showAllLabel exactly as received, and a failure shows only its
        // msg.
        mDataSource.getAllLabels(new LukeEditDataSource.AllLabelCallback() {
            @Override
            public void onComplete(List<LuKeEditTagEntity> tagEntities) {
                mView.showAllLabel(tagEntities);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void getProductList(String producerId) {
        // producerId is passed through as is, and the list is handed to the view without filtering.
        mProductListDataSource.getProductList(producerId, new ProductListDataSource.ProductListCallback() {
            @Override
            public void onComplete(List<ProductListEntity> products) {
                mView.showProductList(products);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void getProducerInfo() {
        // The producer info goes straight to showProducerInfo, and a failure shows only its msg.
        mDataSource.getProducerInfo(new LukeEditDataSource.ProducerInfoCallback() {
            @Override
            public void onComplete(ProducerInfoEntity infoEntity) {
                mView.showProducerInfo(infoEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.showMessage(msg);
            }
        });
    }

    /**
     * create and destroy do no work here, so nothing needs to be set up before the request methods
     * are called.
     */
    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
