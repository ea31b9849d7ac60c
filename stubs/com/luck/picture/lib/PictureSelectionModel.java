// Stand-in for PictureSelector 2.x's PictureSelectionModel (not served in an android.support build by
// any registry): the fluent pick request, handed to the system's own picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * A pick request. {@link #forResult(int)} starts the system picker (ACTION_GET_CONTENT, or
 * ACTION_PICK on the media store when nothing handles that) for the asked mime type; the result
 * comes back to the activity's onActivityResult and is read with
 * {@link PictureSelector#obtainMultipleResult(Intent)}. The system picker has no duration limits or
 * preview switch, so those settings are kept on the request only.
 */
public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mMimeType;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private boolean mPreviewVideo;
    private int mVideoMaxSecond;
    private int mVideoMinSecond;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    /** {@link PictureConfig#SINGLE} or {@link PictureConfig#MULTIPLE}. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        mPreviewVideo = previewVideo;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        mVideoMaxSecond = videoMaxSecond;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        mVideoMinSecond = videoMinSecond;
        return this;
    }

    /** Opens the system picker; its answer comes back under {@code requestCode}. */
    public void forResult(int requestCode) {
        String type = PictureMimeType.toMimeType(mMimeType);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(type)
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_PICK, mMimeType == PictureMimeType.TYPE_VIDEO
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == PictureConfig.MULTIPLE);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
