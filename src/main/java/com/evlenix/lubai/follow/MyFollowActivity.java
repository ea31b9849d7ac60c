/*
 * Lists the producers the user follows and opens a producer's detail screen when one is tapped.
 * onCreate binds the views, builds the presenter over the remote data source, sets up the list
 * with a row decoration and a click handler, then requests the first page. The presenter answers
 * through showData, which appends to the adapter, or showMessage, which shows a short toast. The
 * loading callbacks do nothing.
 */
package com.evlenix.lubai.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gago.common.widget.display.DisplayHelper;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.follow.adapter.MyFollowAdapter;
import com.evlenix.lubai.follow.data.FollowRemoteDataSource;
import com.evlenix.lubai.follow.data.entity.FollowItemEntity;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.widget.CustomTitleView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.NormalDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyFollowActivity extends AppBaseActivity implements FollowContract.View {
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.custom_title)
    CustomTitleView customTitle;

    private MyFollowAdapter adapter;
    private List<FollowItemEntity> mData;
    private FollowContract.Presenter mPresenter;
    /**
     * Pages start at 1; mPage is not changed here, so the only request asks for the first page.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_layout);
        ButterKnife.bind(this);
        // Built after binding, and the presenter's constructor sets mPresenter again through
        // setPresenter.
        mPresenter = new FollowPresenter(this, new FollowRemoteDataSource());
        initView();
        initData();
    }

    private void initView() {
        customTitle.setTitle("我的关注");
        adapter = new MyFollowAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 5 dp is converted to device pixels before it reaches the decoration.
        recyclerView.addItemDecoration(new NormalDecoration(0, DisplayHelper.dpToPx(5)));
        // The list shows this second adapter, and the click handler and showData use it too
        // because they read the field.
        adapter = new MyFollowAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a row opens the followed producer's detail screen.
                FollowItemEntity entity = adapter.getItem(position);
                Intent intent = new Intent(getContext(), LuKeDetailActivity.class);
                // Passes the tapped row's producer id under the "producer_id" extra.
                intent.putExtra("producer_id", entity.getProducerId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        mPresenter.getFollow(mPage);
    }

    @Override
    public void setPresenter(FollowContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Failures appear only as a short toast, and the list keeps the rows it already had.
        CustomToastUtil.showShort(msg);
    }

    @Override
    public void showData(List<FollowItemEntity> entities) {
        // addAll appends after the existing rows, so two answers of 10 items leave 20 rows.
        adapter.addAll(entities);
        adapter.notifyDataSetChanged();
    }
}
