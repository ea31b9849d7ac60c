/*
 * Shows the home screen: a title taken from the fragment arguments, a carousel of video cards, the
 * signed-in user's avatar, and buttons for search and recording. The fragment builds a
 * HomePresenter in onCreate, and each onResume asks that presenter for the home list. The
 * presenter answers through getHomeList, which fills and starts the banner; onPause pauses the
 * banner again. Tapping a card opens the video player with that card's record id, while the avatar
 * and record buttons send signed-out users to the login screen. Before recording starts, camera
 * access is requested through a lazily built RxPermissions.
 */
package com.evlenix.lubai.home.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gago.common.widget.CircleImageView;
import com.gago.tool.DialogHelper;
import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseFragment;
import com.evlenix.lubai.home.create.CreateActivity;
import com.evlenix.lubai.home.main.data.HomeRemoteDataSource;
import com.evlenix.lubai.home.main.entity.HomeEntity;
import com.evlenix.lubai.home.search.SearchRoomActivity;
import com.evlenix.lubai.mine.MineActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.permissions.PermissionUtils;
import com.evlenix.lubai.permissions.RxPermissions;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class FirstFragment extends AppBaseFragment implements HomeContract.View {

    private TextView textView;
    private String title;
    /**
     * Carousel that getHomeList refills after each resume and that onPause pauses.
     */
    private MZBannerView mMZBanner;
    /**
     * Set twice in onCreate, once by setPresenter from the HomePresenter constructor and once by
     * the assignment there; both refer to the same presenter.
     */
    private HomeContract.Presenter mPresenter;
    private LinearLayout llSearch;
    private ImageView imgCreate;
    private CircleImageView imgUserCover;
    /**
     * Built on first use by getRxPermissions rather than in onCreate.
     */
    private RxPermissions mRxPermissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle: without one getArguments() returns null and this line
        // throws. The title is only shown once onCreateView runs.
        title = getArguments().getString("title");
        // The HomePresenter constructor calls setPresenter on this fragment, so mPresenter already
        // holds the presenter before this assignment completes.
        mPresenter = new HomePresenter(this, new HomeRemoteDataSource());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_one, null);
        textView = view.findViewById(R.id.tv_title);
        mMZBanner = view.findViewById(R.id.banner);
        llSearch = view.findViewById(R.id.ll_search);
        imgCreate = view.findViewById(R.id.img_create);
        imgUserCover = view.findViewById(R.id.img_user_cover);
        textView.setText(title);
        // initListener must run after the findViewById calls above, because it attaches listeners
        // to these views and configures the banner.
        initListener();
        initView();
        return view;
    }

    private void initView() {
        // The avatar is loaded only when the view is created and only while signed in; nothing is
        // loaded for signed-out users.
        if (UserInfoManager.getInstance().isLogin()) {
            String avatar = UserInfoManager.getInstance().getUserInfo().getAvatar();
            ImageLoadUtils.loadImageView(getContext(), avatar, imgUserCover);
        }
    }

    @Override
    public void getHomeList(HomeEntity entity) {
        // Replaces the banner pages with the entity's video list on each call; the creator
        // supplies a new BannerViewHolder for each page.
        mMZBanner.setPages(entity.getVideoList(), new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // Starts the carousel again after the fetch that follows each resume, since onPause paused
        // it.
        mMZBanner.start();
    }

    /**
     * Static, so it keeps no reference to the fragment; createView builds the card views and
     * onBind later fills them with one video item.
     */
    public static class BannerViewHolder implements MZViewHolder<HomeEntity.VideoListBean> {
        private ImageView mImageViewTop;
        private ImageView mImageViewBottom;
        private TextView tvTag;
        private TextView tvCommentCount;
        private TextView tvDes;
        private TextView tvRoomId;
        private CardView cardView;
        private CircleImageView imgUserAvatar;
        private View view;
        private RequestManager requestManager;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            cardView = view.findViewById(R.id.card_view);
            mImageViewTop = view.findViewById(R.id.image_top);
            mImageViewBottom = view.findViewById(R.id.image_bottom);
            tvTag = view.findViewById(R.id.tv_tag);
            tvCommentCount = view.findViewById(R.id.tv_comment_count);
            tvDes = view.findViewById(R.id.tv_des);
            tvRoomId = view.findViewById(R.id.tv_room_id);
            imgUserAvatar = view.findViewById(R.id.tv_comment_url);
            // One Glide request manager per holder, tied to the given context and reused for the
            // three image loads in onBind.
            requestManager = Glide.with(context);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeEntity.VideoListBean data) {
            // 数据绑定
            requestManager.load(data.getTemplateCoverUrl()).into(mImageViewTop);
            requestManager.load(data.getVideoCoverUrl()).into(mImageViewBottom);
            requestManager.load(data.getUserAvatarUrl()).into(imgUserAvatar);
            tvTag.setText(data.getCategory());

            // A count of 5 shows "+5"; a count of 0 hides the label instead of showing "+0".
            tvCommentCount.setText("+" + data.getCommentCount());
            tvCommentCount.setVisibility(data.getCommentCount() == 0 ? View.GONE : View.VISIBLE);
            tvDes.setText(data.getDescribe());
            // Shows the room number with a leading hash, so 1024 becomes "#1024".
            tvRoomId.setText("#" + data.getNumber());

            // The listener is replaced on every bind, so a tap always uses the item most recently
            // bound to this card.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TikTokActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the card's record id to TikTokActivity under the intent_record_id
                    // key.
                    bundle.putInt("intent_record_id", data.getRecordId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Called by the HomePresenter constructor.
     */
    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void initListener() {
        mMZBanner.setIndicatorVisible(false);
        // Signed-in users go to MineActivity, with their own id passed as a string under
        // intent_user_id; everyone else goes to LoginActivity.
        imgUserCover.setOnClickListener(view -> {
            if (UserInfoManager.getInstance().isLogin()) {
                Intent intent = new Intent(getContext(), MineActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("intent_user_id", String.valueOf(UserInfoManager.getInstance().getUserInfo().getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            }
        });

        // 录制
        imgCreate.setOnClickListener(new View.OnClickListener() {
            // On each tap the analytics event is logged first, then camera permission is
            // requested, and sign-in is checked only after that permission is granted. As a
            // result, a signed-out user is asked for the permission before being sent to log in.
            @Override
            public void onClick(View v) {
                //首页页面点击录制
                MobclickAgent.onEvent(getContext(), "demo_guangchang_start_make");
                //请求权限
                PermissionUtils.requestLaunchCamera(getRxPermissions(), new PermissionUtils.RequestPermission() {
                    @Override
                    public void onSuccess() {
                        if (UserInfoManager.getInstance().isLogin()) {
                            Intent intent = new Intent(getContext(), CreateActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    // Reached when camera permission is refused; the lists of denied permissions
                    // are ignored and the prompt text is fixed.
                    @Override
                    public void onFailure(List<String> permissionsText, List<String> permissionsId) {
                        String str = "录制需要打开相机的权限，是否现在开启";
                        // The dialog can be cancelled. "去开启" opens this app's page in the
                        // system settings.
                        DialogHelper.getConfirmDialog(getContext(), "温馨提示", str,
                                "去开启", "取消", true,
                                (dialog, which) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getContext().getPackageName(), null))),
                                (dialog, which) -> dialog.dismiss()).show();
                    }
                });
            }
        });

        // 搜索
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchRoomActivity.class));
            }
        });
    }

    /**
     * Creates one RxPermissions bound to this fragment on the first call and returns the same
     * instance afterwards. Because the method is synchronized, concurrent first calls cannot
     * create two instances.
     */
    public synchronized RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    // 提示语
    @Override
    public void showMessage(String msg) {
        // The presenter calls this to show the failure message of a home-list request.
        CustomToastUtil.showShort(msg);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the fragment is not in the foreground; getHomeList starts it
        // again after the next resume's fetch.
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the home list again on every resume, so the banner refreshes when the user
        // returns from another screen.
        mPresenter.getHomeList();
    }

}
