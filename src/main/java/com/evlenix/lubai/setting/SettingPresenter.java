/*
 * Holds a settings view and data source, checks that both are present, and registers itself with
 * the view; its create and destroy hooks do nothing.
 */
package com.evlenix.lubai.setting;

import com.evlenix.lubai.setting.data.SettingDataSource;

public class SettingPresenter implements SettingContract.Presenter{

    private SettingContract.View mView;
    private SettingDataSource mDataSource;

    /**
     * Package-private, so only classes in this package, such as SettingActivity, can construct it.
     */
    SettingPresenter(SettingContract.View view, SettingDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;
        mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
