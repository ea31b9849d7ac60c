/*
 * Stands in for the album screen of the short-video recorder/editor SDK (its own media grid and
 * decoder cannot be had here). It lets the system pick a clip (ACTION_GET_CONTENT, video/*), copies
 * it into the app's files and hands it to VideoCropActivity with the recorder's extras. A
 * cancelled pick closes the screen.
 */
package com.evlenix.lubai.home.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.home.crop.VideoCropActivity;
import com.evlenix.lubai.home.record.VideoRecordActivity;
import com.evlenix.lubai.widget.CustomToastUtil;

import io.reactivex.disposables.Disposable;

public class MediaActivity extends AppBaseActivity {

    private static final int REQUEST_PICK = 1002;

    private Disposable mCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        measureTitleBarHeight(findViewById(R.id.rl_media_title));
        findViewById(R.id.tv_media_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            pick();
        }
    }

    private void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            CustomToastUtil.showShort("没有可用的相册");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            finish();
            return;
        }
        showLoadingDialog();
        mCopy = VideoRecordActivity.copyVideo(this, uri,
                getIntent().getStringExtra(VideoRecordActivity.EXTRA_OUTPUT_PATH)).subscribe(path -> {
            hideLoadingDialog();
            Intent intent = new Intent(this, VideoCropActivity.class);
            intent.putExtras(getIntent());
            intent.putExtra(VideoRecordActivity.EXTRA_VIDEO_PATH, path);
            startActivity(intent);
        }, error -> {
            hideLoadingDialog();
            CustomToastUtil.showShort("视频读取失败");
            finish();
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
