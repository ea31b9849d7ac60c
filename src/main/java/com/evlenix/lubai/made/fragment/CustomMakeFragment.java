/*
 * Shows one type of producer orders as a paged list: onCreateView wires a RecyclerView, its
 * adapter and the refresh layout, then calls getCustomMake(mPage, getType()) on a new
 * CustomMakePresenter. Pull-to-refresh resets mPage to 1 and load-more increments it before each
 * request. Results come back through showData, which clears the adapter only for page 1 and
 * appends otherwise; failures come through showMessage. Both stop the refresh and load-more
 * indicators. Tapping a row opens that order through GoToOrderActivity.
 */
package com.evlenix.lubai.made.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gago.common.widget.display.DisplayHelper;
import com.evlenix.lubai.R;
import com.evlenix.lubai.made.CustomMakeContract;
import com.evlenix.lubai.made.CustomMakePresenter;
import com.evlenix.lubai.made.MyCustomMakeAdapter;
import com.evlenix.lubai.made.data.CustomMakeRemoteDataSource;
import com.evlenix.lubai.made.data.entity.CustomMakeEntity;
import com.evlenix.lubai.order.GoToOrderActivity;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.NormalDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * One tab of the producer's order hall: the orders of one type ("all", "waitTake", "making"),
 * paged, with pull to refresh. A row opens the order's detail screen on the producer side.
 */
public class CustomMakeFragment extends Fragment implements CustomMakeContract.View,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle key for the list type; getType falls back to "all" when the key or the whole
     * arguments bundle is absent.
     */
    private static final String ARG_TYPE = "type";

    private SmartRefreshLayout mRefreshLayout;
    private MyCustomMakeAdapter mAdapter;
    private CustomMakeContract.Presenter mPresenter;
    /**
     * One-based page; page 1 replaces the rows, later pages append.
     */
    private int mPage = 1;

    /**
     * A new tab each call; the type is given with setType.
     */
    public static CustomMakeFragment getInstance() {
        return new CustomMakeFragment();
    }

    /**
     * Keeps the list type in the arguments so it survives the fragment being recreated.
     */
    public CustomMakeFragment setType(String type) {
        // Reuses an existing arguments bundle so keys set earlier stay; returns this so it chains
        // after getInstance().
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString(ARG_TYPE, type);
        setArguments(args);
        return this;
    }

    private String getType() {
        return getArguments() == null ? "all" : getArguments().getString(ARG_TYPE, "all");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        // Each created view gets a new presenter with this fragment as its view and a remote data
        // source.
        mPresenter = new CustomMakePresenter(this, new CustomMakeRemoteDataSource());

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.rv_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new NormalDecoration(0, DisplayHelper.dpToPx(5)));
        mAdapter = new MyCustomMakeAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CustomMakeEntity entity = mAdapter.getItem(position);
                // state must be decimal digits here, since Integer.valueOf throws on null or other
                // text.
                GoToOrderActivity.goToActivity(getContext(), entity.getOrderNo(),
                        Integer.valueOf(entity.getState()), false);
            }
        });

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // First request; its answer arrives in showData or showMessage.
        mPresenter.getCustomMake(mPage, getType());
        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1 so showData replaces the rows instead of appending them.
        mPage = 1;
        mPresenter.getCustomMake(mPage, getType());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, so showData sees the new page number and appends; after
        // page 1, a pull up asks for page 2.
        mPage++;
        mPresenter.getCustomMake(mPage, getType());
    }

    @Override
    public void showData(List<CustomMakeEntity> data) {
        // mPage is the page last requested, not one carried by the response; page 1 clears the old
        // rows first.
        if (mPage == 1) {
            mAdapter.clear();
        }
        mAdapter.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Both are stopped because this one method answers refresh and load-more alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setPresenter(CustomMakeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        // A failed page leaves the indicators running otherwise.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        CustomToastUtil.showShort(msg);
    }
}
