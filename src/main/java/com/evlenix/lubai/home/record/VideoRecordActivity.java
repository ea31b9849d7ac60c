/*
 * Stands in for the recorder screen of the short-video recorder/editor SDK (a camera and encoder
 * that cannot be had here). It records through the system camera (MediaStore.ACTION_VIDEO_CAPTURE,
 * limited to the maximum duration) or sends the user to the album (MediaActivity), copies the clip
 * into the app's files and hands the file on: a record goes to PublishActivity, a video
 * comment (type "2") to EditorActivity. It also holds the helpers the other stand-in screens of
 * the chain share (extras, copying, duration, next screen).
 */
package com.evlenix.lubai.home.record;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.aliyun.record.LuBaiParam;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.home.editrecord.EditorActivity;
import com.evlenix.lubai.home.media.MediaActivity;
import com.evlenix.lubai.home.publish.PublishActivity;
import com.evlenix.lubai.permissions.PermissionUtils;
import com.evlenix.lubai.widget.CustomToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoRecordActivity extends AppBaseActivity {

    /** Template id of a record, or record id of a comment. */
    public static final String EXTRA_ID = "intent_id";
    /** Upload type: "1" a record, "2" a video comment. */
    public static final String EXTRA_TYPE = "intent_type";
    public static final String EXTRA_VIDEO_PATH = "intent_video_path";
    public static final String EXTRA_MAX_DURATION = "intent_max_duration";
    public static final String EXTRA_MIN_DURATION = "intent_min_duration";
    public static final String EXTRA_MIN_CROP_DURATION = "intent_min_crop_duration";
    public static final String EXTRA_OUTPUT_PATH = "intent_output_path";
    public static final String TYPE_COMMENT = "2";

    private static final int REQUEST_RECORD = 1001;

    private int mMaxDuration;
    private int mMinDuration;
    private Disposable mCopy;

    /**
     * Opens the recorder. id is the case (template) id of a record or the record id of a comment;
     * type is the upload type that also decides where the clip goes.
     */
    public static void startRecord(Activity activity, LuBaiParam param, String id, String type) {
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        putParam(intent, param);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Puts the parts of the recorder settings that the stand-in screens use into the intent.
     */
    public static void putParam(Intent intent, LuBaiParam param) {
        intent.putExtra(EXTRA_MAX_DURATION, param.getMaxDuration());
        intent.putExtra(EXTRA_MIN_DURATION, param.getMinDuration());
        intent.putExtra(EXTRA_MIN_CROP_DURATION, param.getMinCropDuration());
        intent.putExtra(EXTRA_OUTPUT_PATH, param.getVideoOutputPath());
    }

    /**
     * Copies the video behind uri into the output file on an I/O thread; the path of the copy is
     * delivered on the main thread.
     */
    public static Observable<String> copyVideo(Context context, Uri uri, String outputPath) {
        Context appContext = context.getApplicationContext();
        return Observable.fromCallable(() -> copy(appContext, uri, outputPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes to the output file named by the recorder settings, or to a new file in the app's
     * files directory when none is named.
     */
    private static String copy(Context context, Uri uri, String outputPath) throws IOException {
        File file = TextUtils.isEmpty(outputPath)
                ? new File(context.getFilesDir(), System.currentTimeMillis() + ".mp4")
                : new File(outputPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * The clip's length in milliseconds, or -1 when it cannot be read.
     */
    public static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }

    /**
     * Hands the finished clip on: a video comment to the editor, a record to the publish screen
     * (file, case id, upload type).
     */
    public static void gotoNext(Activity activity, String path) {
        Intent source = activity.getIntent();
        String type = source.getStringExtra(EXTRA_TYPE);
        Intent intent;
        if (TYPE_COMMENT.equals(type)) {
            intent = new Intent(activity, EditorActivity.class);
            intent.putExtras(source);
            intent.putExtra(EXTRA_VIDEO_PATH, path);
        } else {
            intent = new Intent(activity, PublishActivity.class);
            intent.putExtra(PublishActivity.FILENAME, path);
            intent.putExtra("caseId", source.getStringExtra(EXTRA_ID));
            intent.putExtra(PublishActivity.INTENT_KEY_UPDATETYPE, type);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        measureTitleBarHeight(findViewById(R.id.rl_video_record_title));
        mMaxDuration = getIntent().getIntExtra(EXTRA_MAX_DURATION, 0);
        mMinDuration = getIntent().getIntExtra(EXTRA_MIN_DURATION, 0);

        TextView hint = findViewById(R.id.tv_video_record_hint);
        hint.setText("录制时长 " + mMinDuration / 1000 + "~" + mMaxDuration / 1000 + " 秒");
        findViewById(R.id.tv_video_record_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_video_record_start).setOnClickListener(v -> record());
        findViewById(R.id.btn_video_record_album).setOnClickListener(v ->
                startActivity(new Intent(this, MediaActivity.class).putExtras(getIntent())));
    }

    /**
     * The system camera needs the app's camera permission when the app declares it; the comment
     * sheet opens this screen without asking, so it is asked here.
     */
    private void record() {
        PermissionUtils.requestLaunchCamera(getRxPermissions(), new PermissionUtils.RequestPermission() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                if (mMaxDuration > 0) {
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mMaxDuration / 1000);
                }
                try {
                    startActivityForResult(intent, REQUEST_RECORD);
                } catch (ActivityNotFoundException e) {
                    CustomToastUtil.showShort("没有可用的相机");
                }
            }

            @Override
            public void onFailure(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                CustomToastUtil.showShort("录制需要打开相机的权限");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RECORD || resultCode != RESULT_OK) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            CustomToastUtil.showShort("未获取到录制的视频");
            return;
        }
        showLoadingDialog();
        mCopy = copyVideo(this, uri, getIntent().getStringExtra(EXTRA_OUTPUT_PATH)).subscribe(path -> {
            hideLoadingDialog();
            long duration = readDuration(path);
            if (duration >= 0 && duration < mMinDuration) {
                new File(path).delete();
                CustomToastUtil.showShort("录制时间不能少于" + mMinDuration / 1000 + "秒");
                return;
            }
            gotoNext(this, path);
        }, error -> {
            hideLoadingDialog();
            CustomToastUtil.showShort("视频保存失败");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCopy != null) {
            mCopy.dispose();
        }
    }
}
