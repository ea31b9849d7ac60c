/*
 * Loads music data for its view: getMusicData shows loading and asks the data source, and either
 * callback hides loading before passing the entity or the failure message to the view.
 */
package com.evlenix.lubai.home.editrecord;

import com.evlenix.lubai.home.editrecord.entity.MusicEntity;

public class MusicPresenter implements MusicContract.Presenter {

    private MusicContract.View mView;
    private MusicDataSource mDataSource;

    public MusicPresenter(MusicContract.View view, MusicDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        } else {
            mView = view;
            mDataSource = dataSource;

            // Registers itself with the view only after both fields are set, so the view can call
            // back into a ready presenter.
            view.setPresenter(this);
        }
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getMusicData() {
        mView.showLoading();
        mDataSource.getMusicCase(new MusicDataSource.MusicCallBack() {
            @Override
            public void onMusicComplete(MusicEntity entity) {
                mView.hideLoading();
                mView.getMusicData(entity);
            }

            @Override
            public void onFailed(int resultCode, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }
}
