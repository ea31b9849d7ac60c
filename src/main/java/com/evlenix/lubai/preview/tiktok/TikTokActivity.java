/*
 * Shows one record's preview: a vertical pager of videos whose first page plays through a
 * dedicated player, a horizontal strip of comments under it, and a slide-up popup that plays a
 * chosen comment either as video or as audio with spinning images. The presenter fetches the video
 * detail and pages of comments, then calls back into the show methods, which store the results,
 * fill the adapters and advance the page counters. Shared fields track the current page, whether
 * the strip is raised, and whether the main video was playing before a popup or the release-type
 * sheet paused it. So savePlayState must run before pauseMainVideo, and resumePlayState must run
 * once the overlay has closed. Every slide and fade goes through a few ObjectAnimator helpers that
 * run a callback when the animation ends.
 */
package com.evlenix.lubai.preview.tiktok;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.gago.common.widget.CircleImageView;
import com.gago.common.widget.display.DisplayHelper;
import com.gago.tool.ActivityManagerUtils;
import com.gago.tool.DialogHelper;
import com.gago.tool.StatusBarUtil;
import com.gago.tool.image.ImageLoadUtils;
import com.gago.tool.log.LogUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.aliyun.record.LuBaiParam;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.createaudio.CreateAudioActivity;
import com.evlenix.lubai.home.crop.VideoCropActivity;
import com.evlenix.lubai.home.editrecord.EditMediaActivity;
import com.evlenix.lubai.home.editrecord.EditorActivity;
import com.evlenix.lubai.home.media.MediaActivity;
import com.evlenix.lubai.home.record.VideoRecordActivity;
import com.evlenix.lubai.home.share.ShareActivity;
import com.evlenix.lubai.mine.MineActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.permissions.PermissionUtils;
import com.evlenix.lubai.preview.PreviewContract;
import com.evlenix.lubai.preview.PreviewPresenter;
import com.evlenix.lubai.preview.comment.CommentAdapter;
import com.evlenix.lubai.preview.comment.entity.CommentEntity;
import com.evlenix.lubai.preview.data.PreviewRemoteDataSource;
import com.evlenix.lubai.preview.data.entity.PreviewEntity;
import com.evlenix.lubai.preview.tiktok.entity.VideoEntity;
import com.evlenix.lubai.util.RxTimer;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.logos.media.player.VideoView;
import com.logos.media.player.VideoViewManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Acts as the View side of PreviewContract, so the presenter built in onCreate drives it, and it
 * is the single click listener for every button registered in initView.
 */
public class TikTokActivity extends AppBaseActivity implements View.OnClickListener, PreviewContract.View {

    /**
     * Extra key read by initIntent; the share and voice launches in onClick write the same literal
     * "intent_record_id" into the bundles they send.
     */
    public static final String INTENT_RECORD_ID = "intent_record_id";
    private static final String TAG = "TikTokActivity";

    private TextView mUserName;
    private CircleImageView mUserImage;

    // top second
    private float mDownX;
    private float mDownY;
    /**
     * Set to false only when the hide animation ends and to true only when the raise animation
     * ends; both animators return early based on it, and the first tap on the pager only lowers
     * the strip while it is true.
     */
    private boolean mIsTop = true;  // 标识评论是否在最上面, 默认最上面 true
    private boolean mIsScrolling = false;

    // startWorkVideo 播放器 layout
    private RelativeLayout mFirstVideoLayout;
    // startWorkVideo 播放器
    private VideoView mFirstVideo;

    /**
     * Created only after the first page of comments shows real entries; downCommentAnimator
     * cancels it, whether it fires by itself or the user hides the strip first.
     */
    RxTimer rxTimer;

    // main  COM(comment): 评论
    private RecyclerView mRecyclerView;
    private RecyclerView mCommentRecycleView;
    private TikTokAdapter mTikTokAdapter;
    private CommentAdapter mCommentAdapter;
    private RelativeLayout mCommentShowLayout;
    /**
     * Starts at 0 and changes only at the end of onPageSelected; while it is 0, mFirstVideo is the
     * active main player rather than the page's own video_player.
     */
    private int mCurrentPosition;
    /**
     * Stays null until onInitComplete hands over the first laid-out page; pauseMainVideo checks
     * for that null, but savePlayState and getCurrentVideoView read it only when the position is
     * non-zero.
     */
    private View mCurrentItemView;
    /**
     * Keeps the list passed to showMainVideo, including index 0, which is the entry mFirstVideo
     * plays.
     */
    private List<VideoEntity> mMainVideoList;
    /**
     * Stays null until showUserInfo runs; the author tap in onClick ignores clicks until then.
     */
    private PreviewEntity mPreviewEntity;


    // MainActivity to PopWindowActivity
    private String mTemplateId;
    /**
     * Written by savePlayState when an overlay opens and read by resumePlayState when it closes,
     * so the main video restarts only if it was running before.
     */
    private boolean mWasPlayingBeforePopWindow = false;
    /**
     * After the first popup open, later opens call replay(true) instead of start() on the same
     * popup player.
     */
    private boolean mPopWindowVideoIsPlayed = false;

    // 评论弹窗
    private RecyclerView mPopWindowRecycleView;
    private SmartRefreshHorizontal mPopWindowCommentRefreshLayout;
    private CommentAdapter mPopWindowAdapter;
    private ImageView mCloseImageView;
    private VideoView mPopWindowVideoView;
    private RelativeLayout mPopWindowLayout;
    private View mPopWindowClickView;
    private RelativeLayout mTitleLayout;
    private RelativeLayout mNoCommentAndAddComment;
    private RelativeLayout mReleaseTypePopWindow;

    private ImageView mWhiteImage;     // 音频显示中间白色圆圈
    private View mFullShade;           // 弹窗出现后遮罩
    private ImageView mYellowImage;    // 音频显示黄色图片
    private RoundedImageView mUserImagePlay;     // 音频显示黄色图片中间用户图片

