/*
 * Connects a LukeContract.View to a LukeDataSource. Each presenter call shows loading, starts the
 * matching data-source request, and in either callback branch hides loading before passing on the
 * entity or the failure message. The constructor registers the presenter with the view, so the
 * view has its presenter before it can issue requests. Nothing is stored per request, and create
 * and destroy do nothing.
 */
package com.evlenix.lubai.lukedetail.data;

import com.evlenix.lubai.lukedetail.data.entity.LuKeDetailEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeListEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeRatingEntity;

public class LukePresenter implements LukeContract.Presenter {

    private LukeContract.View mView;
    private LukeDataSource mDataSource;

    public LukePresenter(LukeContract.View view, LukeDataSource dataSource) {
        // Both collaborators are required. A null in either one throws before setPresenter runs,
        // so the view is never handed a presenter without a data source.
        if (view != null && dataSource != null) {
            mView = view;
            mDataSource = dataSource;
            mView.setPresenter(this);
        } else {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getLuKeDetailData(int producer_id) {
        // Loading is shown before the request is started. hideLoading is then always the first
        // step in both callback branches.
        mView.showLoading();
        mDataSource.getLuKeDetailData(producer_id, new LukeDataSource.LuKeDetailDataCallBack() {
            @Override
            public void onLuKeDetailDataComplete(LuKeDetailEntity entity) {
                mView.hideLoading();
                mView.getLuKeDetailData(entity);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
                // Only the message reaches the view. The failure code is dropped here, including
                // the -1 used when the server sent no result.
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void getLuKeListData(int page, int pagesize, int producer_id) {
        mView.showLoading();
        // page and pagesize pass through unchanged; the remote source sends pagesize under the
        // per_page key.
        mDataSource.getLuKeListData(page, pagesize, producer_id, new LukeDataSource.LuKeListDataCallBack() {
            @Override
            public void onLuKeListDataComplete(LuKeListEntity entity) {
                mView.hideLoading();
                mView.getLuKeListData(entity);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void getLuKeRatingData(int producer_user_id) {
        mView.showLoading();
        mDataSource.getLuKeRatingData(producer_user_id, new LukeDataSource.LuKeRatingDataCallBack() {
            @Override
            public void onLuKeRatingDataComplete(LuKeRatingEntity entity) {
                mView.hideLoading();
                mView.getLuKeRatingData(entity);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void isFocusOn(int type, int to_producer_id, int to_producer_user_id) {
        mView.showLoading();
        mDataSource.isFocusOnData(type, to_producer_id, to_producer_user_id, new LukeDataSource.IsFocusOnCallBack() {
            @Override
            public void onIsFocusOnComplete(Object ob) {
                mView.hideLoading();
                // The object is forwarded as received, and the view decides what a successful
                // focus request means.
                mView.isFocusOn(ob);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
                mView.showMessage(msg);
            }
        });
    }
}
