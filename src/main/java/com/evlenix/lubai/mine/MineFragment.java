/*
 * Shows a user's profile header with a paged list of their records, using a pull-to-refresh layout
 * inside a custom nested scroll view. onCreateView restores the id and origin, builds a
 * MinePresenter, decides whether the profile belongs to the signed-in user, sets up the views and
 * requests page 1 plus user info. Refresh and load-more change mPage and request again. showData
 * links each item to the previous item's timestamp before handing the batch to MineAdapter.
 * Scrolling fades in the title background, and dragging the refresh header moves the title bar.
 */
package com.evlenix.lubai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gago.common.widget.display.DisplayHelper;
import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.CustomNestedScrollView;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseFragment;
import com.evlenix.lubai.mine.data.MineRemoteDataSource;
import com.evlenix.lubai.mine.data.entity.MineListEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;
import com.evlenix.lubai.setting.SettingActivity;
import com.evlenix.lubai.user.BasicUserInfoRemoteDataSource;
import com.evlenix.lubai.user.entity.BasicUserInfoEntity;
import com.evlenix.lubai.widget.CustomMultiStateView;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.NormalDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

public class MineFragment extends AppBaseFragment implements MineContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener, NestedScrollView.OnScrollChangeListener {

    private final static String TAG = MineFragment.class.getSimpleName();
    CustomNestedScrollView mNestedScrollView;
    ImageView coverImage;
    ImageView back, mSetting;
    RoundedImageView userImage;
    CustomTextView userName, userNo;
    RecyclerView recyclerView;
    private MineAdapter mAdapter;
    CustomMultiStateView multiStateView;
    SmartRefreshLayout mRefreshLayout;
    private MineContract.Presenter mPresenter;
    /**
     * Set on each instance by getInstance (or setUserId); the one-argument getInstance leaves
     * mFrom at FRAGMENT.
     */
    private String mUserId;
    /**
     * ACTIVITY makes the back button visible in initView. FRAGMENT, the default, leaves it as the
     * layout has it.
     */
    private FromEnum mFrom = FromEnum.FRAGMENT;
    private View view;
    private boolean mIsMe = false;
    /**
     * Holds the createTimestamp of the last item processed by showData, and is reset to 0 whenever
     * page 1 arrives.
     */
    private long mLastTime;
    /**
     * The 1-based page number sent to the presenter. onRefresh sets it to 1, onLoadMore increments
     * it, and showData clears the adapter when it is 1.
     */
    private int mPage = 1;
    private View mTitleBackground;
    RelativeLayout mTitleLayout;
    /**
     * Measured after layout in the posted runnable. Until then it is 0 and enters the scroll alpha
     * formula as 0.
     */
    private int mTitleHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        // A fragment the system recreates gets its user id and origin back from its saved state.
        if (savedInstanceState != null) {
            mUserId = savedInstanceState.getString("user_id");
            mFrom = (FromEnum) savedInstanceState.getSerializable("from");
        }
        // The presenter's constructor calls setPresenter on this fragment, which assigns the same
        // presenter to mPresenter again.
        mPresenter = new MinePresenter(this, new MineRemoteDataSource(), new BasicUserInfoRemoteDataSource());
        coverImage = view.findViewById(R.id.cover_image);
        back = view.findViewById(R.id.back);
        userImage = view.findViewById(R.id.user_image);
        userName = view.findViewById(R.id.user_name);
        userNo = view.findViewById(R.id.user_no);
        recyclerView = view.findViewById(R.id.recycler_view);
        multiStateView = view.findViewById(R.id.multi_state_view);
        mSetting = view.findViewById(R.id.setting);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mTitleLayout = view.findViewById(R.id.title_layout);
        mNestedScrollView = view.findViewById(R.id.nested_scroll_view);
        mNestedScrollView.setNeedScroll(true);
        mTitleBackground = view.findViewById(R.id.title_background);
        // The title background starts fully transparent and is faded in by onScrollChange as the
        // cover scrolls away.
        mTitleBackground.setAlpha(0);
        mNestedScrollView.setOnScrollChangeListener(this::onScrollChange);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        back.setOnClickListener(this::onClick);
        // While the refresh header is dragged, the title bar follows the drag offset and its
        // background is forced back to transparent. Once the background is over 0.9 opaque, for
        // example 0.95 after scrolling past the cover, the handler returns and the title bar does
        // not move.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent,
                                       int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                if (mTitleBackground.getAlpha() > 0.9) {
                    return;
                }
                mTitleBackground.setAlpha(0f);
                mTitleLayout.setTranslationY(offset);
            }
        });
        mSetting.setOnClickListener(this);
        // Must run before initView, which picks the cover image and settings button from mIsMe.
        // A null mUserId (no id passed) is not the signed-in user.
        checkIsMe();
        initView();
        initData();
        // Runs after layout, when the title bar and cover image have real heights for
        // onScrollChange to use.
        mTitleLayout.post(() -> {
            mTitleHeight = mTitleLayout.getHeight();
            mCoverImageHeight = coverImage.getHeight();
        });
        return view;
    }

    public static MineFragment getInstance(String userId) {
        MineFragment fragment = new MineFragment();
        fragment.mUserId = userId;
        return fragment;
    }

    /**
     * Sets the fields directly on the new instance. onSaveInstanceState keeps them, so they
     * survive recreation.
     */
    public static MineFragment getInstance(String userId, FromEnum from) {
        MineFragment fragment = new MineFragment();
        fragment.mUserId = userId;
        fragment.mFrom = from;
        return fragment;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * Stores the id and origin so onCreateView can read them back when the system recreates the
     * fragment.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", mUserId);
        outState.putSerializable("from", mFrom);
    }

    /**
     * Compares the signed-in user's numeric id, as a string, with mUserId. For example, id 42
     * matches "42" but not "042". It only ever sets mIsMe to true.
     */
    private void checkIsMe() {
        int id = UserInfoManager.getInstance().getUserInfo().getId();
        if (String.valueOf(id).equals(mUserId)) {
            mIsMe = true;
        }
    }

    private void initView() {
        mAdapter = new MineAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NormalDecoration decoration = new NormalDecoration(0, 0);
        recyclerView.addItemDecoration(decoration);
        // Turning off nested scrolling lets the list move with the outer scroll view instead of
        // scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);

        // Placeholder title, which showUser replaces with the nickname.
        userName.setText("主页");
        if (mFrom.equals(FromEnum.ACTIVITY)) {
            back.setVisibility(View.VISIBLE);
        }
        if (!mIsMe) {
            coverImage.setImageResource(R.mipmap.img_profile_guest);
        } else {
            mSetting.setVisibility(View.VISIBLE);
        }


        // Opens TikTokActivity for the tapped record, passing its record id under
        // "intent_record_id".
        mAdapter.setOnItemClickListener((position, itemId) -> {
            MineListEntity item = mAdapter.getItem(position);
            Intent intent = new Intent(getContext(), TikTokActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("intent_record_id", item.getRecordId());
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    public enum FromEnum {
        ACTIVITY,
        FRAGMENT
    }

    private void initData() {
        // Pages hold 15 records, and the page number and count are sent as strings.
        mPresenter.getMineList(mUserId, String.valueOf(mPage), "15");
        mPresenter.getUserInfo(mUserId);
    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
    }


    @Override
    public void showData(List<MineListEntity> list) {
        // An empty result switches to the empty state only when the adapter has no rows. Otherwise
        // it returns and changes nothing, including on page 1.
        if (list.size() == 0) {
            if (mAdapter.getCount() == 0) {
                multiStateView.setViewState(CustomMultiStateView.VIEW_STATE_EMPTY);
            }
            return;
        }
        if (mPage == 1) {
            mAdapter.clear();
            mLastTime = 0;
        }
        // each item remembers the timestamp of the item before it
        for (int i = 0; i < list.size(); i++) {
            mLastTime = list.get(i).getCreateTimestamp();
            // True for every item except the last, which has no next item to update.
            if (i + 1 <= list.size() - 1) {
                list.get(i + 1).setPreviousTimestamp(mLastTime);
            }
        }
        // Adds the batch after any rows already shown, so load-more appends. On page 1 the adapter
        // was cleared first.
        multiStateView.setViewState(CustomMultiStateView.VIEW_STATE_CONTENT);
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUser(BasicUserInfoEntity entity) {
        ImageLoadUtils.loadImageView(getContext(), entity.getAvatar(), userImage);
        userName.setText(entity.getNickname());
        // Shows the user's public number after a fixed label prefix.
        userNo.setText("录白号: "+entity.getLubaiId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.recycler_view:
                break;
            case R.id.back:
                // The back button is only made visible when the fragment was opened from the
                // activity.
                getActivity().finish();
                break;
        }
    }

    /**
     * Ends the load-more animation at once, before the request returns, then asks for the next
     * page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore();
        mPage++;
        mPresenter.getMineList(mUserId, String.valueOf(mPage), "15");
    }

    /**
     * Resetting to page 1 makes showData clear the old rows when the new ones arrive.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh();
        mPage = 1;
        mPresenter.getMineList(mUserId, String.valueOf(mPage), "15");
    }

    private float mNestedScrollY;
    private int mCoverImageHeight;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A scrollY of 0 leaves the alpha as it was.
        if (scrollY == 0) return;
        mNestedScrollY = scrollY;
        if (scrollY <= mCoverImageHeight) {
            // Alpha grows with the scroll position. For example, with a 600 px cover, 30dp equal
            // to 90 px and a 150 px title, the divisor is 540, so scrollY 270 gives 0.5.
            float alpha = mNestedScrollY / (mCoverImageHeight + DisplayHelper.dp2px(getContext(), 30) - mTitleHeight);
            mTitleBackground.setAlpha(alpha);
        } else {
            // Past the cover's height the title background stays fully opaque.
            mTitleBackground.setAlpha(1f);
        }
    }
}
