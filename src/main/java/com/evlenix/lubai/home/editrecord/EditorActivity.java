/*
 * Stands in for the editor screen of the short-video recorder/editor SDK (filters, captions and
 * mixing music into the clip need its renderer and encoder, which cannot be had here). It shows the
 * clip's first frame and the music list from common/resource/music-list; a chosen track is only
 * shown, since nothing here can mix it in, so the clip keeps its own sound. "Publish" posts the clip
 * as a video comment on the record: upload credentials (data/video/create), VOD upload,
 * data/video/notify, then data/record/comment/create with the upload type, and the record opens
 * again in TikTokActivity.
 */
package com.evlenix.lubai.home.editrecord;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bumptech.glide.Glide;
import com.gago.common.base.BaseEntity;
import com.gago.tool.ActivityManagerUtils;
import com.gago.tool.DialogHelper;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.home.crop.VideoCropActivity;
import com.evlenix.lubai.home.editrecord.entity.MusicEntity;
import com.evlenix.lubai.home.media.MediaActivity;
import com.evlenix.lubai.home.publish.PublishContract;
import com.evlenix.lubai.home.publish.PublishPresenter;
import com.evlenix.lubai.home.publish.data.PublishRemoteDataSource;
import com.evlenix.lubai.home.publish.entity.PublishEntity;
import com.evlenix.lubai.home.publish.entity.UpdataDesEntity;
import com.evlenix.lubai.home.publish.entity.VideoNotifyEntity;
import com.evlenix.lubai.home.record.VideoRecordActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;
import com.evlenix.lubai.widget.CustomToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditorActivity extends AppBaseActivity implements PublishContract.View {

    private static final String TAG = "EditorActivity";

    private String mPath;
    private String mRecordId;
    private String mType;

    private PublishContract.Presenter mPresenter;
    private MusicContract.Presenter mMusicPresenter;
    private UpdataDesEntity mUploadInfo;
    private VODUploadClient mUploader;
    /**
     * Shown from the publish tap until the comment is posted or a step fails.
     */
    private ProgressDialog mProgress;

    private Button mPublish;
    private TextView mMusicTitle;
    private ListView mMusicList;
    private final List<MusicEntity.MusicListBean> mMusics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        measureTitleBarHeight(findViewById(R.id.rl_editor_title));
        findViewById(R.id.tv_editor_back).setOnClickListener(v -> finish());

        mPath = getIntent().getStringExtra(VideoRecordActivity.EXTRA_VIDEO_PATH);
        mRecordId = getIntent().getStringExtra(VideoRecordActivity.EXTRA_ID);
        mType = getIntent().getStringExtra(VideoRecordActivity.EXTRA_TYPE);

        ImageView cover = findViewById(R.id.img_editor_cover);
        Glide.with(this).load(Uri.fromFile(new File(mPath))).into(cover);

        mMusicTitle = findViewById(R.id.tv_editor_music);
        mMusicList = findViewById(R.id.lv_editor_music);
        mMusicList.setOnItemClickListener((parent, view, position, id) ->
                mMusicTitle.setText("配乐：" + mMusics.get(position).getName()));
        mPublish = findViewById(R.id.btn_editor_publish);
        mPublish.setOnClickListener(v -> publish());

        mPresenter = new PublishPresenter(this, new PublishRemoteDataSource());
        mMusicPresenter = new MusicPresenter(new MusicView(), new MusicRemoteDataSource());
        mMusicPresenter.getMusicData();
    }

    /**
     * Starts the chain; the credentials arrive in getUpdateDes.
     */
    private void publish() {
        mPublish.setEnabled(false);
        mProgress = DialogHelper.getProgressDialog(this, "评论发布中", false);
        mProgress.show();
        mPresenter.getUpdateDes("mp4");
    }

    private void stopProgress() {
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
        mPublish.setEnabled(true);
    }

    @Override
    public void getUpdateDes(UpdataDesEntity updataDesEntity) {
        mUploadInfo = updataDesEntity;
        mUploader = new VODUploadClientImpl(getApplicationContext());
        mUploader.init(mUploadCallback);
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(new File(mPath).getName());
        vodInfo.setDesc("评论");
        mUploader.addFile(mPath, vodInfo);
        mUploader.setPartSize(1024 * 256L);
        mUploader.start();
    }

    @Override
    public void getVideoNotify(VideoNotifyEntity videoNotifyEntity) {
        // The presenter's parameters are record id, video id and upload type, in that order.
        mPresenter.getPublishComment(mRecordId, videoNotifyEntity.getVideoId(), mType);
    }

    @Override
    public void getPublishComment(BaseEntity baseEntity) {
        stopProgress();
        gotoTikTokActivity();
    }

    /**
     * Not requested here: this screen publishes comments, PublishActivity publishes records.
     */
    @Override
    public void getPublish(PublishEntity publishEntity) {
    }

    /**
     * Not requested here: a comment has no case template.
     */
    @Override
    public void getTemplateDes(CreateEntity.CaseListBean caseListBean) {
    }

    @Override
    public void gotoLoginActivity() {
        LoginActivity.loginOutAndGotoActivity(getContext());
        finish();
    }

    @Override
    public void setPresenter(PublishContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The publish progress dialog already covers each request of the chain.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        stopProgress();
        CustomToastUtil.showShort(message);
    }

    /**
     * Closes the recording screens and the record's old page, then shows the record again with
     * the new comment.
     */
    private void gotoTikTokActivity() {
        ActivityManagerUtils manager = ActivityManagerUtils.getInstance();
        manager.finishActivity(TikTokActivity.class);
        manager.finishActivity(VideoRecordActivity.class);
        manager.finishActivity(MediaActivity.class);
        manager.finishActivity(VideoCropActivity.class);
        manager.finishActivity(EditMediaActivity.class);

        Intent intent = new Intent(this, TikTokActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TikTokActivity.INTENT_RECORD_ID, Integer.parseInt(mRecordId));
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

    private final VODUploadCallback mUploadCallback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            mPresenter.getVideoNotify(mUploadInfo.getVideoId(), info.getObject());
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            Log.e(TAG, "upload failed: " + code + " " + message);
            stopProgress();
            CustomToastUtil.showShort("视频上传失败");
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            if (mProgress != null && totalSize > 0) {
                mProgress.setMessage("视频上传中 " + uploadedSize * 100 / totalSize + "%");
            }
        }

        /**
         * As on the publish screen: fresh credentials start the upload again.
         */
        @Override
        public void onUploadTokenExpired() {
            mPresenter.getUpdateDes("mp4");
        }

        @Override
        public void onUploadRetry(String code, String message) {
            Log.w(TAG, "upload retry: " + code + " " + message);
        }

        @Override
        public void onUploadRetryResume() {
            Log.w(TAG, "upload retry resumed");
        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            mUploader.setUploadAuthAndAddress(uploadFileInfo, mUploadInfo.getUploadAuth(),
                    mUploadInfo.getUploadAddress());
        }
    };

    /**
     * Receives the music list; a separate object, because this screen is the publish view.
     */
    private class MusicView implements MusicContract.View {

        @Override
        public void getMusicData(MusicEntity entity) {
            mMusics.clear();
            if (entity.getMusicList() != null) {
                mMusics.addAll(entity.getMusicList());
            }
            List<String> names = new ArrayList<>();
            for (MusicEntity.MusicListBean music : mMusics) {
                names.add(music.getName());
            }
            mMusicList.setAdapter(new ArrayAdapter<>(EditorActivity.this,
                    android.R.layout.simple_list_item_single_choice, names));
        }

        @Override
        public void setPresenter(MusicContract.Presenter presenter) {
            mMusicPresenter = presenter;
        }

        /**
         * The list loads under the clip without a dialog.
         */
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showMessage(String message) {
            CustomToastUtil.showShort(message);
        }
    }
}
