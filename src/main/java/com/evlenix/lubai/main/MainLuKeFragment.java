/*
 * Shows a two-column staggered grid of producers with a search entry and three mutually exclusive
 * sort tabs. onCreateView binds the views, sets up the grid, builds a HomeLuKePresenter over a
 * remote data source and requests page 1. Each tab click restyles the tabs, resets pageNum,
 * replyHour and priceSort, and requests again. Results come back through the getHomeLuKeData
 * callback, which replaces the whole grid. The three filter fields are the only state shared
 * between the click handler and the request.
 */
package com.evlenix.lubai.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gago.common.base.BaseFragment;
import com.gago.common.widget.GridMainItemDecoration;
import com.evlenix.lubai.R;
import com.evlenix.lubai.main.adapter.MainLuKeAdapter;
import com.evlenix.lubai.main.data.HomeLuKeContract;
import com.evlenix.lubai.main.data.HomeLuKePresenter;
import com.evlenix.lubai.main.data.HomeLuKeRemoteDataSource;
import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;
import com.evlenix.lubai.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MainLuKeFragment extends BaseFragment
        implements HomeLuKeContract.View {
    private View view;
    private LinearLayout llSearch;
    private TextView tvComprehensive, tvSonorant, tvPrice;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HomeLuKeContract.Presenter mPresenter;
    private int pageNum = 1;
    /**
     * Sent with every request. Both are null until a sort tab is first clicked; after that, each
     * click sets the pair to its own combination, and the comprehensive tab sets both to empty
     * strings.
     */
    private String replyHour, priceSort;
    private MainLuKeAdapter adapter;

    /**
     * Handles the search entry and the three sort tabs. A tab click paints itself white on the red
     * background and reverts the other two to describe_color_3 with no background, so after any
     * tab click exactly one tab looks selected.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_search:
                    startActivity(new Intent(getContext(), SearchActivity.class));
                    break;
                case R.id.tv_comprehensive:
                    tvComprehensive.setTextColor(getResources().getColor(R.color.white));
                    tvComprehensive.setBackground(getResources().getDrawable(R.drawable.bg_sort_red));
                    tvSonorant.setTextColor(getResources().getColor(R.color.describe_color_3));
                    tvSonorant.setBackground(null);
                    tvPrice.setTextColor(getResources().getColor(R.color.describe_color_3));
                    tvPrice.setBackground(null);
                    // A new sort always restarts from page 1, which fits getHomeLuKeData replacing
                    // the items rather than appending them.
                    pageNum = 1;
                    replyHour = "";
                    priceSort = "";
                    getData();
                    break;
                case R.id.tv_sonorant:
                    tvSonorant.setTextColor(getResources().getColor(R.color.white));
                    tvSonorant.setBackground(getResources().getDrawable(R.drawable.bg_sort_red));
                    tvComprehensive.setTextColor(getResources().getColor(R.color.describe_color_3));
                    tvComprehensive.setBackground(null);
                    tvPrice.setTextColor(getResources().getColor(R.color.describe_color_3));
                    tvPrice.setBackground(null);
                    pageNum = 1;
                    replyHour = "1";
                    priceSort = "";
                    getData();
                    break;
                case R.id.tv_price:
                    tvPrice.setTextColor(getResources().getColor(R.color.white));
                    tvPrice.setBackground(getResources().getDrawable(R.drawable.bg_sort_red));
                    tvSonorant.setTextColor(getResources().getColor(R.color.describe_color_3));
                    tvSonorant.setBackground(null);
                    tvComprehensive.setTextColor(getResources().getColor(R.color.describe_color_3));
                    tvComprehensive.setBackground(null);
                    pageNum = 1;
                    replyHour = "";
                    priceSort = "price_low_to_high";
                    getData();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_lu_ke, container, false);
        // initView must run before initAdapter, which configures the RecyclerView that initView
        // looks up. The presenter must exist before getData dereferences it.
        initView(view);
        initAdapter();
        // setPresenter can later replace this instance; getData always uses whichever is current.
        mPresenter = new HomeLuKePresenter(this,
                new HomeLuKeRemoteDataSource());
        getData();
        return view;
    }

    /**
     * Always asks with an empty first argument plus the current page and filters; the response is
     * delivered to getHomeLuKeData.
     */
    private void getData() {
        mPresenter.getHomeLuKeData("", pageNum, replyHour, priceSort);
    }

    private void initAdapter() {
        adapter = new MainLuKeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scrolling parent drives the grid instead of the
        // grid scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        //分割线
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            int decoration = UIUtil.dip2px(getContext(), 12);
            GridMainItemDecoration itemDecoration = new GridMainItemDecoration(2, decoration, true);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    private void initView(View view) {
        llSearch = view.findViewById(R.id.ll_search);
        tvComprehensive = view.findViewById(R.id.tv_comprehensive);
        tvSonorant = view.findViewById(R.id.tv_sonorant);
        tvPrice = view.findViewById(R.id.tv_price);
        tvComprehensive.setOnClickListener(clickListener);
        tvSonorant.setOnClickListener(clickListener);
        tvPrice.setOnClickListener(clickListener);
        llSearch.setOnClickListener(clickListener);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv_data);
    }

    @Override
    public void setPresenter(HomeLuKeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Loading and message callbacks from the presenter have no visible effect in this fragment.
     */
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
    public void getHomeLuKeData(HomeLuKeEntity entity) {
        // The entity's producer list fully replaces the adapter contents before the grid is
        // redrawn.
        adapter.resetItem(entity.getProducerList());
        adapter.notifyDataSetChanged();
    }
}
