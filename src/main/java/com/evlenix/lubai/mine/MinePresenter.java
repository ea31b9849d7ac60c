/*
 * Runs the profile screen's requests. Each call shows the view's loading indicator, asks a data
 * source (the records source or the remote user-info source), and, when the callback returns,
 * pushes the result or error text to the view and hides the indicator. The presenter registers
 * itself with the view in its constructor.
 */
package com.evlenix.lubai.mine;

import com.evlenix.lubai.mine.data.MineDataSource;
import com.evlenix.lubai.mine.data.entity.MineListEntity;
import com.evlenix.lubai.user.BasicUserInfoDataSource;
import com.evlenix.lubai.user.BasicUserInfoRemoteDataSource;
import com.evlenix.lubai.user.entity.BasicUserInfoEntity;

import java.util.List;

public class MinePresenter implements MineContract.Presenter {

    private MineContract.View mView;
    private MineDataSource mDataSource;
    private BasicUserInfoRemoteDataSource mUserInfoRemoteDataSource;

    /**
     * Rejects a null view or records source. The user-info source is not checked.
     */
    MinePresenter(MineContract.View view, MineDataSource dataSource, BasicUserInfoRemoteDataSource userInfoRemoteDataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        mUserInfoRemoteDataSource = userInfoRemoteDataSource;
        mView.setPresenter(this);
    }


    @Override
    public void getMineList(String userId, String page, String num) {
        // Loading is shown before the request and hidden in both callbacks, so a success or a
        // failure each dismiss it.
        mView.showLoading();
        mDataSource.getMineList(userId, page, num, new MineDataSource.MineListCallback() {
            @Override
            public void onComplete(List<MineListEntity> list) {
                mView.showData(list);
                mView.hideLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // Only the error text reaches the view, and the error code is not used.
                mView.showMessage(errorInfo);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getUserInfo(String userId) {
        // Follows the same pattern as getMineList. On success it hands the entity to showUser.
        mView.showLoading();
        mUserInfoRemoteDataSource.getBasicUserInfo(userId, new BasicUserInfoDataSource.BasicUserInfoCallback() {
            @Override
            public void onComplete(BasicUserInfoEntity entity) {
                mView.showUser(entity);
                mView.hideLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                mView.showMessage(errorInfo);
                mView.hideLoading();
            }
        });
    }


    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
