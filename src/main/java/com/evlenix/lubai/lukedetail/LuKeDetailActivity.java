/*
 * Shows a producer's detail page. A header holds a muted autoplaying video, the profile, tags,
 * price and latest rating, and sits above a list of the producer's items. A bottom button opens
 * either the edit page or a preview dialog. The intent supplies the producer id and a type, and
 * onCreate sets up the views before asking LukePresenter for the detail and the first list page.
 * Answers come back through the View callbacks. The detail answer stores the video URL and the
 * producer's user id, which the video tap, the follow toggle and the bottom button rely on later.
 * isFollow and focusType carry the follow state from a tap to its answer.
 */
package com.evlenix.lubai.lukedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fus158.videoplayer.widget.videoview.RotateVideoView;
import com.gago.common.widget.CircleImageView;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.detail.VideoActivity;
import com.evlenix.lubai.lukedetail.data.LukeContract;
import com.evlenix.lubai.lukedetail.data.LukePresenter;
import com.evlenix.lubai.lukedetail.data.LukeRemoteDataSource;
import com.evlenix.lubai.lukedetail.data.entity.LuKeDetailEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeListEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeRatingEntity;
import com.evlenix.lubai.lukeedit.LuKeEditActivity;
import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;
import com.evlenix.lubai.main.videoutil.SeamlessDetailController;
import com.evlenix.lubai.pay.OnDialogDismissListener;
import com.evlenix.lubai.pay.product.ProjectPreviewDialog;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.MyRecycleView;
import com.logos.media.listener.OnVideoViewStateChangeListener;
import com.logos.media.player.VideoView;
import com.logos.media.player.VideoViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class LuKeDetailActivity extends AppBaseActivity implements LukeContract.View {

    @BindView(R.id.btn_buy)
    CustomTextView btnBuy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View headView;
    private LuKeDetailImgUrlAdapter adapter;
    private CircleImageView imgPortrait;
    private TextView tvName;
    private TextView tvFansNum;
    private TextView tvPraiseNum;
    private TextView tvFocusOn;
    private TextView tvDes;
    private MyRecycleView rvTag;
    private TextView tvResponseTime;
    private TextView tvRecordingTime;
    private TextView tvPrice;
    private TextView tvCommentsNum;
    private TextView tvCommentAll;
    private RatingBar ratingBar;
    private TextView tvRatingNum;
    private TextView tvCommentName;
    private TextView tvCommentTime;
    private TextView tvCommentDes;
    /**
     * Set from the intent: 1 turns the bottom button into the edit-page entry. Any other value,
     * including the default 0, opens the preview dialog.
     */
    private int type;
    private FrameLayout flVideoParent;
    RequestManager requestManager;
    /**
     * getLuKeDetailData appends the split tags to this list, and nothing here clears it.
     */
    private ArrayList<LuKeEditTagEntity> tagBeans = new ArrayList<>();
    /**
     * Only the first page of 15 items is requested; neither value changes in this class.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Taken from the producer_id extra, or 0 when the extra is absent. It is passed to the detail,
     * list and follow requests and to the preview dialog.
     */
    private int producerId;
    private LukeContract.Presenter mPresenter;
    private RotateVideoView mVideoView;
    private SeamlessDetailController seamlessDetailController;
    /**
     * Holds 0 for not followed and 1 for followed. The detail answer sets it first, and isFocusOn
     * updates it after each follow request.
     */
    private int isFollow;
    /**
     * Set by the follow tap: 1 asks to follow and 2 asks to unfollow. isFocusOn reads it to tell
     * which request has finished.
     */
    private int focusType;
    /**
     * Holds 0 until the detail answer arrives. The rating request uses it as its key, and the
     * follow tap checks it before sending.
     */
    private int producerUserId;
    /**
     * Video URL from the detail answer. It is null before that answer arrives and is then reused
     * by the video tap and the preview dialog.
     */
    private String url;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lu_ke_detail);
        ButterKnife.bind(this);

        requestManager = Glide.with(this);
        // Order matters here. initView reads the intent extras that the requests below use.
        // initHeadView must run before initAdapter hands headView to the adapter. addListener needs
        // the header views to exist.
        initView();
        initHeadView();
        initAdapter();
        addListener();
        // Each answer arrives through the matching View callback. The ratings are asked for once
        // the detail has given the producer's user id.
        mPresenter = new LukePresenter(this, new LukeRemoteDataSource());
        mPresenter.getLuKeDetailData(producerId);
        mPresenter.getLuKeListData(pageNum, pageSize, producerId);
    }

    /**
     * A new controller is created on each call and attached before the URL is set and playback
     * starts. Muting happens later, in the state listener.
     */
    private void playMedia(String video_url) {
        seamlessDetailController = new SeamlessDetailController(this);
        mVideoView.setVideoController(seamlessDetailController);
        mVideoView.setUrl(video_url);
        mVideoView.start();
    }

    private void initView() {
        // Both extras default to 0. A missing type therefore gives the preview-dialog branch, and
        // a missing producer id requests producer 0.
        type = getIntent().getIntExtra("type", 0);
        producerId = getIntent().getIntExtra("producer_id", 0);
        if (type == 1) {
            btnBuy.setText("编辑主页");
        }

    }

    private void initAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LuKeDetailImgUrlAdapter(this);
        // The header is handed over here, so initHeadView must already have inflated headView.
        adapter.setHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }

    private void initHeadView() {
        // Inflated without a parent. It becomes part of the list only through the adapter's header
        // holder.
        headView = LayoutInflater.from(this).inflate(R.layout.head_lu_ke_detail, null);

        mVideoView = headView.findViewById(R.id.vp);
        flVideoParent = headView.findViewById(R.id.fl_video_parent);
        imgPortrait = headView.findViewById(R.id.img_portrait);
        tvName = headView.findViewById(R.id.tv_name);
        tvFansNum = headView.findViewById(R.id.tv_fans_num);
        tvPraiseNum = headView.findViewById(R.id.tv_praise_num);
        tvFocusOn = headView.findViewById(R.id.tv_focus_on);

        tvDes = headView.findViewById(R.id.tv_des);
        rvTag = headView.findViewById(R.id.rv_tag);
        tvResponseTime = headView.findViewById(R.id.tv_response_time);
        tvRecordingTime = headView.findViewById(R.id.tv_recording_time);
        tvPrice = headView.findViewById(R.id.tv_price);

        tvCommentsNum = headView.findViewById(R.id.tv_comments_num);
        tvCommentAll = headView.findViewById(R.id.tv_comment_all);
        ratingBar = headView.findViewById(R.id.rating_bar);
        tvRatingNum = headView.findViewById(R.id.rating_num);
        tvCommentName = headView.findViewById(R.id.tv_comment_name);
        tvCommentTime = headView.findViewById(R.id.tv_comment_time);
        tvCommentDes = headView.findViewById(R.id.tv_comment_des);

    }

    @Override
    public void getLuKeDetailData(LuKeDetailEntity entity) {
        // Playback starts as soon as the detail arrives. The URL is kept for the video tap and the
        // preview dialog.
        url = entity.getVideoUrl();
        playMedia(url);
        requestManager.load(entity.getAvatarUrl()).into(imgPortrait);
        tvName.setText(entity.getRealName());
        tvFansNum.setText("粉丝数 " + entity.getFansCount());
        tvPraiseNum.setText("点赞数 " + entity.getLikeCount());
        tvDes.setText(entity.getDescribe());
        // The rating request is chained here because it is keyed by the user id, which only the
        // detail carries, rather than by the producer id.
        producerUserId = entity.getUserId();
        mPresenter.getLuKeRatingData(producerUserId);
        isFollow = entity.getIsFollow();
        // Values other than 0 and 1 leave the follow label as the layout set it.
        switch (isFollow) {
            case 0:
                tvFocusOn.setText("+关注");
                break;
            case 1:
                tvFocusOn.setText("已关注");
                break;
        }
        tvResponseTime.setText("响应时间：" + entity.getResponseDuration() + "小时");
        tvRecordingTime.setText("录制时间：" + entity.getMakeDuration() + "小时");
        tvPrice.setText(entity.getDefaultPrice());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(layoutManager);
        LuKeTagAdapter adapter = new LuKeTagAdapter(this);
        // The tags arrive as one slash-separated string. For example, "a/b/c" splits into three
        // entities shown in the horizontal tag list, and a string without a slash gives one
        // entity.
        String tag = entity.getTag();
        String[] split = tag.split("/");
        for (int i = 0; i < split.length; i++) {
            LuKeEditTagEntity bean = new LuKeEditTagEntity();
            bean.setTag(split[i]);
            tagBeans.add(bean);
        }
        adapter.resetItem(tagBeans);
        rvTag.setAdapter(adapter);
    }

    @Override
    public void getLuKeListData(LuKeListEntity entity) {
        // Replaces the adapter's items with this page's data and redraws the list.
        adapter.resetItem(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getLuKeRatingData(LuKeRatingEntity entity) {
        // The count and the average are turned into text by string concatenation, and the average
        // also sets the rating bar. The most recent comment fills the name, time and text fields.
        tvCommentsNum.setText(entity.getNumber() + "");
        ratingBar.setRating(entity.getAverage());
        tvRatingNum.setText(entity.getAverage() + "");
        LuKeRatingEntity.LastOneBean lastOne = entity.getLastOne();
        tvCommentName.setText(lastOne.getNickname());
        tvCommentTime.setText(lastOne.getCreateDatetime());
        tvCommentDes.setText(lastOne.getContent());

    }

    @Override
    public void isFocusOn(Object obj) {
        // focusType tells which request finished: 1 marks the producer as followed, and 2 as not
        // followed. isFollow is updated so that the next tap sends the opposite request.
        switch (focusType) {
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

    @Override
    public void setPresenter(LukeContract.Presenter presenter) {
        this.mPresenter = presenter;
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
    protected void onPause() {
        super.onPause();
        // Playback pauses and the mute listener is removed while the screen is hidden. onResume
        // resumes playback and adds the same listener back.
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
    public void onBackPressed() {
        // The video view may take the back press itself. The activity closes only when the video
        // view returns false.
        if (mVideoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller reference is dropped and the player released, and then the shared
        // VideoViewManager gets a back press.
        seamlessDetailController = null;
        mVideoView.release();
        VideoViewManager.instance().onBackPressed();
    }

    /**
     * Held in a field so that onPause removes the same instance that onResume added.
     */
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            // When the play state reaches STATE_PREPARED the header video is muted, so the playback
            // started by playMedia runs silent.
            if (playState == VideoView.STATE_PREPARED) {
                mVideoView.setMute(true);
            }
        }
    };

    private void addListener() {
        // A tap on the header video opens VideoActivity with the stored URL. The URL is still null
        // if the detail has not arrived yet.
        flVideoParent.setOnClickListener(view -> {  //播放器

            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        });

        tvFocusOn.setOnClickListener(view -> {
            // Picks the request from the current state: 0 (not followed) gives 1, and 1 (followed)
            // gives 2. focusType is set even when the check below skips the request.
            switch (isFollow) {
                case 0:
                    focusType = 1;
                    break;
                case 1:
                    focusType = 2;
                    break;
            }
            // producerUserId stays 0 until the detail data has loaded; no request goes out before.
            if (producerUserId == 0) {
                return;
            }
            // The answer comes back through isFocusOn, which reads the focusType set above.
            mPresenter.isFocusOn(focusType, producerId, producerUserId);
        });
    }

    @OnClick(R.id.btn_buy)
    public void onViewClicked() {
        // The video pauses in both branches. The dialog's dismiss listener resumes it, and coming
        // back from the edit page resumes it through onResume.
        mVideoView.pause();
        if (type == 1) {    //type=1 为编辑主页
            Intent intent = new Intent(this, LuKeEditActivity.class);
            startActivity(intent);
        } else {
            ProjectPreviewDialog dialog = new ProjectPreviewDialog(this);
            // The dialog takes the producer id as a string, so 42 becomes "42". It also gets the
            // same video URL that the header plays.
            dialog.setProducerId(String.valueOf(producerId));
            dialog.setDialogDismissListener(new OnDialogDismissListener() {
                @Override
                public void onDismiss() {
                    mVideoView.resume();
                }
            });
            dialog.setShowVideo(true);
            dialog.setUrl(url);
            dialog.show();
        }
    }
}
