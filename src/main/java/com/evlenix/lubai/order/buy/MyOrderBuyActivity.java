/*
 * Paged list of the user's orders, titled 我的定制. Pull-to-refresh resets to page 1 and load-more
 * moves to the next page; each asks the presenter for that page. The presenter fetches from the
 * remote data source and calls back showData. showData replaces the adapter's rows when page is 1,
 * otherwise appends them, then ends both the refresh and load-more indicators. Tapping a row opens
 * a detail screen chosen from the order's number and numeric state.
 */
package com.evlenix.lubai.order.buy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gago.common.widget.display.DisplayHelper;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.order.GoToOrderActivity;
import com.evlenix.lubai.order.MyOrderAdapter;
import com.evlenix.lubai.order.buy.list.data.OrderBuyListRemoteDataSource;
import com.evlenix.lubai.order.buy.list.data.entity.OrderBuyListEntity;
import com.evlenix.lubai.order.data.entity.OrderItemEntity;
import com.evlenix.lubai.widget.CustomTitleView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.NormalDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyOrderBuyActivity extends AppBaseActivity implements OrderBuyListContract.View,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;

    private MyOrderAdapter adapter;
    private OrderBuyListRemoteDataSource dataSource;
    private OrderBuyListContract.Presenter presenter;
    /**
     * One-based page index written by onRefresh and onLoadMore and read by showData to choose
     * between replacing and appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter's constructor calls setPresenter, which ignores its argument, so this
        // field is the only reference the activity keeps.
        presenter = new OrderBuyListDataPresenter(this, new OrderBuyListRemoteDataSource());
        setContentView(R.layout.activity_my_order);
        // Fills the @BindView fields from the layout just set, so it must follow setContentView
        // and precede initView.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        customTitle.setTitle("我的定制");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 5dp gap between rows.
        recyclerView.addItemDecoration(new NormalDecoration(0, DisplayHelper.dpToPx(5)));

        adapter = new MyOrderAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 跳转到指定详情订单页面
                OrderItemEntity order = adapter.getItem(position);
                // Integer.valueOf parses the state string, so a non-numeric state throws
                // NumberFormatException.
                GoToOrderActivity.goToActivity(getContext(), order.getOrderNo(), Integer.valueOf(order.getState()), true);
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        presenter.getOrderBuyList(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request is sent, so showData sees the new value when
        // results arrive.
        page++;
        presenter.getOrderBuyList(page);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        CustomToastUtil.showShort(msg);
    }

    @Override
    public void setPresenter(OrderBuyListContract.Presenter presenter) {

    }

    @Override
    public void showData(OrderBuyListEntity data) {
        List<OrderItemEntity> list = data.getOrderList();
        // Example: after a refresh page is 1, so the old rows are cleared; after two load-mores
        // page is 3, and the new rows are appended.
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
        // Both indicators are finished whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getOrderBuyList(page);
    }
}
