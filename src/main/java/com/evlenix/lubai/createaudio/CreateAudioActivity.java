/*
 * Lets the user record a voice clip by holding a button, plays the take back, and then uploads it
 * through the Alibaba VOD upload client. A press starts RecordingService and a 100 ms timer, and a
 * release stops both. An event of type RecordingService.EVENT_RECORDED then brings the file path
 * and duration, and the bound PlayingService replays the take while a second timer draws a random
 * waveform and a looping time. The next-step button asks the presenter for upload credentials;
 * showUpdateDes starts the upload, and its success callback calls getVideoNotify, which the
 * presenter follows with publishing and navigation.
 */
package com.evlenix.lubai.createaudio;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.gago.common.eventbus.Event;
import com.gago.common.eventbus.EventBusUtil;
import com.gago.tool.ActivityManagerUtils;
import com.gago.tool.log.LogUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.createaudio.data.CreateAudioRemoteDataSource;
import com.evlenix.lubai.createaudio.data.entity.RecordingEventBusEntity;
import com.evlenix.lubai.home.publish.data.PublishRemoteDataSource;
import com.evlenix.lubai.home.publish.entity.UpdataDesEntity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;
import com.evlenix.lubai.util.RxTimer;
import com.evlenix.lubai.widget.CustomFrameLayout;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateAudioActivity extends AppBaseActivity implements CreateAudioContract.View, View.OnTouchListener {
    private static final String TAG = "CreateAudioActivity";
    @BindView(R.id.recording_animation)
    View recordingAnimation;
    @BindView(R.id.time)
    CustomTextView time;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recording)
    ImageView recording;
    @BindView(R.id.recording_layout)
    RelativeLayout recordingLayout;
    @BindView(R.id.voicLine)
    VoiceLineView voiceLine;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.next_step)
    CustomFrameLayout nextStep;
    @BindView(R.id.recording_restart)
    CustomFrameLayout recordingRestart;
    @BindView(R.id.next_step_layout)
    RelativeLayout nextStepLayout;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;


    private RxTimer mTimer;
    private int mProgress = 0;
    private RecordingService mRecordingService;

    private VODUploadClientImpl uploader;


    private PlayingService mPlayingService;
    private RxTimer mPlaybackTimer;

    private ServiceConnection mRecordingServiceConnection;
    private ServiceConnection mPlayingServiceConnection;

    private String mPath;
    private long mDuration;

    private long mPressDownTime = 0;
    private CreateAudioPresenter mPresenter;
    private int mRecordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's constructor calls setPresenter with itself, so mPresenter ends up
        // holding this same instance. It must exist before initIntent, which passes the record id
        // to it.
        mPresenter = new CreateAudioPresenter(this, new CreateAudioRemoteDataSource(), new PublishRemoteDataSource());
        setContentView(R.layout.activity_create_audio);
        // Binds the fields and click listeners declared in CreateAudioActivity_ViewBinding, so it
        // has to run after setContentView.
        ButterKnife.bind(this);
        initIntent();
        mTimer = new RxTimer();

        // The record button also has a ButterKnife click listener, but onViewClicked has no case
        // for R.id.recording, so only this touch listener acts on it.
        recording.setOnTouchListener(this);
        // Needed for onMessageEventPost to receive volume and recorded events; onDestroy
        // unregisters.
        EventBusUtil.register(this);
        bindService();
    }

    /**
     * Only PlayingService is bound. mPlayingService stays null until onServiceConnected runs,
     * while RecordingService is only started and stopped.
     */
    private void bindService() {
        mPlayingServiceConnection = new PlayingServiceConnection();
        bindService(new Intent(this, PlayingService.class), mPlayingServiceConnection, BIND_AUTO_CREATE);
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Bundle.getInt gives 0 when the key is absent. The presenter keeps the id as a
                // string for getPublishComment.
                mRecordId = extras.getInt("intent_record_id");
                mPresenter.setRecordId(String.valueOf(mRecordId));
            }
        }
    }

    @Override
    public void setPresenter(CreateAudioContract.Presenter presenter) {
        // The cast means only a CreateAudioPresenter can be set; any other Presenter throws
        // ClassCastException.
        mPresenter = (CreateAudioPresenter) presenter;
    }


    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * 显示错误信息
     *
     * @param msg 错误信息
     */
    @Override
    public void showMessage(String msg) {
        CustomToastUtil.showShort(msg);
    }

    /**
     * A press starts recording and a 100 ms tick, and a release (or a cancelled gesture) stops
     * both. A release under 2000 ms returns true, consuming the event and keeping the record
     * controls on screen. Other events return false so the view's own click handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.recording) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                start();
                // The bar's max is 45000 ms, the same cap that addTime uses to end a take.
                initProgressBar(45 * 1000);
                // Each tick adds 100 ms, so 450 ticks reach the 45 s cap and call maxTime.
                mTimer.interval(100, (number) -> {
                    addTime(false);
                });
                recording.setImageResource(R.mipmap.btn_record_active);
                // Kept so that the release can measure how long the button was held.
                mPressDownTime = System.currentTimeMillis();
                Log.e(TAG, "R.id.recording ------");
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stop();
                mTimer.cancel();
                recording.setImageResource(R.mipmap.btn_record_normal);
                long heldTime = System.currentTimeMillis() - mPressDownTime;
                if (heldTime < 2000) {
                    return true;
                }
                // A hold of 2000 ms or more swaps the record controls for the restart and
                // next-step controls.
                timeLayout.setVisibility(View.INVISIBLE);
                recordingLayout.setVisibility(View.INVISIBLE);
                nextStepLayout.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

    /**
     * Advances the shown time by 100 ms. With isPlayback false (recording) it ends the take at 45000
     * ms. With true (playback) it wraps to 0 once past the bar's max, so the display loops.
     * Example: 12300 gives "00:12" and 45000 gives "00:45"; minutes are always 00.
     */
    private void addTime(boolean isPlayback) {
        mProgress += 100;
        progressBar.setProgress(mProgress);
        // Integer division truncates the time to whole seconds and pads single digits with a zero.
        String second = (mProgress / 1000) < 10 ? "0" + (mProgress / 1000) : (mProgress / 1000) + "";
        time.setText("00:" + second);
        if (!isPlayback && mProgress >= (45 * 1000)) {
            maxTime();
        }
        // During playback the max is the take's duration. For a 5000 ms take, the tick that
        // reaches 5100 still shows "00:05", then resets to 0, so the next tick shows "00:00".
        if (isPlayback && mProgress > progressBar.getMax()) {
            mProgress = 0;
        }
    }

    /**
     * Ends a take that reaches 45 s while the button is still held. The later ACTION_UP finds
     * heldTime above 2000 and repeats the same stop and layout steps.
     */
    private void maxTime() {
        stop();
        mTimer.cancel();
        recording.setImageResource(R.mipmap.btn_record_normal);
        timeLayout.setVisibility(View.INVISIBLE);
        recordingLayout.setVisibility(View.INVISIBLE);
        nextStepLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets only the counter and the bar; the time text keeps its old value until the next tick
     * or an explicit setText.
     */
    private void initProgressBar(int max) {
        mProgress = 0;
        progressBar.setMax(max);
        progressBar.setProgress(mProgress);
    }

    private void start() {
        startService(new Intent(this, RecordingService.class));
    }

    private void stop() {
        stopService(new Intent(this, RecordingService.class));
        // Stopping also clears this window's keep-screen-on flag.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public class PlayingServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts the binder to PlayingService.MyBinder to reach the service; a disconnect
            // leaves the field as it was.
            mPlayingService = ((PlayingService.MyBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


    /**
     * Runs on the main thread so it can update views; events of any other type are ignored.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onMessageEventPost(Event event) {
        if (event.getEventType() == RecordingService.EVENT_VOLUME) {
            // Volume events carry an Integer that drives the live waveform while recording.
            voiceLine.setVolume((Integer) event.getData());
        } else if (RecordingService.EVENT_RECORDED == event.getEventType()) {
            RecordingEventBusEntity eventBusEntity = (RecordingEventBusEntity) event.getData();
            mPath = eventBusEntity.getPath();
            mDuration = eventBusEntity.getTime();
            // A take under 2000 ms is not played back, though mPath and mDuration have already
            // been replaced by it; the screen goes back to recording.
            if (mDuration < 2000) {
                CustomToastUtil.showShort("少于2秒不能发送");
                nextStepLayout.setVisibility(View.INVISIBLE);
                recordingLayout.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                initProgressBar(45 * 1000);
                return;
            }
            // The long duration is cast to int to become the playback bar's max, which
            // addTime(true) uses for wrapping.
            initProgressBar((int) eventBusEntity.getTime());
            //开始播放
            mPlayingService.startPlaying(mPath);
            mPlaybackTimer = new RxTimer();
            // Ticks every 100 ms until cancelPlaybackTimer, driving the random waveform and the
            // looping progress.
            mPlaybackTimer.interval(100, (number) -> {
                randomVolume();
            });
        }
    }

    private void randomVolume() {
        // Math.random gives a level from 0 to 49, so the waveform is simulated rather than read
        // from the audio.
        voiceLine.setVolume((int) (Math.random() * 50));
        addTime(true);
    }

    @OnClick({R.id.back, R.id.recording, R.id.next_step, R.id.next_step_layout, R.id.recording_restart})
    public void onViewClicked(View view) {
        // Clicks on R.id.recording and R.id.next_step_layout match no case and do nothing.
        switch (view.getId()) {
            case R.id.back:
                // Playback and its timer are stopped before the screen closes.
                mPlayingService.stopPlaying();
                cancelPlaybackTimer();
                finish();
                break;
            case R.id.next_step:
                mPlayingService.stopPlaying();
                // Requests upload credentials for type "mp4". The reply arrives in showUpdateDes,
                // which uploads the file at mPath.
                mPresenter.getUpdateDes("mp4");
                cancelPlaybackTimer();
                finish();
                break;
            case R.id.recording_restart:
                // Returns to the recording controls with a cleared bar and time; the next recorded
                // event replaces mPath and mDuration.
                nextStepLayout.setVisibility(View.INVISIBLE);
                recordingLayout.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                initProgressBar(45 * 1000);
                time.setText("00:00");
                mPlayingService.stopPlaying();
                cancelPlaybackTimer();
                break;


        }
    }

    private void cancelPlaybackTimer() {
        // The playback timer only exists after a take of at least 2000 ms, so it may be null here.
        if (mPlaybackTimer != null) {
            mPlaybackTimer.cancel();
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the bindService call made in onCreate.
        unbindService(mPlayingServiceConnection);
        EventBusUtil.unregister(this);
        cancelPlaybackTimer();
        // A recording still running when the screen goes is stopped with its tick.
        mTimer.cancel();
        stop();
        super.onDestroy();
    }


    /**
     * Upload credentials returned by getUpdateDes. The callbacks read its auth, address and video
     * id.
     */
    private UpdataDesEntity mUploadInfo;

    @Override
    public void showUpdateDes(UpdataDesEntity updataDesEntity) {

        // Each call builds a new client. A token expiry leads back here through getUpdateDes,
        // which starts a fresh upload of mPath.
        uploader = new VODUploadClientImpl(getApplicationContext());
        mUploadInfo = updataDesEntity;
        // 开始上传
        uploader.init(callback);

        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");
        uploader.addFile(mPath, vodInfo);
        // Upload part size of 1024 * 256 = 262144 bytes.
        uploader.setPartSize(1024 * 256);
        uploader.start();
    }

    /**
     * Callbacks for the upload started in showUpdateDes. They all read mUploadInfo, so it must be
     * set before start().
     */
    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            // The uploaded object key goes with the credentials' video id to getVideoNotify, which
            // the presenter follows with publishing.
            String videoKey = info.getObject();
            mPresenter.getVideoNotify(mUploadInfo.getVideoId(), videoKey);

            LogUtil.debug(TAG, "call onUploadSucceed()");
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            Log.e("onfailed ------------", info.getFilePath() + " " + code + " " + message);
            CustomToastUtil.showShort("上传失败");
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            Log.e("onProgress ----------", info.getFilePath() + " " + uploadedSize + " " + totalSize);
        }

        @Override
        public void onUploadTokenExpired() {
            // 上传凭证过期了，此时需要从应用服务器端重新获取
            OSSLog.logError("onExpired ------------- ");
            // Fetches new credentials; showUpdateDes then rebuilds the client and starts again.
            mPresenter.getUpdateDes("mp4");
        }

        @Override
        public void onUploadRetry(String code, String message) {
            OSSLog.logError("onUploadRetry ------------- ");
        }

        @Override
        public void onUploadRetryResume() {
            OSSLog.logError("onUploadRetryResume ------------- ");
        }

        @Override
        public void onUploadStarted(UploadFileInfo info) {
            OSSLog.logError("onUploadStarted ------------- ");
            // The auth and address are supplied per file once the upload starts, taken from the
            // latest credentials.
            uploader.setUploadAuthAndAddress(info, mUploadInfo.getUploadAuth(),
                    mUploadInfo.getUploadAddress());
        }
    };


    @Override
    public void gotoActivity(String recordId) {
        // Closes any existing TikTokActivity so only the new one remains. It receives mRecordId, not
        // the recordId argument.
        ActivityManagerUtils.getInstance().finishActivity(TikTokActivity.class);
        Intent intent = new Intent(this, TikTokActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TikTokActivity.INTENT_RECORD_ID, mRecordId);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void gotoLoginActivity() {
        // The presenter calls this when publishing fails with code 900.
        LoginActivity.loginOutAndGotoActivity(getContext());
        finish();
    }
}
