/*
 * Shows one category's cases as a two-column staggered grid with pull-to-refresh and load-more
 * paging. The category id comes from the fragment arguments. Requests go through the presenter to
 * the remote source, and results come back to getMainListData, which either replaces or extends
 * allData and hands it to the adapter. pageNum and hasNextPage carry the paging state between the
 * refresh, load-more and failure callbacks. Tapping a cell first asks for camera and storage
 * permissions, then opens the create screen with that case.
 */
package com.evlenix.lubai.newhome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gago.common.widget.GridMainItemDecoration;
import com.gago.tool.DialogHelper;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseFragment;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.home.create.CreateActivity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.newhome.data.MainListContract;
import com.evlenix.lubai.newhome.data.MainListPresenter;
import com.evlenix.lubai.newhome.data.MainListRemoteDataSource;
import com.evlenix.lubai.permissions.PermissionUtils;
import com.evlenix.lubai.permissions.RxPermissions;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MainListFragment extends AppBaseFragment implements MainListContract.View, OnLoadMoreListener, OnRefreshListener {

    /**
     * Argument key under which the caller must put the category id; onCreate reads it through
     * getArguments, so the fragment needs an arguments bundle.
     */
    public static final String INTENT_CATEGORY_ID = "category_id";

    private MainListContract.Presenter mPresenter;
    private RecyclerView recyclerView;

    private MainListAdapter adapter;

    private LinearLayout llNoData;

    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page index sent with each request; refresh resets it to 1, load-more raises it,
     * and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Holds only the rows of the latest response; allData collects every page shown so far and is
     * the list that the adapter and the click handler index into.
     */
    private List<CreateEntity.CaseListBean> pageData = new ArrayList<>();
    List<CreateEntity.CaseListBean> allData = new ArrayList<>();
    /**
     * Becomes false only when a response brings zero rows, so paging stops one empty request after
     * the last page that had data.
     */
    private boolean hasNextPage = true;
    private String categoryId;
    private RxPermissions mRxPermissions;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId=getArguments().getString(INTENT_CATEGORY_ID);
        // The presenter constructor calls setPresenter on this view, which stores the same
        // instance in mPresenter again.
        mPresenter = new MainListPresenter(this, new MainListRemoteDataSource());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, and the first page is requested before it is
        // returned.
        View view = View.inflate(getContext(), R.layout.fragment_main_list, null);
        initView(view);
        initAdapter();
        initData();
        return view;
    }

    private void initAdapter() {
        adapter = new MainListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        // The click position indexes allData, which holds the same rows as the adapter after
        // resetItem.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                getPermission(position);
            }
        });
        // Keeps at most one decoration: an existing first decoration is removed, then two-column
        // spacing of 10dp is added, so building the adapter again does not stack spacing.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            int space = UIUtil.dip2px(getContext(), 10);
            GridMainItemDecoration gridMainItemDecoration = new GridMainItemDecoration(2, space, true);
            recyclerView.addItemDecoration(gridMainItemDecoration);
        }
    }

    private void getPermission(final int position) {
        PermissionUtils.requestCameraAndExternal(getRxPermissions(), new PermissionUtils.RequestPermission() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(getContext(), CreateActivity.class);
                // The row is passed to CreateActivity under the "caseData" key; the cast requires
                // CaseListBean to be Serializable or it throws ClassCastException.
                intent.putExtra("caseData", (Serializable) allData.get(position));
                startActivity(intent);
            }

            @Override
            public void onFailure(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                // On denial, offers a shortcut to this app's page in the system settings.
                DialogHelper.getConfirmDialog(getContext(), "温馨提示", "录制需要打开相机,读取数据的权限，是否现在开启", "去开启", "取消", true,
                        (dialog, which) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getContext().getPackageName(), null))),
                        (dialog, which) -> dialog.dismiss()).show();

            }
        });
    }

    private void initData() {
        mPresenter.getMainListData(categoryId, pageNum, pageSize);
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv_data);
        llNoData = view.findViewById(R.id.ll_no_data);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }


    /**
     * Example: on refresh with pageNum 1, allData is cleared and filled with the 15 rows returned;
     * on load-more with pageNum 2, the next rows are appended after them. A null response returns
     * at once and leaves the refresh indicators running.
     */
    @Override
    public void getMainListData(CreateEntity data) {
        if (data == null) {
            return;
        }
        if (pageNum == 1) {
            allData.clear();
        }
        pageData.clear();
        pageData.addAll(data.getCaseList());
        allData.addAll(pageData);

        // The empty view replaces the list only when no page has any rows; an empty later page
        // keeps the rows already shown.
        if (allData == null || allData.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            adapter.resetItem(allData);
            adapter.notifyDataSetChanged();
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        if (pageData == null || pageData.size() == 0) {
            hasNextPage = false;
        } else {
            hasNextPage = true;
        }
        // Both indicators are stopped because this callback ends either a refresh or a load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(MainListContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
        // A failed load-more gives its page back, so the next pull asks for the same page again.
        if (pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is raised before the check, so initData asks for the following page.
        pageNum++;
        if (hasNextPage) {
            initData();
        } else {
            CustomToastUtil.showShort("暂无更多");
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        hasNextPage = true;
        initData();
    }


    /**
     * Created on the first tap from the host activity, then reused.
     */
    public synchronized RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(getActivity());
        }
        return mRxPermissions;
    }
}
