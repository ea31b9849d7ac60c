/*
 * Screen for an order that is being recorded. Submit opens a single-video picker limited to clips
 * of 10 to 60 seconds. For the chosen file, metadata probing and the upload to OSS storage start
 * together. The video URL and metadata are sent through MakingOrderPresenter only when both are
 * ready, whichever finishes first. Once the server accepts them, gotoActivity opens the next order
 * screen and closes this one.
 */
package com.evlenix.lubai.order.received.making;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evlenix.lubai.R;
import com.evlenix.lubai.main.data.entity.OssConfigManager;
import com.evlenix.lubai.order.BaseOrderDetailsActivity;
import com.evlenix.lubai.order.GoToOrderActivity;
import com.evlenix.lubai.order.received.making.data.MakingOrderRemoteDataSource;
import com.evlenix.lubai.util.OssManager;
import com.evlenix.lubai.util.media.MediaInfoEntity;
import com.evlenix.lubai.util.media.MediaInfoManager;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Des：录制中
 */
public class MakingOrderDetailsActivity extends BaseOrderDetailsActivity implements
        MakingOrderContract.View, View.OnClickListener {

    private Button submit;
    private MakingOrderPresenter mPresenter;
    /**
     * Null until the upload succeeds; it is reset on each new pick.
     */
    private String videoUrl;
    /**
     * Null until probing reports; it is reset on each new pick.
     */
    private MediaInfoEntity mMediaInfoEntity;
    private long mTotalSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter registers itself back through setPresenter, which does nothing here, so
        // this field is the activity's only reference to it.
        mPresenter = new MakingOrderPresenter(this, new MakingOrderRemoteDataSource());

        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_making_details;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                selectVideo();
                break;
        }
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        // The picker's result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//视频
                .selectionMode(PictureConfig.SINGLE)//单选
                .previewVideo(true)//是否可预览视频
                .videoMaxSecond(60)//显示多少秒以内的视频
                .videoMinSecond(10)//显示多少秒以上的视频
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, so no loading dialog is shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 视频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 取原始路径
                    String videoPath = selectList.get(0).getPath();
                    // Probing and upload start together. The video info is submitted by whichever
                    // of the two finishes last, as it needs both mMediaInfoEntity and videoUrl.
                    mMediaInfoEntity = null;
                    videoUrl = null;
                    // The dialog is hidden only by the upload callbacks, on success or failure,
                    // and not by probing.
                    showLoading();
                    getVideoInfo(videoPath);
                    upload(videoPath);
                    break;
            }
        }
    }

    private void getVideoInfo(String videoPath) {
        MediaInfoManager mediaInfoManager = new MediaInfoManager();
        mediaInfoManager.getMediaMetadata(videoPath);
        mediaInfoManager.setOnProgressCallBack(mediaInfo -> {
            mMediaInfoEntity = mediaInfo;
            // Submits only if the upload has already set videoUrl; otherwise the upload callback
            // submits.
            if (videoUrl != null) {
                submitVideoInfoToServer();
            }
        });
    }

    private void upload(String videoPath) {
        OssManager ossManager = OssManager.getInstance();
        long uploadTime = System.currentTimeMillis();
        ossManager.uploadFileVideo(uploadTime, videoPath);
        // The listener is set on the shared OssManager after the upload starts, replacing any
        // earlier listener.
        ossManager.setOnUploadFile(new OssManager.OnUploadFileCallBack() {
            @Override
            public void onUploadFileSuccess(String filePath) {
                // The URL is built from the endpoint and uploadTime, not from the filePath
                // argument.
                videoUrl = "http://" + OssConfigManager.getInstance().getOssConfig().getEndpoint() + "/" + uploadTime + ".mp4";
                // Submits only if probing has already set mMediaInfoEntity.
                if (mMediaInfoEntity != null) {
                    submitVideoInfoToServer();
                }
                CustomToastUtil.showShort("上传成功");
                // The dialog closes when the upload ends, even while the info submission is still
                // in progress.
                hideLoading();
            }

            @Override
            public void onUploadFileFailed(String message) {
                // After a failure videoUrl stays null, so a later probe result does not submit
                // anything.
                CustomToastUtil.showShort("上传失败");
                hideLoading();
            }
        });
    }

    /**
     * Needs both videoUrl and mMediaInfoEntity to be set; the two callbacks call this only after
     * checking the other value.
     */
    private void submitVideoInfoToServer() {
        mPresenter.uploadVideos(
                getOrderNumber(),
                videoUrl,
                String.valueOf(mMediaInfoEntity.getDuration()),
                String.valueOf(mMediaInfoEntity.getWidth()),
                String.valueOf(mMediaInfoEntity.getHeight()),
                String.valueOf(mMediaInfoEntity.getBitRate())
        );
    }

    @Override
    protected void onDestroy() {
        // The shared OssManager would otherwise keep this screen's listener past its end.
        OssManager.getInstance().setOnUploadFile(null);
        super.onDestroy();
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
    public void showMessage(String msg) {
        CustomToastUtil.showShort(msg);
    }

    @Override
    public void gotoActivity() {
        // The video is in: the order now waits for review (list state 5).
        GoToOrderActivity.goToActivity(getContext(), getOrderNumber(), 5, false);
        finish();
    }

    /**
     * Left empty; mPresenter is assigned directly in onCreate.
     */
    @Override
    public void setPresenter(MakingOrderContract.Presenter presenter) {

    }
}
