/*
 * Shows one topic's video with its comment list: the player, producer info and follow button sit
 * in a RecyclerView header above the comment rows. onCreate builds the views, creates
 * VideoActivityPresenter over a remote data source and requests the video info and the first
 * comment page. The presenter answers through the View callbacks, which update fields and views.
 * The like and follow click handlers read isLike and isFollow to choose a request, and the
 * matching success callback flips that flag so the next click sends the opposite request. The
 * player is paused, resumed and released along with the activity lifecycle.
 */
package com.evlenix.lubai.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gago.common.widget.CircleImageView;
import com.gago.tool.KeyboardUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.detail.data.OnSendDataListener;
import com.evlenix.lubai.detail.data.VideoActivityContract;
import com.evlenix.lubai.detail.data.VideoActivityPresenter;
import com.evlenix.lubai.detail.data.VideoActivityRemoteDataSource;
import com.evlenix.lubai.detail.data.entity.CommentEntity;
import com.evlenix.lubai.detail.data.entity.VideoInfoEntity;
import com.evlenix.lubai.main.videoutil.SeamlessDetailController;
import com.evlenix.lubai.pay.OnDialogDismissListener;
import com.evlenix.lubai.pay.product.ProjectPreviewDialog;
import com.evlenix.lubai.util.AppTextUtil;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.logos.media.listener.OnVideoViewStateChangeListener;
import com.logos.media.player.VideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailActivity extends AppBaseActivity implements VideoActivityContract.View {
    /**
     * ButterKnife fills these two in onCreate; all other views are looked up by hand in initView
     * and initHeadView.
     */
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ImageView imgBuy, imgLike;
    private CircleImageView imgPortrait;
    private TextView tvLikeCount, tvTag, tvDes, tvCommentNum, tvName, tvNameDes, tvFocusOn, tvData;
    private FrameLayout flVideoParent;
    private RequestManager mImageLoader;
    private View headView;
    /**
     * followType records the last follow request sent, 1 to follow and 2 to unfollow, so isFocusOn
     * knows which state to show.
     */
    private int pageNum = 1, pageSize = 15, followType = 1;
    /**
     * Read from the intent extra "topic_id" and sent with every presenter request.
     */
    int topicId; // 专题Id
    private int isFollow; // 视频发布人是否关注了。0：未关注，1：已关注
    /**
     * producerId and producerUserId stay 0 until the video info arrives; both go with the follow
     * request, and producerId also goes, as a string, to the preview dialog.
     */
    private int producerId;
    private int producerUserId;
    private int isLike;  // 是否已点赞。0：未点赞，1：已点过赞
    /**
     * Kept locally after the first load: like and unlike callbacks add or subtract 1 here rather
     * than reloading the count.
     */
    private int likeCount;
    /**
     * Replaced wholesale by each comment-list response.
     */
    private List<CommentEntity.DataBean> commentDataList = new ArrayList<>();
    VideoCommentAdapter adapter;
    VideoActivityContract.Presenter mPresenter;
    VideoView mVideoView;
    /**
     * Screen width in pixels, read once in initView and used to size the video frame.
     */
    private int widthPixels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        // Order matters: initView reads topicId before the requests below, and initHeadView creates
        // tvFocusOn, which addListener needs.
        initView();
        initHeadView();
        addListener();
        // Created after the views because its callbacks write to them; setPresenter can later
        // replace this reference.
        mPresenter = new VideoActivityPresenter(this, new VideoActivityRemoteDataSource());
        // 获取视频详情数据
        mPresenter.getVideoInfoData(topicId);
        // 获取评论列表
        mPresenter.getCommentListData(pageNum, pageSize, topicId);
    }

    /**
     * A new SeamlessDetailController is attached on each call, and the controller and URL are set
     * before start.
     */
    private void playMedia(String url) {
        mVideoView.setVideoController(new SeamlessDetailController(this));
        mVideoView.setUrl(url);
        mVideoView.start();
    }

    private void initView() {
        // With no "topic_id" extra the id falls back to 0, and that 0 is what gets requested.
        topicId = getIntent().getIntExtra("topic_id", 0);
        imgBuy = findViewById(R.id.img_buy);
        tvLikeCount = findViewById(R.id.tv_prise);
        imgLike = findViewById(R.id.img_like);
        tvData = findViewById(R.id.tv_data);
        mImageLoader = Glide.with(this);
        widthPixels = getResources().getDisplayMetrics().widthPixels;
    }

    private void initHeadView() {
        // Inflated with no parent, so its root layout_ attributes are dropped; the adapter hosts
        // it as the header row, and the video scrolls away with the comments.
        headView = LayoutInflater.from(this).inflate(R.layout.head_video_detail, null);
        mVideoView = headView.findViewById(R.id.vp);
        flVideoParent = headView.findViewById(R.id.fl_video_parent);
        tvTag = headView.findViewById(R.id.tv_tag);
        tvCommentNum = headView.findViewById(R.id.tv_comments_num);
        tvDes = headView.findViewById(R.id.tv_des);
        imgPortrait = headView.findViewById(R.id.img_portrait);
        tvName = headView.findViewById(R.id.tv_name);
        tvNameDes = headView.findViewById(R.id.tv_name_des);
        tvFocusOn = headView.findViewById(R.id.tv_focus_on);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new VideoCommentAdapter(this);
        adapter.setHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the header from the video info and stores the like, follow and producer values that
     * the click handlers read later.
     */
    @Override
    public void getVideoInfoData(VideoInfoEntity videoInfoEntity) {
        playMedia(videoInfoEntity.getVideoUrl());
        tvTag.setText(videoInfoEntity.getScene());
        SpannableStringBuilder sceneSpanText = AppTextUtil.getSceneSpanText(videoInfoEntity.getScene(), videoInfoEntity.getDescribe());
        tvDes.setText(sceneSpanText);
        mImageLoader.load(videoInfoEntity.getProducerAvatarUrl()).into(imgPortrait);
        tvName.setText(videoInfoEntity.getProducerNickname());
        tvNameDes.setText(videoInfoEntity.getProducerCategory());
        likeCount = videoInfoEntity.getLikeCount();
        // Appending "" turns the int into text; passing a bare int to setText would be taken as a
        // string resource id.
        tvLikeCount.setText(likeCount + "");
        tvCommentNum.setText(videoInfoEntity.getCommentCount() + "");
        isLike = videoInfoEntity.getIsLike();
        isFollow = videoInfoEntity.getIsFollow();
        // Values other than 0 and 1 leave the label as laid out.
        switch (isFollow) {
            case 0:
                tvFocusOn.setText("+关注");
                break;
            case 1:
                tvFocusOn.setText("已关注");
                break;
        }
        producerId = videoInfoEntity.getProducerId();
        producerUserId = videoInfoEntity.getProducerUserId();
        // 设置视频播放器长及高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = widthPixels;
        // Keeps the video's ratio at full screen width, multiplying before dividing so integer
        // division doesn't round the ratio first: widthPixels 1080, videoLength 1920 and
        // videoWidth 1080 give 1080 * 1920 / 1080 = 1920 px tall.
        params.height = widthPixels * videoInfoEntity.getVideoLength() / videoInfoEntity.getVideoWidth();
        flVideoParent.setLayoutParams(params);
        // A tap on the frame opens VideoActivity with the same URL under the extra "url".
        flVideoParent.setOnClickListener(view -> {
            Intent intent = new Intent(VideoDetailActivity.this, VideoActivity.class);
            intent.putExtra("url", videoInfoEntity.getVideoUrl());
            startActivity(intent);
        });
    }

    @Override
    public void getCommentListData(CommentEntity commentEntity) {
        // resetItem replaces the adapter's items, and notifyDataSetChanged then redraws every row,
        // header included.
        commentDataList = commentEntity.getData();
        adapter.resetItem(commentDataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addCommentData(Object object) {
        // The response object is ignored; reloading page 1 is how the new comment shows up.
        mPresenter.getCommentListData(pageNum, pageSize, topicId);
    }

    @Override
    public void addLikeData(Object object) {
        // The count is adjusted locally, for example 12 becomes 13 here and returns to 12 in
        // cancelLikeData.
        isLike = 1;
        likeCount += 1;
        tvLikeCount.setText(likeCount + "");
    }

    @Override
    public void cancelLikeData(Object object) {
        isLike = 0;
        likeCount -= 1;
        tvLikeCount.setText(likeCount + "");
    }

    @Override
    public void isFocusOn(Object object) {
        // followType was set by the click that sent the request, so 1 means the follow succeeded
        // and 2 means the unfollow did.
        switch (followType) {
            case 1:
                isFollow = 1;
                tvFocusOn.setText("已关注");
                break;
            case 2:
                isFollow = 0;
                tvFocusOn.setText("+关注");
                break;
        }
    }

    private void addListener() {
        // The video pauses while the preview dialog is open and resumes when the dialog reports it
        // was dismissed.
        imgBuy.setOnClickListener(v -> {
            mVideoView.pause();
            ProjectPreviewDialog dialog = new ProjectPreviewDialog(this);
            dialog.setProducerId(String.valueOf(producerId));
            dialog.setDialogDismissListener(new OnDialogDismissListener() {
                @Override
                public void onDismiss() {
                    mVideoView.resume();
                }
            });
            dialog.show();
        });
        imgLike.setOnClickListener(view -> {
            // An isLike value other than 0 or 1 sends nothing.
            switch (isLike) {
                case 0:
                    mPresenter.addLikeData(topicId);
                    break;
                case 1:
                    mPresenter.cancelLikeData(topicId);
                    break;
            }
        });
        tvFocusOn.setOnClickListener(view -> {
            // If isFollow is neither 0 nor 1, followType keeps its last value and that request is
            // still sent.
            switch (isFollow) {
                case 0:
                    followType = 1;
                    break;
                case 1:
                    followType = 2;
                    break;
            }
            mPresenter.isFocusOn(followType, producerId, producerUserId);
        });
        tvData.setOnClickListener(view -> {
            CommentDialog dialog = new CommentDialog(VideoDetailActivity.this);
            // The first back press, with repeat count 0, cancels the dialog; returning false still
            // lets the default back handling run.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.cancel();
                    }
                    return false;
                }
            });
            dialog.setOnSendDataListener(new OnSendDataListener() {
                @Override
                public void onSendData(String s) {
                    // Hides the keyboard at activity level as well, after the dialog's own dismiss
                    // has already hidden it for the dialog window.
                    KeyboardUtils.hideSoftInput(VideoDetailActivity.this);
                    mPresenter.addCommentData(topicId, s);
                }
            });
            dialog.show();
        });
    }


    @Override
    public void showMessage(String msg) {
        CustomToastUtil.showShort(msg);
    }

    @Override
    public void setPresenter(VideoActivityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Mutes the player once it reports STATE_PREPARED; the listener is attached only between
     * onResume and onPause.
     */
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PREPARED:
                    mVideoView.setMute(true);
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // onPause pauses the player and detaches the listener, and onResume resumes it and
        // reattaches the listener, so the listener is never added twice.
        mVideoView.pause();
        mVideoView.removeOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
        mVideoView.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is destroyed; no playback method is called after
        // this.
        mVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself it returns true and the activity stays open;
        // otherwise the activity closes normally.
        if (mVideoView.onBackPressed()) return;
        super.onBackPressed();
    }

}
