/*
 * Stands in for the splice-import screen of the short-video recorder/editor SDK (its multi-clip
 * picker and encoder cannot be had here, so one clip is taken). Opened from a record's comment
 * sheet, it picks a clip as the album screen does and hands it to VideoCropActivity as a video
 * comment (type "2") on that record, which then goes on to EditorActivity.
 */
package com.evlenix.lubai.home.editrecord;

import android.app.Activity;
import android.content.Intent;

import com.evlenix.lubai.aliyun.record.LuBaiParam;
import com.evlenix.lubai.home.media.MediaActivity;
import com.evlenix.lubai.home.record.VideoRecordActivity;

public class EditMediaActivity extends MediaActivity {

    /**
     * Opens the import for a video comment on the record recordId.
     */
    public static void startImport(Activity activity, LuBaiParam param, String recordId) {
        Intent intent = new Intent(activity, EditMediaActivity.class);
        VideoRecordActivity.putParam(intent, param);
        intent.putExtra(VideoRecordActivity.EXTRA_ID, recordId);
        intent.putExtra(VideoRecordActivity.EXTRA_TYPE, VideoRecordActivity.TYPE_COMMENT);
        activity.startActivity(intent);
    }
}
