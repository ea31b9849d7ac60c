/*
 * Card view that inflates a layout with three image slots and fills them from URLs through Glide.
 * The constructors inflate the layout and bind the image views first, then create a Glide request
 * manager tied to the given context. setData then starts one load per slot, so it must be called
 * after construction.
 */
package com.evlenix.lubai.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evlenix.lubai.R;

public class CustomCaseView extends CardView {
    ImageView imgTop, imgBottom, imgUser;
    private final RequestManager requestManager;

    public CustomCaseView(@NonNull Context context) {
        super(context);
        initView();
        requestManager = Glide.with(context);
    }

    public CustomCaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        requestManager = Glide.with(context);
    }

    private void initView() {
        View v = inflate(getContext(), R.layout.view_case_custom, this);
        imgTop = v.findViewById(R.id.image_top);
        imgBottom = v.findViewById(R.id.image_bottom);
        imgUser = v.findViewById(R.id.img_comment_url);
    }

    /**
     * Each URL goes to one slot, in order: the top image, the video cover, then the commenter
     * image.
     */
    public void setData(String imgTopUrl, String videoCoverUrl, String userCommentUrl) {
        requestManager.load(imgTopUrl).into(imgTop);
        requestManager.load(videoCoverUrl).into(imgBottom);
        requestManager.load(userCommentUrl).into(imgUser);
    }
}
