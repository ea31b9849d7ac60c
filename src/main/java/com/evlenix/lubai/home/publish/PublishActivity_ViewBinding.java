/*
 * Connects PublishActivity's annotated fields to the views in its layout and routes clicks on six
 * of them to onViewClicked. The constructor looks up each id under the given root view, checks the
 * view's type and stores it in the activity's field. Views that handle clicks are also kept here
 * so that unbind can detach their listeners. unbind clears every field and listener and may run
 * only once.
 */
package com.evlenix.lubai.home.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private PublishActivity target;

    /**
     * Click views are kept so that unbind can remove the listeners, which hold a reference to the
     * activity.
     */
    private View imgBackClickView;
    private View btnSureClickView;
    private View llReadClickView;
    private View llShowClickView;
    private View cardViewClickView;
    private View tvReadUserInfoClickView;

    @UiThread
    public PublishActivity_ViewBinding(PublishActivity activity) {
        // Uses the window's decor view as the root for all id lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source; the quoted description is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // The debouncing listener ignores a click that follows too closely on another debounced
        // click before it forwards the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Finds the view and casts it to the given type, throwing if it is missing or of another
        // type.
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", LinearLayout.class);
        target.btnRead = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btnRead'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onViewClicked'");
        target.llRead = Utils.castView(view, R.id.ll_read, "field 'llRead'", LinearLayout.class);
        llReadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.btnShow = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btnShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onViewClicked'");
        target.llShow = Utils.castView(view, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        llShowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'onViewClicked'");
        target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", CardView.class);
        cardViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
        target.imageBottom = Utils.findRequiredViewAsType(source, R.id.image_bottom, "field 'imageBottom'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_read_user_info, "field 'tvReadUserInfo' and method 'onViewClicked'");
        target.tvReadUserInfo = Utils.castView(view, R.id.tv_read_user_info, "field 'tvReadUserInfo'", CustomTextView.class);
        tvReadUserInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.imgBack = null;
            target.etDes = null;
            target.tvRead = null;
            target.btnSure = null;
            target.activityPublish = null;
            target.btnRead = null;
            target.llRead = null;
            target.btnShow = null;
            target.llShow = null;
            target.cardView = null;
            target.rlTitle = null;
            target.tvTitle = null;
            target.imageTop = null;
            target.imageBottom = null;
            target.tvTag = null;
            target.tvReadUserInfo = null;

            // Detaching the listeners stops the views from calling into the activity after
            // unbinding.
            imgBackClickView.setOnClickListener(null);
            imgBackClickView = null;
            btnSureClickView.setOnClickListener(null);
            btnSureClickView = null;
            llReadClickView.setOnClickListener(null);
            llReadClickView = null;
            llShowClickView.setOnClickListener(null);
            llShowClickView = null;
            cardViewClickView.setOnClickListener(null);
            cardViewClickView = null;
            tvReadUserInfoClickView.setOnClickListener(null);
            tvReadUserInfoClickView = null;
        }
    }
}
