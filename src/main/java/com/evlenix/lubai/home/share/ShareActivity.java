/*
 * Screen that shows the share card for one record and lets the user send it to the WEIXIN or
 * WEIXIN_CIRCLE targets. onCreate reads the record id from the launching intent, builds the fixed
 * list of share platforms, then requests share data. Only when that request succeeds are the card
 * view filled and the two-item platform grid built. The grid items and mSnsPlatforms are kept in
 * matching order so that a tapped position maps straight to its platform. The shared title,
 * description, image and link come from the fetched entity's share section.
 */
package com.evlenix.lubai.home.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlenix.lubai.R;
import com.evlenix.lubai.aliyun.record.FastClickUtil;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.home.share.data.ShareDataSource;
import com.evlenix.lubai.home.share.data.ShareRemoteDataSource;
import com.evlenix.lubai.home.share.data.entity.ShareEntity;
import com.evlenix.lubai.widget.CustomCaseView;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.ShareBean;
import com.evlenix.lubai.widget.ShareUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends AppBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_title)
    RelativeLayout flTitle;
    @BindView(R.id.card_view)
    CustomCaseView cardView;
    @BindView(R.id.rv_share)
    RecyclerView rvShare;

    /**
     * The adapter's click positions index into this list, so initPlatforms must fill it in the
     * same order as the items built in initSharePlatform.
     */
    public ArrayList<SnsPlatform> mSnsPlatforms = new ArrayList<SnsPlatform>();
    private SharePlatformAdapter shareAdapter;
    private ShareEntity entity;
    /**
     * Stays 0 when the intent has no extras, and that 0 is still sent as the record id.
     */
    private int mRecordId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        tvTitle.setText("分享");
        // initIntent must run before initData so the request uses the received id; initPlatforms
        // fills mSnsPlatforms before any click handler can read it.
        initIntent();
        initPlatforms();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt returns 0 when the key is absent.
                mRecordId = bundle.getInt("intent_record_id");
            }
        }
    }

    private void initData() {
        // The loading dialog is hidden again in both callback branches.
        showLoadingDialog();
        ShareRemoteDataSource shareRemoteDataSource = new ShareRemoteDataSource();
        shareRemoteDataSource.getShareData(String.valueOf(mRecordId), new ShareDataSource.ShareCallback() {
            @Override
            public void onComplete(ShareEntity entity) {
                hideLoadingDialog();
                // The entity is stored before showView and initSharePlatform run, because both
                // read its record and share sections.
                ShareActivity.this.entity = entity;
                showView();
                initSharePlatform();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // On failure the card and platform grid are never set up, so no share action is
                // offered.
                CustomToastUtil.showShort(message);
                hideLoadingDialog();
            }
        });
    }

    private void showView() {
        // Assumes the fetched entity carries a record; the card receives the template cover, video
        // cover and avatar URLs in that order.
        ShareEntity.RecordBean record = entity.getRecord();
        cardView.setData(record.getTemplateCoverUrl(), record.getVideoCoverUrl(), record.getUserAvatarUrl());
    }

    private void initSharePlatform() {
        ShareBean shareBean;
        List<SharePlatformBean> platforms = new ArrayList<>();
        SharePlatformBean wx = new SharePlatformBean();
        wx.setImgId(R.mipmap.icon_wechat_share);
        wx.setTitle("微信好友");

        SharePlatformBean wxMoment = new SharePlatformBean();
        wxMoment.setImgId(R.mipmap.icon_moment_share);
        wxMoment.setTitle("朋友圈");

        platforms.add(wx);
        platforms.add(wxMoment);

        // Two columns place the two platforms side by side in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(ShareActivity.this, 2);
        rvShare.setLayoutManager(layoutManager);
        shareAdapter = new SharePlatformAdapter(ShareActivity.this);
        shareAdapter.resetItem(platforms);
        rvShare.setAdapter(shareAdapter);

        // The share content is built once from the entity and captured by the click listener, so
        // every later tap reuses the same title, description, image and link.
        shareBean = new ShareBean();
        shareBean.setTitle(entity.getShare().getTitle());
        shareBean.setDesc(entity.getShare().getDescribe());
        shareBean.setImgUrl(entity.getShare().getPicture());
        shareBean.setShareUrl(entity.getShare().getUrl());

        // position indexes mSnsPlatforms, so platforms above must keep the same order.
        shareAdapter.setOnItemClickListener((position, id) -> {
            // Taps for which FastClickUtil.isFastClick returns true are dropped, so a quick double
            // tap does not start two shares.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            ShareUtils.share(ShareActivity.this, shareBean, mSnsPlatforms.get(position));
        });
    }

    /**
     * 初始化分享平台列表
     */
    private void initPlatforms() {
        // Clearing first keeps the list at exactly two entries even if this method runs again.
        mSnsPlatforms.clear();
        // 微信
        mSnsPlatforms.add(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        // 微信朋友圈
        mSnsPlatforms.add(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Reports an analytics event before closing the screen.
        MobclickAgent.onEvent(getContext(), "demo_share_back");
        finish();
    }
}
