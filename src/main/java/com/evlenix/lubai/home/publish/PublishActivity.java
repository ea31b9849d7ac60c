/*
 * Runs the screen that publishes a recorded local video with a short description. The intent gives
 * the file path, the case id and the upload type; the screen shows the local file and the case's
 * template, then waits for the confirm button. After validation, the presenter fetches upload
 * credentials, and getUpdateDes starts a VOD upload. The upload callback then drives the chain in
 * order: it notifies the server of the uploaded video, publishes the case with the description and
 * flags, and opens TikTokActivity. The uploader, uploadInfo and progressDialog fields are shared
 * between these asynchronous steps.
 */
package com.evlenix.lubai.home.publish;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gago.common.base.BaseEntity;
import com.gago.tool.ActivityManagerUtils;
import com.gago.tool.DialogHelper;
import com.evlenix.lubai.R;
import com.evlenix.lubai.aliyun.record.FastClickUtil;
import com.evlenix.lubai.aliyun.record.ToastUtils;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.home.create.CreateActivity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.home.crop.VideoCropActivity;
import com.evlenix.lubai.home.media.MediaActivity;
import com.evlenix.lubai.home.publish.data.PublishRemoteDataSource;
import com.evlenix.lubai.home.publish.entity.PublishEntity;
import com.evlenix.lubai.home.publish.entity.UpdataDesEntity;
import com.evlenix.lubai.home.publish.entity.VideoNotifyEntity;
import com.evlenix.lubai.home.record.VideoRecordActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.preview.PreviewActivity;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;
import com.evlenix.lubai.web.WebActivity;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class PublishActivity extends AppBaseActivity implements PublishContract.View {
    /**
     * Intent key for the local video path, which is used as the thumbnail source, the upload
     * source and the preview's cover and video.
     */
    public static final String FILENAME = "filename";
    public static final String INTENT_KEY_UPDATETYPE = "updateType";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_read)
    CustomTextView tvRead;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.activity_publish)
    LinearLayout activityPublish;
    @BindView(R.id.btn_read)
    TextView btnRead;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.btn_show)
    TextView btnShow;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private PublishContract.Presenter mPresenter;
    private RequestManager requestManager;
    /**
     * Latest credentials reply; its video id is sent on upload success, and its auth and address
     * are applied when the upload starts.
     */
    private UpdataDesEntity uploadInfo;
    private VODUploadClient uploader;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.image_top)
    ImageView imageTop;
    @BindView(R.id.image_bottom)
    ImageView imageBottom;
    @BindView(R.id.tv_tag)
    CustomTextView tvTag;
    /**
     * "1" or "0", toggled by ll_show and sent unchanged as the isPublish argument of the publish
     * request.
     */
    private String isPublish = "0";
    /**
     * Agreement checkbox state, "1" or "0"; confirm stops with a toast while it is "0".
     */
    private String isRead = "0";
    private String filename;
    @BindView(R.id.tv_read_user_info)
    CustomTextView tvReadUserInfo;


    private String caseId;
    private String describe;
    /**
     * Null until the first onUploadStarted; showMessage checks for null, but getPublish and
     * getVideoNotify do not.
     */
    private ProgressDialog progressDialog;
    private String uploadType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PublishPresenter's constructor calls setPresenter, which stores the same instance; this
        // must run before initData, which calls the presenter.
        mPresenter = new PublishPresenter(this, new PublishRemoteDataSource());
        setContentView(R.layout.activity_publish);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        measureTitleBarHeight(rlTitle);
        initView();
        initData();
    }

    private void initView() {
        //设置光标为不显示
        etDes.setCursorVisible(false);
        //实现点击变为可显示
        etDes.setOnClickListener(view -> etDes.setCursorVisible(true));
    }

    /**
     * filename must be present in the intent, since new File(null) throws NullPointerException
     * before anything is loaded.
     */
    private void initData() {
        filename = getIntent().getStringExtra(FILENAME);
        caseId = getIntent().getStringExtra("caseId");
        uploadType = getIntent().getStringExtra(INTENT_KEY_UPDATETYPE);
        Uri uri = Uri.fromFile(new File(filename));
        requestManager = Glide.with(this);
        requestManager.load(uri).into(imageBottom);
        // The template reply fills imageTop and tvTag in getTemplateDes.
        mPresenter.getTemplateDes(caseId);
    }


    @Override
    public void setPresenter(PublishContract.Presenter presenter) {
        this.mPresenter = presenter;

    }

    @Override
    public void showMessage(String message) {
        // Any failure message ends the upload chain, so the upload dialog is closed first if one
        // exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        CustomToastUtil.showShort(message);
    }

    /**
     * Runs when upload credentials arrive. Each call builds a new client, so a credential refresh
     * starts a fresh upload of the same file. uploadInfo is kept for onUploadStarted and
     * onUploadSucceed.
     */
    @Override
    public void getUpdateDes(UpdataDesEntity updataDesEntity) {
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploadInfo = updataDesEntity;
        uploader.init(callback);

        VodInfo vodInfo = new VodInfo();
        // Fixed title and description for the upload record; the user's text is sent later, with
        // the publish request.
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");

        // The file must be queued before start; start triggers onUploadStarted, which sets the
        // credentials on this file.
        uploader.addFile(filename, vodInfo);
        // Upload part size of 256 KiB, which is 1024 × 256 = 262144 bytes.
        uploader.setPartSize(1024 * 256L);
        uploader.start();

    }

    @Override
    public void getPublishComment(BaseEntity baseEntity) {

    }

    @Override
    public void getVideoNotify(VideoNotifyEntity videoNotifyEntity) {
        // The text is read again after the upload, so edits made during the upload are what gets
        // published. Over 35 characters stops here with a toast and closes the upload dialog,
        // after the video was already uploaded.
        describe = etDes.getText().toString();
        MobclickAgent.onEvent(getContext(), "demo_make_edit_textarea");
        if (describe.length() > 35) {
            progressDialog.dismiss();
            ToastUtils.show(this, "最多35个字");
            return;
        }
        mPresenter.getPublish(caseId, videoNotifyEntity.getVideoId(),
                describe, isPublish, uploadType);
    }

    @Override
    public void getPublish(PublishEntity publishEntity) {
        // Navigation happens only while the upload dialog is showing. If a failure message
        // dismissed it in between, the result is dropped. progressDialog must be non-null here.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            gotoTikTokActivity(publishEntity.getId());
        }
    }

    @Override
    public void getTemplateDes(CreateEntity.CaseListBean caseListBean) {
        // The template's video URL is handed to Glide as the source of the top image.
        requestManager.load(caseListBean.getVideoUrl()).into(imageTop);
        tvTag.setText(caseListBean.getCategory());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void gotoLoginActivity() {
        LoginActivity.loginOutAndGotoActivity(getContext());
        finish();
    }

    /**
     * Closes the screens of the record-and-create flow, this one included, then opens
     * TikTokActivity with the published record id.
     */
    private void gotoTikTokActivity(int id) {
        ActivityManagerUtils.getInstance().finishActivity(CreateActivity.class);
        ActivityManagerUtils.getInstance().finishActivity(VideoRecordActivity.class);
        ActivityManagerUtils.getInstance().finishActivity(VideoCropActivity.class);
        ActivityManagerUtils.getInstance().finishActivity(MediaActivity.class);
        ActivityManagerUtils.getInstance().finishActivity(PublishActivity.class);

        Intent gotoTikTokActivity = new Intent(this, TikTokActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TikTokActivity.INTENT_RECORD_ID, id);
        gotoTikTokActivity.putExtras(bundle);
        startActivity(gotoTikTokActivity);
    }

    /**
     * 登录
     */
    private boolean gotoLogin() {
        if (!UserInfoManager.getInstance().isLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.img_back, R.id.ll_read,
            R.id.btn_sure, R.id.card_view, R.id.ll_show, R.id.tv_read_user_info})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                MobclickAgent.onEvent(getContext(), "demo_make_edit_back");
                finish();
                break;
            case R.id.ll_read:
                // Each tap flips between "0" and "1" and swaps the checkbox image to match.
                if (isRead.equals("0")) {
                    isRead = "1";
                    btnRead.setBackgroundResource(R.mipmap.ic_checkbox_active);
                } else {
                    isRead = "0";
                    btnRead.setBackgroundResource(R.mipmap.ic_checkbox_normal);
                }
                break;
            case R.id.ll_show:
                if (isPublish.equals("0")) {
                    isPublish = "1";
                    btnShow.setBackgroundResource(R.mipmap.ic_checkbox_active);
                } else {
                    isPublish = "0";
                    btnShow.setBackgroundResource(R.mipmap.ic_checkbox_normal);
                }
                break;
            case R.id.btn_sure:
                MobclickAgent.onEvent(getContext(), "demo_make_edit_release");
                if (gotoLogin()) return;
                if (isRead.equals("0")) {
                    CustomToastUtil.showShort("请阅读并同意用户协议");
                    return;
                }
                boolean isEmpty = TextUtils.isEmpty(etDes.getText().toString());
                // An empty caseId also stops here with the same "add description" toast.
                if (TextUtils.isEmpty(caseId) || isEmpty) {
                    CustomToastUtil.showShort("请添加描述");
                    return;
                }
                int counts = etDes.getText().toString().length();
                // Accepts 1 to 25 characters.
                if (counts <= 0 || counts > 25) {
                    CustomToastUtil.showShort("字数限制25");
                    return;
                }
                // The fast-click check comes after validation, so a rapid second tap cannot
                // request credentials twice.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Starts the chain: credentials for an "mp4" video, then getUpdateDes, the upload,
                // the notify step and the publish step.
                mPresenter.getUpdateDes("mp4");

                break;
            case R.id.card_view:
                MobclickAgent.onEvent(getContext(), "demo_comment_release_video");
                Intent intent = new Intent(this, PreviewActivity.class);
                Bundle bundle = new Bundle();
                // caseId must be a decimal integer here, or Integer.valueOf throws
                // NumberFormatException.
                bundle.putInt(PreviewActivity.INTENT_RECORD_ID, Integer.valueOf(caseId));
                bundle.putString(PreviewActivity.INTENT_DESCRIPTION, etDes.getText().toString());
                // The local file serves as both the cover and the video of the preview.
                bundle.putString(PreviewActivity.INTENT_COVER_URL, filename);
                bundle.putString(PreviewActivity.INTENT_VIDEO_URL, filename);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_read_user_info://用户协议
                WebActivity.show(this,"https://www.app-host.example/user-agreement.html","用户协议");
                break;
            default:


        }

    }

    /**
     * Created with the activity instance and passed to each new uploader in getUpdateDes; its
     * methods drive the rest of the publish chain.
     */
    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            // The uploaded object's name is sent as the video URL, together with the video id from
            // the credentials.
            String videoUrl = info.getObject();
            mPresenter.getVideoNotify(uploadInfo.getVideoId(), videoUrl);
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            Log.e("onfailed ------------", info.getFilePath() + " " + code + " " + message);
            // progressDialog was created in onUploadStarted. The publish chain stops here, with a
            // message to the user.
            showMessage("上传失败");
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            // Progress is only logged; the dialog shows no percentage.
            Log.e("onProgress ----------", info.getFilePath() + " " + uploadedSize + " " + totalSize);
        }

        @Override
        public void onUploadTokenExpired() {
            OSSLog.logError("onExpired ------------- ");
            // Requests new credentials; the reply goes through getUpdateDes again.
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
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            OSSLog.logError("onUploadStarted ------------- ");
            // Credentials are set on the file at start, from the latest getUpdateDes reply. The
            // progress dialog is not cancelable; it closes on failure, on a server message or on
            // publish. A restart after a token refresh closes the dialog of the earlier start.
            uploader.setUploadAuthAndAddress(uploadFileInfo, uploadInfo.getUploadAuth(), uploadInfo.getUploadAddress());
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = DialogHelper.getProgressDialog(PublishActivity.this, "视频上传中", false);
            progressDialog.show();
        }
    };


}
