/*
 * Screen that hosts the like view and, in onCreate, creates its presenter on top of a remote data
 * source.
 */
package com.evlenix.lubai.like;

import android.os.Bundle;

import com.gago.common.base.BaseActivity;
import com.evlenix.lubai.R;
import com.evlenix.lubai.like.data.LikeRemoteDataSource;

public class likeActivity extends BaseActivity implements LikeContract.View {



    private LikeContract.Presenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The LikePresenter constructor calls setPresenter before this assignment finishes, so
        // mPresenter is set twice to the same object. The layout is inflated only after the
        // presenter exists.
        mPresenter=new LikePresenter(this,new LikeRemoteDataSource());
        setContentView(R.layout.activity_like);
    }

    @Override
    public void setPresenter(LikeContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void addLikeData(Object obj) {

    }

    @Override
    public void cancelLikeData(Object obj) {

    }
}
