/*
 * Stands in for the crop screen of the short-video recorder/editor SDK (trimming needs its encoder,
 * which cannot be had here). It shows the chosen clip's first frame and length and hands the whole
 * clip on (a record to PublishActivity, a video comment to EditorActivity). As nothing can be cut,
 * a clip outside the allowed length (minimum crop duration to maximum duration) is refused.
 */
package com.evlenix.lubai.home.crop;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.home.record.VideoRecordActivity;
import com.evlenix.lubai.widget.CustomToastUtil;

import java.io.File;
import java.util.Locale;

public class VideoCropActivity extends AppBaseActivity {

    private String mPath;
    private long mDuration;
    private int mMinDuration;
    private int mMaxDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_crop);
        measureTitleBarHeight(findViewById(R.id.rl_video_crop_title));
        findViewById(R.id.tv_video_crop_back).setOnClickListener(v -> finish());

        mPath = getIntent().getStringExtra(VideoRecordActivity.EXTRA_VIDEO_PATH);
        mMinDuration = getIntent().getIntExtra(VideoRecordActivity.EXTRA_MIN_CROP_DURATION, 0);
        mMaxDuration = getIntent().getIntExtra(VideoRecordActivity.EXTRA_MAX_DURATION, 0);
        mDuration = VideoRecordActivity.readDuration(mPath);

        ImageView cover = findViewById(R.id.img_video_crop_cover);
        Glide.with(this).load(Uri.fromFile(new File(mPath))).into(cover);
        TextView duration = findViewById(R.id.tv_video_crop_duration);
        String range = "可用 " + mMinDuration / 1000 + "~" + mMaxDuration / 1000 + " 秒";
        duration.setText(mDuration >= 0
                ? String.format(Locale.CHINA, "时长 %.1f 秒，%s", mDuration / 1000f, range)
                : "时长未知，" + range);
        findViewById(R.id.btn_video_crop_next).setOnClickListener(v -> next());
    }

    private void next() {
        if (mDuration >= 0 && (mDuration < mMinDuration || (mMaxDuration > 0 && mDuration > mMaxDuration))) {
            CustomToastUtil.showShort("请选择" + mMinDuration / 1000 + "~" + mMaxDuration / 1000 + "秒的视频");
            return;
        }
        VideoRecordActivity.gotoNext(this, mPath);
    }
}
