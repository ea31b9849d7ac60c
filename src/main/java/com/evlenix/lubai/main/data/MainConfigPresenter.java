/*
 * Drives the OSS configuration fetch between a view and a data source. getOssConfigData shows
 * loading, then asks the data source. On success it hides loading, caches the entity in
 * OssConfigManager and passes it to the view. On failure it hides loading and shows the message.
 * create and destroy do nothing.
 */
package com.evlenix.lubai.main.data;

import com.evlenix.lubai.main.data.entity.OssConfigEntity;
import com.evlenix.lubai.main.data.entity.OssConfigManager;

public class MainConfigPresenter implements MainConfigContract.Presenter {

    private MainConfigContract.View mView;
    private MainConfigDataSource mDataSource;

    public MainConfigPresenter(MainConfigContract.View view,
                               MainConfigDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        // Registration happens last, after both fields are assigned, so any call the view makes on
        // this presenter finds them set.
        view.setPresenter(this);

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getOssConfigData() {
        mView.showLoading();
        mDataSource.getMainOssConfigData(new MainConfigDataSource.MainOssConfigCallBack() {
            @Override
            public void onMainOssConfigComplete(OssConfigEntity ossConfigEntity) {
                mView.hideLoading();
                // The entity is cached before the view is notified, so a view that reads
                // OssConfigManager in its callback sees the new value.
                OssConfigManager.getInstance().setOssBean(ossConfigEntity);
                mView.getOssConfigData(ossConfigEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
                mView.showMessage(msg);
            }
        });
    }
}
