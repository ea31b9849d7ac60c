/*
 * Wires LoginActivity's annotated view fields and its single click handler to the inflated layout.
 * The constructor finds each required view by id, casts it to the field's type and assigns it on
 * the target. Five of the views (tv_bottom_left, tv_bottom_right, ll_login, img_back, btn_read)
 * also get a debouncing click listener that calls onViewClicked, which then branches on the view
 * id. Those five are kept in private fields so unbind can clear their listeners after nulling the
 * target's fields.
 */
package com.evlenix.lubai.oldlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private LoginActivity target;

    private View viewTvBottomLeft;
    private View viewTvBottomRight;
    private View viewLlLogin;
    private View viewBtnRead;
    private View viewImgBack;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the layout must already be set. LoginActivity
        // binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Views that need only a field are found and cast in one step. A missing id or a wrong
        // type raises an error that names the field from the description string.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onViewClicked'");
        target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", CustomTextView.class);
        viewTvBottomLeft = view;
        // All five listeners call the same onViewClicked. A new clickable view therefore needs
        // both a listener here and a matching case in that switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onViewClicked'");
        target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", CustomTextView.class);
        viewTvBottomRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
        target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        viewLlLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWeiXinState = Utils.findRequiredViewAsType(source, R.id.tv_wei_xin_state, "field 'tvWeiXinState'", CustomTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
        target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", TextView.class);
        viewBtnRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a double unbind, since the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLogo = null;
        target.btnLogin = null;
        target.tvBottomLeft = null;
        target.tvBottomRight = null;
        target.llLogin = null;
        target.tvWeiXinState = null;
        target.tvTitle = null;
        target.imgBack = null;
        target.rlTitle = null;
        target.btnRead = null;

        // The listeners capture target, so detaching them stops the views from keeping the
        // activity reachable after unbind.
        viewTvBottomLeft.setOnClickListener(null);
        viewTvBottomLeft = null;
        viewTvBottomRight.setOnClickListener(null);
        viewTvBottomRight = null;
        viewLlLogin.setOnClickListener(null);
        viewLlLogin = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnRead.setOnClickListener(null);
        viewBtnRead = null;
    }
}
