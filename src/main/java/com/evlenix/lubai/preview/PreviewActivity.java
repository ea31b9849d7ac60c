/*
 * Plays a template video and the user's recorded video as two vertically paged screens. onCreate
 * reads the record id, description and cover and video URLs from the intent, then fetches the
 * template for that record id. The success callback builds a two-entry list with the template
 * first and hands it to showMainVideo. Entry 0 always plays in the standalone mFirstVideo player,
 * while other entries play in their RecyclerView item's VideoView, so the paging, click and state
 * code branch on position 0. mCurrentPosition and mCurrentItemView track the shown page and must
 * be set by the layout manager callbacks before code reads an item's player.
 */
package com.evlenix.lubai.preview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gago.common.widget.CircleImageView;
import com.gago.tool.StatusBarUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.home.publish.data.PublishDataSource;
import com.evlenix.lubai.home.publish.data.PublishRemoteDataSource;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.preview.comment.entity.CommentEntity;
import com.evlenix.lubai.preview.data.PreviewRemoteDataSource;
import com.evlenix.lubai.preview.data.entity.PreviewEntity;
import com.evlenix.lubai.preview.tiktok.OnViewPagerListener;
import com.evlenix.lubai.preview.tiktok.TikTokController;
import com.evlenix.lubai.preview.tiktok.ViewPagerLayoutManager;
import com.evlenix.lubai.preview.tiktok.entity.VideoEntity;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.logos.media.player.VideoView;
import com.logos.media.player.VideoViewManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends AppBaseActivity implements View.OnClickListener, PreviewContract.View {
    private static final String TAG = "PreviewActivity";

    /**
     * Extra keys read in initIntent: the record id is read as an int and the other three as
     * strings.
     */
    public static final String INTENT_RECORD_ID = "intent_record_id";
    public static final String INTENT_DESCRIPTION = "intent_description";
    public static final String INTENT_COVER_URL = "intent_cover_url";
    public static final String INTENT_VIDEO_URL = "intent_video_url";
    /**
     * Created in onCreate with a remote data source; setPresenter can replace it.
     */
    private PreviewContract.Presenter mPresenter;

    /**
     * Display size in pixels, read once in onCreate; it sizes the first player to full width and
     * 70% of the height.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    private RelativeLayout mFirstVideoLayout;
    private VideoView mFirstVideo;//视频播放控件

    private ImageView mFirstImageGaussian;
    private ImageView mPopImageGaussian;
    private CircleImageView mUserImage;
    private TextView mUserName;
    private ImageView mWhiteImage;
    private ImageView mYellowImage;

    private RecyclerView mRecyclerView;
    private PreviewAdapter mPreviewAdapter;
    private RelativeLayout mNoCommentAndAddComment;//评论区

    private RelativeLayout mReleaseTypePopWindow;
    private ImageView mCloseImageView;

    /**
     * Null until onInitComplete runs; after that, onPageSelected updates it together with
     * mCurrentPosition.
     */
    private View mCurrentItemView;//初始化当前播放View为底部第一个
    private boolean mIsTop = true;//是否是第一个
    private boolean mIsScrolling = false;

    private float mDownX;
    private float mDownY;

    /**
     * Snapshot taken by savePlayState; resumePlayState restarts playback only when this is true.
     */
    private boolean mWasPlayingBeforePopWindow = false;

    private List<VideoEntity> mMainVideoList;//视频数据源

    /**
     * Starts at 0, which matches mFirstVideo playing first; onPageSelected updates it, and the
     * release, click, save and getCurrentVideoView paths compare against it.
     */
    private int mCurrentPosition;//当前播放视频在底部集合的位置

    /**
     * Stays 0 when the intent has no extras or no record id, because Bundle.getInt defaults to 0;
     * initData sends it as a string in the template request.
     */
    private int mRecordId = 0;

    private ImageView mClose;

    private String mDescription;
    private String mCoverUrl;
    private String mVideoUrl;

    private PreviewEntity mPreviewEntity;

    private RoundedImageView mUserImagePlay;
    private RelativeLayout mAudioPlayLayout;
    private RelativeLayout mTitleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new PreviewPresenter(this, new PreviewRemoteDataSource());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // setContentView must run before initView, or its findViewById calls would find nothing.
        setContentView(R.layout.activity_preview);
        mScreenWidth = getBaseContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getBaseContext().getResources().getDisplayMetrics().heightPixels;
        StatusBarUtil.setStatusBarTransparent(this);
        // Order matters: initIntent fills the record id and URLs that initData reads, and initView
        // binds the views that the data callback later configures.
        initIntent();
        initView();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // When the intent or its extras are missing, the fields keep their defaults: record id 0
        // and null strings.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mRecordId = bundle.getInt(INTENT_RECORD_ID);
                mDescription = bundle.getString(INTENT_DESCRIPTION);
                mCoverUrl = bundle.getString(INTENT_COVER_URL);
                mVideoUrl = bundle.getString(INTENT_VIDEO_URL);
            }
        }
    }

    private void initView() {
        mFirstVideoLayout = findViewById(R.id.first_video_layout);
        mFirstVideo = findViewById(R.id.first_video_player);
        mRecyclerView = findViewById(R.id.rv);//播放控件RecyclerView
        mCloseImageView = findViewById(R.id.close_pop_window);
        mFirstImageGaussian = findViewById(R.id.first_image_gaussian);
        mPopImageGaussian = findViewById(R.id.pop_image_gaussian);
        mTitleLayout = findViewById(R.id.title);
        mNoCommentAndAddComment = findViewById(R.id.no_comment_and_add_comment);
        mReleaseTypePopWindow = findViewById(R.id.release_pop_window_layout);
        mClose = findViewById(R.id.close);
        // Only the close button gets a click handler here; video taps reach the activity through
        // the adapter listener set in initVideoView.
        mClose.setOnClickListener(this);
    }

    private void initData() {

        // Fetches the template for this record id asynchronously. No player is configured until
        // the callback returns, and on failure the screen only shows the error text.
        new PublishRemoteDataSource().getTemplateData(String.valueOf(mRecordId),
                new PublishDataSource.TemplateCallBack() {
                    @Override
                    public void onTemplateComplete(CreateEntity.CaseListBean bean) {
                        /* 解析数据 */
                        VideoEntity templateVideoEntity = new VideoEntity();
                        // The template entry takes its URLs and category from the server response,
                        // but its description from the intent.
                        templateVideoEntity.setUrl(bean.getVideoUrl());
                        templateVideoEntity.setThumb(bean.getCoverUrl());
                        templateVideoEntity.setScene(bean.getCategory());
                        templateVideoEntity.setDescription(mDescription);
                        // Inserted at index 0 so that position 0, which plays in mFirstVideo, is
                        // the template.
                        videoEntities.add(0, templateVideoEntity);

                        VideoEntity recordVideoEntity = new VideoEntity();
                        // The recording entry uses the intent's URLs but takes its scene from the
                        // template's category.
                        recordVideoEntity.setUrl(mVideoUrl);
                        recordVideoEntity.setThumb(mCoverUrl);
                        recordVideoEntity.setScene(bean.getCategory());
                        recordVideoEntity.setDescription(mDescription);
                        videoEntities.add(1, recordVideoEntity);

                        showMainVideo(videoEntities);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        CustomToastUtil.showShort(errorMsg);
                    }
                });
    }

    /**
     * Filled only by the template callback, with the template at index 0 and the recording at
     * index 1.
     */
    private List<VideoEntity> videoEntities = new ArrayList<>();

    /**
     * Expects a non-empty list, since get(0) throws on an empty one. The first entry is loaded
     * into mFirstVideo, and the adapter also binds that entry but hides its player.
     */
    @Override
    public void showMainVideo(List<VideoEntity> mainVideoList) {
        //初始化播放器
        initFirstVideo(mainVideoList.get(0));
        //初始化底部RecyclerView
        initVideoView(mainVideoList);
    }

    /**
     * Configures mFirstVideo and sizes its layout; for example, a 1080 by 1920 screen gives 1080
     * by 1344, which is 1920 times 0.7 truncated by the int cast.
     */
    private void initFirstVideo(VideoEntity firstVideoEntity) {
        //设置进度条
        initVideo(mFirstVideo, firstVideoEntity);
        //设置初始播放的控件大小
        mFirstVideoLayout.setLayoutParams(new RelativeLayout.LayoutParams(mScreenWidth, (int) (mScreenHeight * 0.7)));
    }


    /**
     * 初始化VideoView
     */
    private VideoView initVideo(VideoView video, VideoEntity mainVideo) {
        // Loops the clip and attaches a new controller with orientation switching off. With a null
        // entry, the view is returned with no URL or thumbnail set.
        video.setLooping(true);
        video.setScreenScaleType(5);
        TikTokController controller = new TikTokController(getBaseContext());//设置进度条
        controller.setEnableOrientation(false);
        video.setVideoController(controller);
        if (mainVideo == null) {
            return video;
        }
        ImageView thumb = controller.getThumb();
        // The cover goes into the controller's thumbnail view, and Glide is bound to that view's
        // context.
        Glide.with(thumb.getContext()).load(mainVideo.getThumb()).into(thumb);
        video.setUrl(mainVideo.getUrl());
        return video;
    }

    /**
     * 播放,暂停切换
     */

    private void playOrPause(VideoView video) {
        // Toggles by current state: a playing video pauses, and any other state calls resume
        // rather than start.
        if (video.isPlaying()) {
            video.pause();
        } else {
            video.resume();
        }
    }


    /**
     * 底部RecyclerView初始化
     * 1、拖动接口OnViewPagerListener
     * 2、adapter点击接口OnClickItemListener
     */

    private void initVideoView(List<VideoEntity> videoList) {
        // Stores the list for the activity, and the adapter receives the same entries through
        // addAll.
        mMainVideoList = videoList;
        mPreviewAdapter = new PreviewAdapter(this);
        mPreviewAdapter.addAll(mMainVideoList);
        // Vertical paging manager whose callbacks below decide which player runs.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        //设置viewpager滑动监听
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mPreviewAdapter);
        //监听RecyclerView滑动
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            // Treats the first laid-out item as position 0, matching mCurrentPosition's initial
            // value. Its shade fades from 0.5 to 0, and mFirstVideo starts rather than the item's
            // own player.
            @Override
            public void onInitComplete(View itemView) {
                //初始化
                mCurrentItemView = itemView;
                //自动播放逻辑
                View view = mCurrentItemView.findViewById(R.id.shade_view);
                shadeViewAnimator(view, true, null);
                mFirstVideo.start();
            }

            @Override
            public void onPageRelease(View itemView, boolean isNext, int position) {
                // Releases the item's player only when the released page is the one recorded as
                // current; for position 0 that is the item's hidden player, not mFirstVideo.
                if (mCurrentPosition == position) {
                    VideoView videoView = itemView.findViewById(R.id.video_player);
                    videoView.release();
                }
            }

            @Override
            public void onPageSelected(View itemView, int position, boolean isNext) {
                // Reselecting the shown page does nothing, so the outgoing-page steps below never
                // run against the page being entered.
                if (mCurrentPosition == position) {
                    return;
                }
                //shadview渐隐的效果
                View view = mCurrentItemView.findViewById(R.id.shade_view);
                shadeViewAnimator(view, false, null);
                if (position == 0) {
                    mCurrentItemView.findViewById(R.id.switch_up).setVisibility(View.VISIBLE);
                } else {
                    mCurrentItemView.findViewById(R.id.switch_down).setVisibility(View.VISIBLE);
                }
                // Pauses the outgoing player. With the two-entry list, a move to 0 comes from 1,
                // whose player is in the item, and a move to 1 comes from 0, whose player is
                // mFirstVideo.
                if (position == 0) {
                    VideoView currentPlayVideo = mCurrentItemView.findViewById(R.id.video_player);
                    if (currentPlayVideo.isPlaying()) {
                        currentPlayVideo.pause();
                    }
                } else {
                    if (mFirstVideo.isPlaying()) {
                        mFirstVideo.pause();
                    }
                }
                // Starts the incoming player using the same split: mFirstVideo for position 0, the
                // new item's VideoView otherwise.
                if (position == 0) {
                    mFirstVideo.start();
                } else {
                    VideoView videoView = itemView.findViewById(R.id.video_player);
                    videoView.start();
                }
                mIsScrolling = false;
                // Clears both arrows and the shade on the incoming item. The state update comes
                // last because the steps above still read the outgoing item through
                // mCurrentItemView.
                itemView.findViewById(R.id.switch_up).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.switch_down).setVisibility(View.INVISIBLE);
                shadeViewAnimator(itemView.findViewById(R.id.shade_view), true, null);
                mCurrentPosition = position;
                mCurrentItemView = itemView;
            }

            @Override
            public void onScrollVertically(int direction, int currentItemCount) {
            }
        });

        //点击事件复用
        mPreviewAdapter.setOnClickItemListener(position -> {
            //当前播放的View的VideoView
            VideoView videoView;
            // The adapter passes the tapped position. Position 0 maps to mFirstVideo only while
            // page 0 is current; otherwise the current item's player is used, which needs
            // mCurrentItemView to be set.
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
        });
    }


    @Override
    public void onClick(View v) {
        // Only the close button registers this listener, so every other id falls to the default
        // branch.
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the login screen and returns true when no user is signed in, so a caller can stop its
     * action; returns false when a user is signed in.
     */
    private boolean gotoLogin() {
        if (!UserInfoManager.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return true;
        }
        return false;
    }

    //动画结束回调
    private interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    @Override
    public void showLoading() {
        // The presenter's loading hooks map onto the base activity's loading dialog.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showTemplateId(String templateId) {

    }

    @Override
    public void showMessage(String info) {
        // Presenter messages are shown as a short toast.
        CustomToastUtil.showShort(info);
    }

    @Override
    public void setPresenter(PreviewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showUserInfo(PreviewEntity previewEntity) {
    }

    @Override
    public void showCommentView(List<CommentEntity> commentEntityList) {
    }

    @Override
    public void showPopWindowCommentView(List<CommentEntity> commentEntityList) {
    }

    /**
     * 透明度渐变动画，
     *
     * @param view            执行动画的View
     * @param fadeIn          true用加速插值器，false用减速插值器
     * @param from            起始透明度
     * @param to              终点透明度
     * @param listener        动画结束回调
     * @param baseInterpolator 可传入自定义的插值器
     */

    void shadeViewAnimator(View view, boolean fadeIn, float from, float to, OnAnimationEndListener listener, Interpolator baseInterpolator) {
        // Animates the view's alpha from from to to over 200 ms; each animation frame also
        // requests a layout pass for the view.
        ObjectAnimator obj = ObjectAnimator.ofFloat(view, "alpha", from, to);
        // fadeIn chooses an accelerating curve and false a decelerating one, but a non-null
        // baseInterpolator replaces either choice.
        Interpolator interpolator = fadeIn ? new AccelerateInterpolator() : new DecelerateInterpolator();
        obj.setDuration(200);
        obj.addUpdateListener(valueAnimator -> view.requestLayout());
        if (baseInterpolator != null) {
            interpolator = baseInterpolator;
        }
        obj.setInterpolator(interpolator);
        obj.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The optional listener is called from onAnimationEnd only; the start, cancel and
                // repeat callbacks are empty.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        obj.start();
    }


    /**
     * 透明度渐变动画，
     *
     * @param view     执行动画的View
     * @param fadeIn   true用加速插值器，false用减速插值器
     * @param from     起始透明度
     * @param to       终点透明度
     * @param listener 动画结束回调
     */

    void shadeViewAnimator(View view, boolean fadeIn, float from, float to, OnAnimationEndListener listener) {
        // Passes no override, so the interpolator follows fadeIn.
        shadeViewAnimator(view, fadeIn, from, to, listener, null);
    }

    /**
     * 通过类型执行默认动画
     *
     * @param view     执行动画View
     * @param fadeIn   是否导入或退出
     * @param listener 动画结束回调
     */
    private void shadeViewAnimator(View view, boolean fadeIn, OnAnimationEndListener listener) {
        // true clears the shade, alpha 0.5 to 0, and false dims it, alpha 0 to 0.5; both run for
        // 200 ms.
        if (fadeIn) {
            shadeViewAnimator(view, fadeIn, 0.5f, 0f, listener);
        } else {
            shadeViewAnimator(view, fadeIn, 0f, 0.5f, listener);
        }
    }

    /**
     * Uses the same alpha ranges as the three-argument variant, but always with a decelerating
     * curve whatever fadeIn is.
     */
    private void fullShadeViewAnimatorFor(View view, boolean fadeIn, OnAnimationEndListener listener) {
        if (fadeIn) {
            shadeViewAnimator(view, fadeIn, 0.5f, 0f, listener, new DecelerateInterpolator());
        } else {
            shadeViewAnimator(view, fadeIn, 0f, 0.5f, listener, new DecelerateInterpolator());
        }
    }

    /**
     * 存储之前的播放状态，方便切换的时候恢复原来的状态
     */
    private void savePlayState() {
        // Reads the current page's player: mFirstVideo for page 0, otherwise the current item's
        // player, which requires mCurrentItemView to be set.
        if (mCurrentPosition == 0) {
            mWasPlayingBeforePopWindow = mFirstVideo.isPlaying();
        } else {
            VideoView currentPlayVideo = mCurrentItemView.findViewById(R.id.video_player);
            mWasPlayingBeforePopWindow = currentPlayVideo.isPlaying();
        }
    }

    /**
     * 暂停前后视频状态
     */

    private void pauseMainVideo() {
        // Pauses both players. mCurrentItemView must already be set by onInitComplete.
        mFirstVideo.pause();
        ((VideoView) mCurrentItemView.findViewById(R.id.video_player)).pause();
    }


    private void resumePlayState() {
        // Does nothing unless savePlayState saw playback; otherwise it starts whichever player
        // getCurrentVideoView picks now, which follows the page current at resume time.
        if (!mWasPlayingBeforePopWindow) {
            return;
        }
        VideoView currentPlayView = getCurrentVideoView();
        currentPlayView.start();
    }


    /**
     * Before the list is set up mCurrentPosition is 0, so this returns mFirstVideo. Any other
     * position needs mCurrentItemView.
     */
    private VideoView getCurrentVideoView() {
        if (mCurrentPosition == 0) {
            return mFirstVideo;
        }
        return mCurrentItemView.findViewById(R.id.video_player);
    }


    /**
     * 切到后台时暂停视频
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses through the player library's shared manager instead of through either player
        // field held here.
        VideoViewManager.instance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFirstVideo != null) {
            mFirstVideo.release();
        }
        // getCurrentVideoView picks by mCurrentPosition: mFirstVideo on page 0, the current item's
        // player on other pages.
        if (getCurrentVideoView() != null) {
            getCurrentVideoView().release();
        }
    }
}
