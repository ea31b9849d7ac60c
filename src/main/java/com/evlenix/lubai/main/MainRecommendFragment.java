/*
 * Shows a recommend feed: a horizontal header list of titles above a vertical list of video rows,
 * all sharing one VideoView taken from the SeamlessPlayHelper singleton. initView creates the
 * presenter and adapter, then requests the titles and page 1 of videos at 15 per page. The two
 * presenter callbacks fill the header and wire up the list. The shared player is moved into
 * whichever row frame should play: the first row right after layout, and later the first fully
 * visible row each time scrolling stops, with mCurrentPlayPosition recording where it sits.
 * Visibility hints and lifecycle callbacks pause, resume and mute it, and onDestroy releases it.
 */
package com.evlenix.lubai.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.gago.common.base.BaseFragment;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.detail.VideoDetailActivity;
import com.evlenix.lubai.main.adapter.MainHeaderAdapter;
import com.evlenix.lubai.main.adapter.VideoRecyclerViewAdapter;
import com.evlenix.lubai.main.data.HomeRecommendContract;
import com.evlenix.lubai.main.data.HomeRecommendPresenter;
import com.evlenix.lubai.main.data.HomeRecommendRemoteDataSource;
import com.evlenix.lubai.main.data.entity.HomeTitleEntity;
import com.evlenix.lubai.main.data.entity.HomeVideoEntity;
import com.evlenix.lubai.main.videoutil.SeamlessHomeController;
import com.evlenix.lubai.main.videoutil.SeamlessPlayHelper;
import com.logos.media.listener.OnVideoViewStateChangeListener;
import com.logos.media.player.VideoView;
import com.logos.media.player.VideoViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainRecommendFragment extends BaseFragment
        implements HomeRecommendContract.View {
    private View view;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView, rvHead;

    private HomeRecommendContract.Presenter mPresenter;
    /**
     * Adapter positions count the header as 0, so entry n of mVideoList sits at position n + 1.
     * The value -1 means the player has not been placed in any row yet.
     */
    private int mCurrentPlayPosition = -1;//当前播放条目坐标
    private VideoRecyclerViewAdapter viewAdapter;
    private MainHeaderAdapter headAdapter;
    private LinearLayoutManager layoutManager;
    //无缝播放处理
    private SeamlessPlayHelper seamlessPlayHelper;
    private VideoView mVideoView;
    private SeamlessHomeController mSeamlessHomeController;

    private List<HomeVideoEntity.DataBean> mVideoList;
    /**
     * Makes setUserVisibleHint ignore its first call, so that first hint neither pauses nor
     * resumes the player.
     */
    private boolean isFirstVisible = true;

    private int pageNum = 1, pageSize = 15;
    private View headView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_recommend, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv_data);
        mPresenter = new HomeRecommendPresenter(this, new HomeRecommendRemoteDataSource());
        initAdapter();

        mPresenter.getHomeTitleData();
        mPresenter.getHomeVideoListData(pageNum, pageSize);

    }

    private void initAdapter() {
        seamlessPlayHelper = SeamlessPlayHelper.getInstance();
        // The same VideoView instance is reused for every row. The controller is set here and
        // reset before each new URL in autoPlayVideo.
        mVideoView = seamlessPlayHelper.getVideoView();
        mSeamlessHomeController = new SeamlessHomeController(getContext());
        mVideoView.setVideoController(mSeamlessHomeController);


        viewAdapter = new VideoRecyclerViewAdapter(getContext());
        // The header is inflated with no parent and handed to the adapter, which places it at
        // position 0. rvHead is kept so getHomeTitleData can fill it once the title response
        // arrives.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_fragment_main_recommend, null);
        rvHead = headView.findViewById(R.id.rv_head);
        viewAdapter.setHeaderView(headView);
    }

    /**
     * Updated by onScrolled. visibleCount is last minus first, so rows 3 to 5 give 2, and
     * autoPlayVideo then checks children 0 through 2, which is three views.
     */
    int firstVisibleItem;
    int lastVisibleItem;
    int visibleCount;

    private void autoPlayVideo(RecyclerView view) {
        // Children 0 to visibleCount are the visible rows; the header, which has no video frame,
        // is skipped. The loop plays the first row whose video frame is fully on screen and then
        // stops.
        for (int i = 0; i <= visibleCount; i++) {
            View tempView = view.getChildAt(i);
            if (tempView == null) {
                continue;
            }
            FrameLayout frameLayout = tempView.findViewById(R.id.fl_video_parent);
            if (frameLayout == null) {
                continue;
            }
            Rect rect = new Rect();
            frameLayout.getLocalVisibleRect(rect);
            int videoHeight = frameLayout.getHeight();
            // Fully visible means the local visible rect spans the whole frame. With a 600 px
            // frame, a rect from 0 to 600 passes, while a rect from 100 to 600 (clipped at the
            // top) is skipped.
            if (rect.top != 0 || rect.bottom != videoHeight) {
                continue;
            }
            // The holder is read from the row view's tag, so the adapter has to store it there.
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) tempView.getTag();
            int position = viewHolder.getAdapterPosition();
            // If the fully visible row is already playing, nothing restarts. Otherwise the player
            // is detached, released, loaded with that row's URL (position - 1 skips the header)
            // and attached to the row's frame.
            if (mCurrentPlayPosition != position) {
                removePlayerFromParent();
                mVideoView.release();
                HomeVideoEntity.DataBean bean = mVideoList.get(position - 1);
                mVideoView.setUrl(bean.getVideoUrl());
                mSeamlessHomeController.resetController();
                mVideoView.setVideoController(mSeamlessHomeController);
                mVideoView.start();
                frameLayout.addView(mVideoView);
                mCurrentPlayPosition = position;
            }
            break;
        }
    }

    /**
     * A View can have only one parent, and addView throws if the view still has one, so the shared
     * player is detached before every move. Parents other than FrameLayout are left as they are.
     */
    private void removePlayerFromParent() {
        ViewParent parent = mVideoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mVideoView);
        }
    }

    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener =
            new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Mutes when the play state reaches STATE_PREPARED. This listener is attached
                    // only while the fragment is visible.
                    if (playState == VideoView.STATE_PREPARED) {
                        //关闭声音
                        mVideoView.setMute(true);
                    }
                }
            };

    private boolean isVisibleToUser;//判断fragment是否可见

    /**
     * Tab switches report visibility here, and the method drives onResume and onPause by hand.
     * Becoming visible resumes only if the fragment is already resumed, while becoming hidden
     * always pauses.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirstVisible) {
            isFirstVisible = false;
            return;
        }
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    /**
     * Resumes the player and registers the mute listener only while visible, so a fragment that is
     * resumed but hidden leaves the player paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            mVideoView.resume();
            mVideoView.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        }
    }

    //是否跳转至详情页面
    private boolean mSkipToDetail;

    /**
     * A hidden fragment always pauses the player. When mSkipToDetail is set, the second pause is
     * passed over and the flag is cleared, so only one pause is skipped and a visible fragment
     * keeps playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isVisibleToUser) {
            mVideoView.pause();
            mVideoView.removeOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        }
        if (!mSkipToDetail) {
            mVideoView.pause();
            mVideoView.removeOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        } else {
            mSkipToDetail = false;
        }
    }

    /**
     * Drops the references to the helper and controller, releases the shared player, then calls
     * onBackPressed on VideoViewManager's instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        seamlessPlayHelper = null;
        mSeamlessHomeController = null;
        mVideoView.release();
        VideoViewManager.instance().onBackPressed();
    }

    @Override
    public void setPresenter(HomeRecommendContract.Presenter presenter) {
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

    }

    @Override
    public void getHomeTitleData(HomeTitleEntity entity) {
        // The header list is built only once the titles arrive. Its horizontal LinearLayoutManager
        // goes into the layoutManager field, separate from the manager the video list uses.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headAdapter = new MainHeaderAdapter(getContext());
        headAdapter.resetItem(entity.getProducerList());
        rvHead.setLayoutManager(layoutManager);
        rvHead.setHasFixedSize(true);
        rvHead.setAdapter(headAdapter);
    }

    @Override
    public void getHomeVideoListData(HomeVideoEntity entity) {
        // This local layoutManager shadows the field, so the scroll listener below reads its
        // positions from the vertical video list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // autoPlayVideo, the click handler and the first-play task all index into this list.
        mVideoList = entity.getData();
        viewAdapter.resetItem(mVideoList);
        viewAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("topic_id", mVideoList.get(position - 1).getTopicId());
                intent.putExtra("url", mVideoList.get(position - 1).getVideoUrl());
                startActivity(intent);
            }
        });


        recyclerView.setAdapter(viewAdapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            /**
             * 当Item滑出屏幕的时候销毁，销毁后不然放在缓存中，显存不够容易出现泄漏。
             */
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                FrameLayout frameLayout = view.findViewById(R.id.fl_video_parent);
                VideoView videoView = view.findViewById(R.id.video_player);
                // A row leaving the screen drops and releases its own player, unless that player
                // is in full screen and so still on display.
                if (videoView != null && !videoView.isFullScreen()) {
                    if (frameLayout != null) {
                        frameLayout.removeView(videoView);
                    }
                    videoView.release();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play is attempted only once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
            }
        });

        //自动播放第一条
        recyclerView.post(() -> {
            // Posted so it runs after layout, when child 1 (the first row after the header)
            // exists. An empty feed has no row to play in.
            if (mVideoList.isEmpty()) {
                return;
            }
            // Detaches and releases the shared player first, so it can be added to the first row
            // even if it is still attached to another frame.
            removePlayerFromParent();
            mVideoView.release();
            HomeVideoEntity.DataBean bean = mVideoList.get(0);
            mVideoView.setUrl(bean.getVideoUrl());
            mVideoView.start();
            // the first video sits after the header, at adapter position 1
            mCurrentPlayPosition = 1;
            // Child 1 is the first video row only while the list is at the top, which is the case
            // right after the first layout.
            FrameLayout frameLayout = recyclerView.getChildAt(1).findViewById(R.id.fl_video_parent);
            frameLayout.addView(mVideoView);
        });
    }
}