    private ImageView mFirstImageGaussian;
    private ImageView mPopImageGaussian;
    private RelativeLayout mAudioPlayLayout;

    private PreviewContract.Presenter mPresenter;

    /**
     * Screen size in pixels, read once in onCreate and used to size the first video's layout.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Stays 0 when the launching intent carries no extras, because Bundle.getInt defaults to 0 for
     * a missing key.
     */
    private int mRecordId = 0;
    /**
     * Page number for the next main-strip request; showCommentView adds one after each page it
     * shows, so a failed request asks for the same page again.
     */
    private int mPageNo = 1;
    /**
     * Page number for the popup list; showPopWindowCommentView advances it and closing the popup
     * resets it to 1.
     */
    private int mPopWindowPageNo = 1;
    /**
     * Sent to the presenter as text for both the strip and the popup requests.
     */
    private String mPageSize = "15";

    private boolean isFront = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before any view is inflated; it only starts requesting in initData,
        // once the views are ready for its callbacks.
        mPresenter = new PreviewPresenter(this, new PreviewRemoteDataSource());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_tiktok);
        // Both sizes come from display metrics, so on a 1080 by 1920 screen initFirstVideo later
        // makes the first video layout 1080 by 1344 pixels.
        mScreenWidth = getBaseContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getBaseContext().getResources().getDisplayMetrics().heightPixels;
        // With a transparent status bar the content runs under it, which is why
        // initPopWindowVideoView pads the popup down by the status bar height.
        StatusBarUtil.setStatusBarTransparent(this);

        // The order matters: mRecordId must be read before initData sends it, and the views must
        // exist before presenter callbacks touch them.
        initIntent();
        initView();
        initData();
    }

    /**
     * Leaves mRecordId at its default of 0 when there is no intent or no extras.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                mRecordId = extra.getInt(INTENT_RECORD_ID);
            }
        }
    }

    private void initView() {
        mFirstVideoLayout = findViewById(R.id.first_video_layout);
        mFirstVideo = findViewById(R.id.first_video_player);
        mRecyclerView = findViewById(R.id.rv);
        mCommentRecycleView = findViewById(R.id.comment_recycle_view);
        mCommentShowLayout = findViewById(R.id.comment_show_layout);
        // Tapping this layout raises a lowered comment strip; it becomes visible when the hide
        // animation ends.
        mCommentShowLayout.setOnClickListener(this);
        mPopWindowLayout = findViewById(R.id.pop_window_layout);
        mPopWindowVideoView = findViewById(R.id.pop_window_video_view);
        mPopWindowRecycleView = findViewById(R.id.pop_window_recycle_view);
        mCloseImageView = findViewById(R.id.close_pop_window);
        mFirstImageGaussian = findViewById(R.id.first_image_gaussian);
        mPopImageGaussian = findViewById(R.id.pop_image_gaussian);
        mTitleLayout = findViewById(R.id.title);
        mNoCommentAndAddComment = findViewById(R.id.no_comment_and_add_comment);
        mPopWindowClickView = findViewById(R.id.pop_window_click_view);
        mReleaseTypePopWindow = findViewById(R.id.release_pop_window_layout);
        mFullShade = findViewById(R.id.full_shade);
        // Starts the full-screen shade at half opacity, the same value the shade fade-in animation
        // ends at.
        mFullShade.setAlpha(0.5f);
        mUserName = findViewById(R.id.user_name);
        mUserImage = findViewById(R.id.user_image);
        mWhiteImage = findViewById(R.id.white_image);
        mYellowImage = findViewById(R.id.yellow_image);
        mUserImagePlay = findViewById(R.id.user_image_play);
        mAudioPlayLayout = findViewById(R.id.audio_play_layout);
        mPopWindowCommentRefreshLayout = findViewById(R.id.pop_window_comment_refresh_layout);
        // Pull-to-refresh is switched off, so this list only pages forward through load-more.
        mPopWindowCommentRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPopWindowCommentRefreshLayout.setEnableRefresh(false);
        mPopWindowCommentRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPopWindowCommentRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载评论列表
                mPopWindowRecycleView.stopScroll();
                mPopWindowRecycleView.stopNestedScroll();
                // Passes no comment id and the popup page counter; the trailing true matches the
                // flag used when the popup opens, while initData passes false for the strip.
                mPresenter.getCommentList(String.valueOf(mRecordId), null,
                        String.valueOf(mPopWindowPageNo), mPageSize, true);
            }
        });
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.add_voice).setOnClickListener(this);
        findViewById(R.id.add_video).setOnClickListener(this);
        findViewById(R.id.add_splicing).setOnClickListener(this);
        mCloseImageView.setOnClickListener(this);
        mPopWindowVideoView.setOnClickListener(this);
        mPopWindowClickView.setOnClickListener(this);
        mNoCommentAndAddComment.setOnClickListener(this);
        mFullShade.setOnClickListener(this);
        mUserImage.setOnClickListener(this);
        mUserName.setOnClickListener(this);

        // Both list setups must follow the findViewById calls above, because they use the list
        // fields assigned there.
        initCommentView();
        initPopWindowRecycleView();
    }

    private void initPopWindowRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The popup list scrolls sideways, like the main comment strip.
        mPopWindowRecycleView.setLayoutManager(linearLayoutManager);
        mPopWindowAdapter = new CommentAdapter(this);
        mPopWindowRecycleView.setAdapter(mPopWindowAdapter);
        // Same selection and playback logic as openCommentPopWindow, but the popup is already open
        // so no slide or state save happens here.
        mPopWindowAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // Reads the tapped entry straight from the popup adapter, whose contents come from
                // showPopWindowCommentView pages.
                CommentEntity commentEntity = mPopWindowAdapter.getItems().get(position);
                initPopWindowVideoView(commentEntity.toVideosEntity());
                mPopWindowAdapter.setIsSelected(position);
                if (commentEntity.getIsVoice() == 0) {
                    playVideo();
                } else {
                    playAudio(commentEntity.getUserAvatarUrl());
                }
                // Each comment play is reported under the comment's own id with the play-count
                // key.
                mPresenter.putCounterReport(String.valueOf(commentEntity.getCommentId()),
                        "record-comment:play-count");
            }
        });
    }

    /**
     * Reloads the popup player for one comment entry and places a blurred thumbnail behind it; the
     * blur is BlurTransformation with radius 25 and sampling 5.
     */
    private void initPopWindowVideoView(VideoEntity videoEntity) {
        ImageLoadUtils.loadImageView(getContext(), videoEntity.getThumb(), mPopImageGaussian,
                RequestOptions.bitmapTransform(new BlurTransformation(25, 5)));//设置高斯模糊
        // initVideo attaches a fresh controller and a new URL to the same popup VideoView on every
        // call.
        initVideo(mPopWindowVideoView, videoEntity);
        // Only the first open calls start(); later opens replay the newly set URL on the same
        // player.
        if (mPopWindowVideoIsPlayed) {
            mPopWindowVideoView.replay(true);
        } else {
            mPopWindowVideoView.start();
            LogUtil.error(TAG, "mPopWindowVideoView -- start()");
            mPopWindowVideoIsPlayed = true;
        }
        int statusBarHeight = DisplayHelper.getStatusBarHeight(getBaseContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPopWindowLayout.getLayoutParams();
        // Top padding equals the status bar height so the popup content clears the transparent
        // bar; the left, right and bottom padding copy the layout's own margins.
        mPopWindowLayout.setPadding(layoutParams.leftMargin, statusBarHeight, layoutParams.rightMargin, layoutParams.bottomMargin);
        // A fresh layout manager is installed on every call, so the scrollToPosition in
        // openCommentPopWindow, which runs after the slide-up animation, works on this new
        // manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPopWindowRecycleView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Sends two independent requests: one for the video detail, one for the first page of strip
     * comments.
     */
    private void initData() {
        // 预览信息
        mPresenter.getVideoDetail(String.valueOf(mRecordId));

        // 加载评论列表
        mPresenter.getCommentList(String.valueOf(mRecordId), null, String.valueOf(mPageNo),
                mPageSize, false);
    }

    /**
     * Two seconds after the first page of comments appears, lowers the strip unless the user has
     * already lowered it.
     */
    private void createTimer() {
        /*
         *调用Timer倒计时
         */
        rxTimer = new RxTimer();
        // The timer callback goes through downCommentAnimator, which cancels the timer and checks
        // mIsTop before animating.
        rxTimer.timer(2000, (number) -> downCommentAnimator());
    }

    /**
     * Expects at least one entry, because index 0 is read unguarded; that entry goes to
     * mFirstVideo, and the whole list, index 0 included, goes to the pager.
     */
    @Override
    public void showMainVideo(List<VideoEntity> videosEntities) {
        initFirstVideo(videosEntities.get(0));
        initVideoView(videosEntities);
        LogUtil.error(TAG, "showMainVideo");
    }

    /**
     * Appends one page of comments to the strip adapter and then chooses between the empty-state
     * view and the strip.
     */
    @Override
    public void showCommentView(List<CommentEntity> commentEntities) {
        // 去除添加配音样式因子
        if (mCommentAdapter.getCount() >= 1) {
            // The adapter's last entry is the one initCommentView treats as the add-comment item;
            // it is removed before new comments are appended.
            mCommentAdapter.removeItem(mCommentAdapter.getCount() - 1);
        }
        mCommentAdapter.addAll(commentEntities);
        mCommentAdapter.notifyDataSetChanged();
        // 判断评论是否有数据
        if (mCommentAdapter.getCount() == 1) {
            mNoCommentAndAddComment.setVisibility(View.VISIBLE);
            mCommentRecycleView.setVisibility(View.INVISIBLE);
        } else {
            mNoCommentAndAddComment.setVisibility(View.INVISIBLE);
            mCommentRecycleView.setVisibility(View.VISIBLE);
            // 第一页时设置 引导向下隐藏评论的定时器
            if (mPageNo == 1) {

                createTimer();
            }
        }
        // Runs for every page, including one that shows the empty state, so the next request
        // always asks for the following page.
        mPageNo += 1;
    }

    @Override
    public void showPopWindowCommentView(List<CommentEntity> commentEntities) {
        // Closes the load-more footer before appending, so the refresh layout can accept another
        // load-more.
        mPopWindowCommentRefreshLayout.finishLoadMore();
        mPopWindowAdapter.addAll(commentEntities);
        mPopWindowAdapter.notifyDataSetChanged();
        mPopWindowPageNo += 1;
    }

    @Override
    public void showUserInfo(PreviewEntity previewEntity) {
        // Storing the entity is what allows the author name and image taps in onClick to open the
        // author's page.
        mPreviewEntity = previewEntity;
        ImageLoadUtils.loadImageView(getContext(), previewEntity.getUserImageUrl(), mUserImage);
        mUserName.setText(previewEntity.getUserName());
    }

    @Override
    public void showTemplateId(String templateId) {
        mTemplateId = templateId;
    }

    /**
     * Sizes the first video's container to full screen width and 70 percent of the screen height,
     * for example 1920 × 0.7 = 1344 pixels on a 1920-pixel-high screen.
     */
    private void initFirstVideo(VideoEntity videoEntity) {
        initVideo(mFirstVideo, videoEntity);
        mFirstVideoLayout.setLayoutParams(new RelativeLayout.LayoutParams(mScreenWidth, (int) (mScreenHeight * 0.7)));
    }

    /**
     * Prepares a player with a new TikTokController, looping playback and scale type 5; the player
     * is returned to the caller.
     */
    private VideoView initVideo(VideoView videoView, VideoEntity videoEntity) {
        videoView.setLooping(true);
        videoView.setScreenScaleType(5);
        TikTokController controller = new TikTokController(getBaseContext());
        controller.setEnableOrientation(false);
        videoView.setVideoController(controller);
        // With a null entry the controller is still attached, but no thumbnail or URL is set.
        if (videoEntity == null) {
            return videoView;
        }
        // The thumbnail is loaded into the controller's own image view, not into a separate view.
        ImageView imageView = controller.getThumb();
        ImageLoadUtils.loadImageView(getContext(), videoEntity.getThumb(), imageView);
        videoView.setUrl(videoEntity.getUrl());
        return videoView;
    }

    private void initCommentView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCommentRecycleView.setLayoutManager(linearLayoutManager);
        mCommentAdapter = new CommentAdapter(this);
        mCommentRecycleView.setAdapter(mCommentAdapter);
        // Taps on the last position go to the add-comment flow and need login; every other
        // position needs camera and storage permission before the popup opens.
        mCommentAdapter.setOnItemClickListener((position, itemId)->{
            if (position == mCommentAdapter.getItemCount() - 1) {
                // 判断是否登录
                if (gotoLogin()) {
                    return;
                }
                // This only opens the release-type sheet; gotoCreateVideoActivity does nothing
                // else.
                gotoCreateVideoActivity();
                MobclickAgent.onEvent(getContext(), "demo_play_comment");
            } else {
                getPermission(position);
            }
        });
    }

    /**
     * 打开评论弹窗,更新选中的评论的样式, 并将弹窗中的视频设为当前选中的
     *
     * @param position 评论下标
     */
    final void openCommentPopWindow(int position) {
        // Reads the tapped comment from the strip adapter; the popup adapter is marked at the same
        // index.
        List<CommentEntity> commentEntities = mCommentAdapter.getItems();
        mCommentAdapter.setIsSelected(position);
        mPopWindowAdapter.setIsSelected(position);
        CommentEntity commentEntity = commentEntities.get(position);
        initPopWindowVideoView(commentEntity.toVideosEntity());
        // The popup is made visible before it slides up from the screen's bottom edge.
        mPopWindowLayout.setVisibility(View.VISIBLE);
        // This callback runs only after the 200 ms slide ends: saving state must come before
        // pausing, the popup list is fetched with the tapped comment's id, and the scroll happens
        // after initPopWindowVideoView has replaced the layout manager.
        upCommentPopWindow(()-> {
            // 保存当前播放状态,停止所有视频播放
            savePlayState();
            pauseMainVideo();
            // 隐藏标题
            mTitleLayout.setVisibility(View.INVISIBLE);
            mPresenter.getCommentList(String.valueOf(mRecordId), String.valueOf(commentEntity.getCommentId()),
                    String.valueOf(mPopWindowPageNo), mPageSize, true);
            mPopWindowRecycleView.scrollToPosition(position);
        });
        // The audio or video choice is applied right away, without waiting for the slide to
        // finish.
        if (commentEntity.getIsVoice() == 0) {
            playVideo();
        } else {
            playAudio(commentEntity.getUserAvatarUrl());
        }
        mPresenter.putCounterReport(String.valueOf(commentEntity.getCommentId()),
                "record-comment:play-count");
    }

    private void getPermission(int position) {
        // On success the popup opens for the tapped position; on failure a confirm dialog offers
        // the app's own system settings page, built from ACTION_APPLICATION_DETAILS_SETTINGS and a
        // package URI.
        PermissionUtils.requestCameraAndExternal(getRxPermissions(), new PermissionUtils.RequestPermission() {
            @Override
            public void onSuccess() {
                openCommentPopWindow(position);
            }

            @Override
            public void onFailure(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                DialogHelper.getConfirmDialog(getContext(),
                        "温馨提示",
                        "录制需要打开相机,读取数据的权限，是否现在开启",
                        "去开启",
                        "取消",
                        true,
                        (dialog, which) -> startActivity(new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null))),
                        (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
    }

    /**
     * 选中音频时,隐藏视频,展示音频图片
     */
    private void playAudio(String userImageUrl) {
        // The popup player started in initPopWindowVideoView keeps running under the hidden view;
        // only what is shown changes.
        mAudioPlayLayout.setVisibility(View.VISIBLE);
        mPopWindowVideoView.setVisibility(View.INVISIBLE);
        // The white ring turns once every 5 s and the yellow image once every 9 s, without end.
        imageRotateAnimation(mWhiteImage, 5000);
        imageRotateAnimation(mYellowImage, 9000);
        // The comment author's avatar goes into the centre image of the spinning artwork.
        ImageLoadUtils.loadImageView(getContext(), userImageUrl, mUserImagePlay);
    }

    /**
     * 选中视频时,展示视频,隐藏音频图片
     */
    private void playVideo() {
        // Only swaps visibility; playback was already started or replayed by
        // initPopWindowVideoView.
        mAudioPlayLayout.setVisibility(View.INVISIBLE);
        mPopWindowVideoView.setVisibility(View.VISIBLE);
    }

    /**
     * 暂停或播放视频
     */
    private void playOrPause(VideoView videoView) {
        // Uses resume() rather than start() to continue a paused player.
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.resume();
        }
    }

    /**
     * 初始化流式视频列表,包括了滑动事件,点击事件
     */
    private void initVideoView(List<VideoEntity> videosEntities) {
        mMainVideoList = videosEntities;
        mTikTokAdapter = new TikTokAdapter(this);
        mTikTokAdapter.addAll(mMainVideoList);
        // Pages the main list vertically, one item per page, through the listener below.
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(this,
                OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(viewPagerLayoutManager);
        mRecyclerView.setAdapter(mTikTokAdapter);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View itemView) {
                // Runs once the first page is laid out; from here on mCurrentItemView is set.
                mCurrentItemView = itemView;
                // 自动播放的时候更新播放次数
                mPresenter.putCounterReport(mTemplateId, "template:play-count");
                // 使遮罩消失
                View shadeView = mCurrentItemView.findViewById(R.id.shade_view);
                // Fades this page's shade from 0.5 to 0 alpha.
                shadeViewAnimator(shadeView, true,null);
                // 开始播放第一个视频
                mFirstVideo.start();
                LogUtil.error(TAG, "mFirstVideo -- start()");
            }

            @Override
            public void onPageRelease(View view, boolean isNext, int position) {
                // Releases only the page that was current, that is, the page being left.
                if (mCurrentPosition != position) {
                    return;
                }
                // 播放上一条,或者是下一条的时候将当前的视频销毁
                final VideoView videoView = view.findViewById(R.id.video_player);
                // For page 0 this releases the item's own video_player, not mFirstVideo, which
                // plays page 0.
                videoView.release();
            }

            // Ignores a re-selection of the same page. The steps below run in order: fade the
            // shade back onto the old page, pause whichever player is running, start the new one,
            // then clear the shade on the new page. mCurrentPosition and mCurrentItemView are
            // updated last because every earlier step must still see the previous page.
            @Override
            public void onPageSelected(View view, int position, boolean isNext) {
                // 两个item播放的页面相同,不需要展示动画
                if (mCurrentPosition == position) {
                    return;
                }
                // shade隐藏动画
                shadeViewAnimator(mCurrentItemView.findViewById(R.id.shade_view), false,null);
                // 判断是否是开始视频
                if (position == 0) {
                    // Returning to page 0 shows the up arrow on the page being left; any other
                    // target shows the down arrow; the target page hides both arrows further down.
                    mCurrentItemView.findViewById(R.id.switch_up).setVisibility(View.VISIBLE);
                    // 自动播放的时候更新播放次数
                    mPresenter.putCounterReport(mTemplateId, "template:play-count");
                } else {
                    mCurrentItemView.findViewById(R.id.switch_down).setVisibility(View.VISIBLE);
                    // 自动播放的时候更新播放次数
                    mPresenter.putCounterReport(String.valueOf(mRecordId), "record:play-count");
                }
                // Going back to page 0 pauses the old page's own player; going to any other page
                // pauses mFirstVideo. Moving between two non-zero pages pauses nothing here.
                if (position == 0) {
                    VideoView previousVideoView = mCurrentItemView.findViewById(R.id.video_player);
                    if (previousVideoView.isPlaying()) {
                        previousVideoView.pause();
                    }
                } else {
                    if (mFirstVideo.isPlaying()) {
                        mFirstVideo.pause();
                    }
                }
                // Page 0 always plays through mFirstVideo; every other page plays through the
                // player inside its own item view.
                if (position == 0) {
                    mFirstVideo.start();
                    LogUtil.error(TAG, "mFirstVideo ++ start()  " + position);
                } else {
                    VideoView selectedVideoView = view.findViewById(R.id.video_player);
                    selectedVideoView.start();
                    LogUtil.error(TAG, "mFirstVideo ++ start()  " + position);
                }

                mIsScrolling = false;
                view.findViewById(R.id.switch_up).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.switch_down).setVisibility(View.INVISIBLE);
                shadeViewAnimator(view.findViewById(R.id.shade_view), true,null);
                mCurrentPosition = position;
                mCurrentItemView = view;
            }

            @Override
            public void onScrollVertically(int itemDistance, int distance) {
            }
        });
        mTikTokAdapter.setOnClickItemListener(new TikTokAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position) {
                // While the strip is raised and holds real comments (count other than 1), a tap
                // only lowers the strip and leaves playback untouched.
                if (mIsTop && mCommentAdapter.getCount() != 1) {
                    downCommentAnimator();
                    return;
                }
                VideoView videoView;
                // mFirstVideo is used only when both the tapped and the current page are 0;
                // otherwise the player in mCurrentItemView is toggled, whatever position was
                // tapped.
                if (position == 0 && mCurrentPosition == 0) {
                    videoView = mFirstVideo;
                } else {
                    videoView = mCurrentItemView.findViewById(R.id.video_player);
                }
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.resume();
                }
            }
        });
    }

    private void setDividerItem() {
        DividerItemDecoration divider = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                    outRect.setEmpty();
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
            }
        };
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_tiktok));
        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes the recording and editing screens listed in finishRecordingScreens before
                // this screen finishes.
                finishRecordingScreens();
                finish();
                break;
            case R.id.share:
                MobclickAgent.onEvent(this, "demo_play_share");
                // The share count is reported before the login check, so taps by logged-out users
                // are counted too.
                mPresenter.putCounterReport(String.valueOf(mRecordId), "record:transmit-count");
                // 判断是否登录
                if (gotoLogin()) {
                    return;
                }
                Intent intent = new Intent(getContext(), ShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("intent_record_id", mRecordId);
                intent.putExtras(bundle);
                startActivity(intent);
                // The share screen starts first, then the main players are paused.
                pauseMainVideo();
                break;
            case R.id.comment_show_layout:
                MobclickAgent.onEvent(this, "demo_play_show_comment");
                // The raise animation returns at once if the strip is already up; the reopen
                // button is hidden right away either way.
                upCommentAnimator();
                mCommentShowLayout.setVisibility(View.INVISIBLE);
                break;
            // Tapping the player or the overlay view above it both toggle the popup player.
            case R.id.pop_window_video_view:
                playOrPause(mPopWindowVideoView);
                break;
            case R.id.pop_window_click_view:
                playOrPause(mPopWindowVideoView);
                break;
            case R.id.close_pop_window:
                // Cleanup waits until the popup has slid below the screen's bottom edge.
                downCommentPopWindow(()-> {
                    mPopWindowLayout.setVisibility(View.INVISIBLE);
                    // The next opening loads its comment's first page into an empty popup.
                    mPopWindowAdapter.clear();
                    mPopWindowPageNo = 1;
                    // The popup player is paused before the main video may restart, and restarts
                    // only if savePlayState recorded it as playing.
                    mPopWindowVideoView.pause();
                    resumePlayState();
                    mTitleLayout.setVisibility(View.VISIBLE);
                });
                break;
            // 点击,动画隐藏 发布类型选择框
            case R.id.full_shade:
                // Tapping the shade closes the release sheet and resumes the main video if it had
                // been playing.
                hideReleaseTypeViewAndPlayVideo(true);
                break;
            // 点击发布评论
            case R.id.no_comment_and_add_comment:
                // 判断是否登录
                if (gotoLogin()) {
                    return;
                }
                // Opening the sheet also saves and pauses the main playback once the shade has
                // faded in.
                showReleaseTypeView();
                break;
            case R.id.user_name:
            case R.id.user_image:
                // The author is known only once the video detail has arrived.
                if (mPreviewEntity == null) {
                    break;
                }
                Intent mineIntent = new Intent(getContext(), MineActivity.class);
                Bundle mineBundle = new Bundle();
                // The author's id is sent as text under "intent_user_id".
                mineBundle.putString("intent_user_id", String.valueOf(mPreviewEntity.getId()));
                mineIntent.putExtras(mineBundle);
                startActivity(mineIntent);
                break;
            case R.id.add_voice:
                // Each release option opens its editor, pauses the main players and closes the
                // sheet without resuming playback.
                MobclickAgent.onEvent(getContext(), "demo_comment_release_voice");
                Intent intentVoice = new Intent (getContext(), CreateAudioActivity.class);
                Bundle bundleVoice = new Bundle();
                bundleVoice.putInt("intent_record_id", mRecordId);
                intentVoice.putExtras(bundleVoice);
                startActivity(intentVoice);
                pauseMainVideo();
                hideReleaseTypeViewAndPlayVideo(false);
                break;
            case R.id.add_video:
                MobclickAgent.onEvent(getContext(), "demo_comment_release_video");
                // Builds recording parameters and opens the recorder, then calls
                // gotoCreateVideoActivity, which shows the release sheet again.
                jumpToRecorder();
                gotoCreateVideoActivity();
                pauseMainVideo();
                hideReleaseTypeViewAndPlayVideo(false);
                break;
            case R.id.add_splicing:
                MobclickAgent.onEvent(getContext(), "demo_release_comment_joint");
                // Opens the media import screen with parameters matching the recorder's.
                jumpToVideoImport();
                pauseMainVideo();
                hideReleaseTypeViewAndPlayVideo(false);
                break;
            default:
                break;
        }
    }

    /**
     * Asks ActivityManagerUtils to finish any open instance of five recording, cropping, media and
     * editing screens.
     */
    private void finishRecordingScreens() {
        ActivityManagerUtils.getInstance().finishActivity(VideoRecordActivity.class);
        ActivityManagerUtils.getInstance().finishActivity(VideoCropActivity.class);
        ActivityManagerUtils.getInstance().finishActivity(MediaActivity.class);
        ActivityManagerUtils.getInstance().finishActivity(EditorActivity.class);
        ActivityManagerUtils.getInstance().finishActivity(EditMediaActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true after starting the login screen, so every caller returns early and the action
     * is not carried out.
     */
    private boolean gotoLogin() {
        if (!UserInfoManager.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return true;
        }
        return false;
    }

    private void jumpToRecorder() {
        LuBaiParam recordParam = new LuBaiParam.Builder()
                .setFrame(30)    // Video frame rate
                .setGop(30)        // I-frame interval
                .setCropMode(LuBaiParam.DEFAULT_CROP_MODE)  // Video cropping mode
                .setVideoQuality(LuBaiParam.DEFAULT_VIDEO_QUALITY)  // Recording video quality
                .setVideoCodec(LuBaiParam.DEFAULT_VIDEO_CODEC)    // Video encoder
                .setResolutionMode(3)
                .setRatioMode(0)  // Video ratio
                .setNeedRecord(false)  // Whether the recording interface is needed
                .setMaxDuration(45 * 1000)   // Maximum video duration, in milliseconds
                .setMinDuration(2 * 1000)    // Minimum recording duration, in milliseconds
                .setMinCropDuration(2 * 1000)  // Minimum cropping duration, in milliseconds
                .setVideoOutputPath(LuBaiParam.DEFAULT_VALUE_VIDEO_OUTPUT_PATH) // Video output path
                .setUseGPU(false)     // GPU performance mode off
                .build();

        // All players tracked by the player library's manager are released before the recorder
        // opens.
        VideoViewManager.instance().release();
        // Hands the record id to the recorder as text, together with the literal "2".
        VideoRecordActivity.startRecord(this, recordParam, String.valueOf(mRecordId), "2");
    }

    private void jumpToVideoImport() {
        // Uses the same frame rate, GOP, resolution mode, ratio mode and duration limits as
        // jumpToRecorder, with the record id turned into a string.
        EditMediaActivity.startImport(this, new LuBaiParam.Builder()
                .setRatioMode(0)  // 初始压缩比例
                .setCropMode(LuBaiParam.DEFAULT_CROP_MODE)  // 视频裁剪模式
                .setVideoQuality(LuBaiParam.DEFAULT_VIDEO_QUALITY) // 指定压缩视频质量
                .setResolutionMode(3) // 指定视频分辨率
                .setFrame(30) // 指定视频帧率
                .setGop(30) // 指定关键帧间隔
                .setVideoCodec(LuBaiParam.DEFAULT_VIDEO_CODEC) // 指定视频编码器编码
                .setNeedRecord(false) //设置是否需要录制界面
                .setMaxDuration(45000) // 设置最大duration
                .setMinDuration(2000) // 设置最小duration
                .setMinCropDuration(2000) // 裁剪最小长度
                .setVideoOutputPath(LuBaiParam.DEFAULT_VALUE_VIDEO_OUTPUT_PATH) // 指定视频输出位置
                .setUseGPU(false) // 不使用GPU
                .build(),
                mRecordId + "");
    }

    private void showReleaseTypeView() {
        // 发布类型选择view, 动画显示
        mReleaseTypePopWindow.setVisibility(View.VISIBLE);
        // Slides the sheet from translationY 1000 to 0; upPopWindowAnimator negates the target,
        // and -0 is 0.
        upPopWindowAnimator(mReleaseTypePopWindow, 1000f, 0f, null);

        // 遮罩层显示, 在弹窗后启动
        mFullShade.setVisibility(View.VISIBLE);
        // Fades the shade from 0 to 0.5, and only then saves the play state and pauses, so the
        // state is read before anything is paused.
        shadeViewAnimatorFor(mFullShade, false,()-> {
            savePlayState();
            pauseMainVideo();
        });
    }

    /**
     * 弹窗先消失,然后是遮罩消失,
     * @param isResumePlayState 遮罩消失后是否重新播放 true(重新播放) , false(不播放)
     */
    private void hideReleaseTypeViewAndPlayVideo(boolean isResumePlayState) {
        // The slide down and the shade fade run at the same time, each for 200 ms; the sheet is
        // hidden only when its slide ends.
        downPopWindowAnimator(mReleaseTypePopWindow, 0f, 1000f, new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                mReleaseTypePopWindow.setVisibility(View.INVISIBLE);
            }
        });
        // The shade hides and playback optionally resumes only once the fade to alpha 0 finishes.
        shadeViewAnimatorFor(mFullShade, true,()-> {
            mFullShade.setVisibility(View.INVISIBLE);
            if (isResumePlayState) {
                resumePlayState();
            }
        });
    }

    @Override
    public void setPresenter(PreviewContract.Presenter presenter) {
        // Replaces the presenter built in onCreate with the one given.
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

    private void gotoCreateVideoActivity() {
        // Only shows the release-type sheet; no activity is started here.
        showReleaseTypeView();
    }

    /**
     * Callback the animation helpers call from onAnimationEnd to chain a step after a slide or
     * fade.
     */
    private interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * 评论隐藏动画
     */
    private void downCommentAnimator() {
        // The timer is cancelled first, so a strip hidden early by a tap is not hidden again by
        // the timer; the mIsTop check then skips a strip that is already lowered.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        if (!mIsTop) {
            return;
        }
        downCommentRefreshAnimator();
    }

    /**
     * 隐藏评论框(引导滑动评论)
     */
    private void downCommentRefreshAnimator() {
        if (!mIsTop) {
            return;
        }
        // Slides the strip down by 120 dp, converted to pixels, in 200 ms with acceleration.
        float dimen = DisplayHelper.dp2px(getBaseContext(), 120);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCommentRecycleView, "translationY", 0f, dimen);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        animator.setDuration(200);
        animator.setInterpolator(accelerateInterpolator);
        animator.addUpdateListener(animation -> {
            // Requests a layout on every frame while translationY changes.
            mCommentRecycleView.requestLayout();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // mIsTop flips only when the slide ends, and the button that raises the strip is
                // shown at the same moment.
                mIsTop = false;
                mCommentShowLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * 评论向上拉动画
     */
    private void upCommentAnimator() {
        if (mIsTop) {
            return;
        }
        upCommentRefreshAnimator();
    }

    private void upCommentRefreshAnimator() {
        if (mIsTop) {
            return;
        }
        // A 0 dp offset, so the animation ends at translationY -0, the strip's resting position.
        float dimen = DisplayHelper.dp2px(getBaseContext(), 0);

        // Starts from the full screen height rather than from the 120 dp the strip was lowered by,
        // so the strip first jumps to the screen's bottom edge and then rises.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCommentRecycleView, "translationY",
                DisplayHelper.getScreenHeight(getBaseContext()), -dimen);
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        animator.setDuration(200);
        animator.setInterpolator(accelerateDecelerateInterpolator);
        animator.addUpdateListener(animation -> {
            mCommentRecycleView.requestLayout();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Setting this lets the next pager tap lower the strip again instead of toggling
                // playback.
                mIsTop = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }


    /**
     * Animates translationY from curY to targetY in 200 ms with acceleration; the optional
     * callback runs when the animation ends.
     */
    private void downPopWindowAnimator(View view, float curY, float targetY, OnAnimationEndListener onAnimationEndListener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", curY, targetY);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        animator.setDuration(200);
        animator.setInterpolator(accelerateInterpolator);
        animator.addUpdateListener(animation -> {
            view.requestLayout();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * Unlike the down variant, this negates targetY; callers pass 0, so the view ends at its
     * resting position, for example 1920 to -0 for the popup.
     */
    private void upPopWindowAnimator(View view, float curY, float targetY, OnAnimationEndListener onAnimationEndListener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", curY, -targetY);
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        animator.setDuration(200);
        animator.setInterpolator(accelerateDecelerateInterpolator);
        animator.addUpdateListener(animation -> {
            view.requestLayout();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    private void downCommentPopWindow(OnAnimationEndListener onAnimationEndListener) {
        // Slides the popup from 0 down to the screen height, moving it entirely off the bottom
        // edge.
        float endY = DisplayHelper.getScreenHeight(getBaseContext());
        downPopWindowAnimator(mPopWindowLayout, 0, endY, onAnimationEndListener);
    }

    private void upCommentPopWindow(OnAnimationEndListener onAnimationEndListener) {
        // Slides the popup up from one screen height below to 0.
        float startY = DisplayHelper.getScreenHeight(getBaseContext());
        upPopWindowAnimator(mPopWindowLayout, startY, 0, onAnimationEndListener);
    }

    /**
     * 遮罩的淡入 淡出 动画效果
     *
     * @Param view                遮罩
     * @Param isHide              true 隐藏  ,false 出现
     * @Param curAlpha            当前动画值
     * @Param targetAlpha         目标动画值
     * @Param onAnimationEndListener 动画结束之后的回调
     * @Param Interpolator        动画样式
     */
    void shadeViewAnimator(View view, boolean isHide, float curAlpha, float targetAlpha, OnAnimationEndListener onAnimationEndListener, Interpolator interpolator) {
        // Both branches build the same alpha animator from curAlpha to targetAlpha; isHide only
        // chooses the default interpolator, accelerate for hiding and decelerate for showing.
        ObjectAnimator animator;
        BaseInterpolator defaultInterpolator;
        if (isHide) {
            animator = ObjectAnimator.ofFloat(view, "alpha", curAlpha, targetAlpha);
            defaultInterpolator = new AccelerateInterpolator();
        } else {
            animator = ObjectAnimator.ofFloat(view, "alpha", curAlpha, targetAlpha);
            defaultInterpolator = new DecelerateInterpolator();
        }
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            view.requestLayout();
        });
        // An explicit interpolator overrides that default.
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        } else {
            animator.setInterpolator(defaultInterpolator);
        }
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * 遮罩的淡入 淡出 动画效果
     *
     * @Param view                遮罩
     * @Param isHide              true 隐藏  ,false 出现
     * @Param curAlpha            当前动画值
     * @Param targetAlpha         目标动画值
     * @Param onAnimationEndListener 动画结束之后的回调
     */
    void shadeViewAnimator(View view, boolean isHide, float curAlpha, float targetAlpha, OnAnimationEndListener onAnimationEndListener) {
        // Passes null so the default interpolator chosen by isHide is used.
        shadeViewAnimator(view, isHide, curAlpha, targetAlpha, onAnimationEndListener, null);
    }

    /**
     * 遮罩的淡入 淡出 动画效果
     *
     * @Param view                遮罩
     * @Param isHide              true 隐藏  ,false 出现
     * @Param onAnimationEndListener 动画结束之后的回调
     */
    private void shadeViewAnimator(View view, boolean isHide, OnAnimationEndListener onAnimationEndListener) {
        // Hiding fades from 0.5 to 0 and showing from 0 to 0.5, so a visible shade sits at half
        // opacity.
        if (isHide) {
            shadeViewAnimator(view, isHide, 0.5f, 0, onAnimationEndListener );
        } else {
            shadeViewAnimator(view, isHide, 0, 0.5f, onAnimationEndListener);
        }
    }

    /**
     * 弹窗的遮罩淡入 淡出效果
     *
     * @Param view                遮罩
     * @Param isHide              true 隐藏  ,false 出现
     * @Param onAnimationEndListener 动画结束之后的回调
     */
    private void shadeViewAnimatorFor(View view, boolean isHide, OnAnimationEndListener onAnimationEndListener) {
        // Uses the same 0.5 and 0 endpoints as the three-argument version, but always with a
        // decelerate interpolator.
        if (isHide) {
            shadeViewAnimator(view, isHide, 0.5f, 0, onAnimationEndListener, new DecelerateInterpolator());
        } else {
            shadeViewAnimator(view, isHide, 0, 0.5f, onAnimationEndListener, new DecelerateInterpolator());
        }
    }


    /**
     * 音频图片的循环旋转动画
     *
     * @param view     旋转的图片
     * @param duration 旋转一周的时长(毫秒)
     */
    private void imageRotateAnimation(View view, int duration) {
        // Turns the view a full 360 degrees around its own centre, using 0.5 of its width and
        // height as the pivot.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(duration);
        // Linear speed with endless repeats gives an even, continuous spin; each call replaces any
        // animation set earlier on the view.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        view.setAnimation(rotateAnimation);
    }

    /**
     * Must run before pauseMainVideo, otherwise it would always record "not playing" and
     * resumePlayState would never restart anything. On a non-zero position mCurrentItemView is
     * non-null, because onPageSelected sets it whenever mCurrentPosition moves off 0.
     */
    private void savePlayState() {
        // Position 0 reads mFirstVideo; any other position reads the player inside the current
        // page.
        if (mCurrentPosition == 0) {
            mWasPlayingBeforePopWindow = mFirstVideo.isPlaying();
        } else {
            VideoView videoView = mCurrentItemView.findViewById(R.id.video_player);
            mWasPlayingBeforePopWindow = videoView.isPlaying();
        }
    }

    /**
     * mCurrentItemView stays null until the pager finishes its first layout, hence the check.
     */
    private void pauseMainVideo() {
        // mFirstVideo is paused even when another page is current.
        mFirstVideo.pause();
        if (mCurrentItemView != null) {
            VideoView videoView = mCurrentItemView.findViewById(R.id.video_player);
            videoView.pause();
        }
    }

    /**
     * Does nothing unless savePlayState found the current main player running.
     */
    private void resumePlayState() {
        if (!mWasPlayingBeforePopWindow) {
            return;
        }
        VideoView videoView = getCurrentVideoView();
        // Restarts with start() on whichever player getCurrentVideoView picks for the current
        // position.
        videoView.start();
    }

    /**
     * Mirrors savePlayState: mFirstVideo for position 0, otherwise the video_player inside
     * mCurrentItemView.
     */
    private VideoView getCurrentVideoView() {
        VideoView videoView;
        if (mCurrentPosition == 0) {
            videoView = mFirstVideo;
        } else {
            videoView = mCurrentItemView.findViewById(R.id.video_player);
        }
        return videoView;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
        // Pauses playback through the player library's shared manager rather than through the
        // individual player fields.
        VideoViewManager.instance().pause();
        LogUtil.error(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        LogUtil.error(TAG, "onResume");
    }

    @Override
    protected void onDestroy() {
        // Releases the first video, the current page's player and the popup player in turn.
        super.onDestroy();
        if (mFirstVideo != null) {
            mFirstVideo.release();
        }
        if (getCurrentVideoView() != null) {
            getCurrentVideoView().release();
        }
        if (mPopWindowVideoView != null) {
            mPopWindowVideoView.release();
        }
    }
}
