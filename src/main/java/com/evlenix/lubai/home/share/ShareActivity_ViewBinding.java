/*
 * Binds ShareActivity's views and back-button click by looking up each view id in a root view and
 * assigning it to the matching field; unbind releases them again. The one-argument constructor
 * uses the window's decor view as that root. unbind clears its target reference first and throws
 * if called a second time. It then nulls every bound field and removes the click listener, so the
 * view no longer holds the activity.
 */
package com.evlenix.lubai.home.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomCaseView;
import com.evlenix.lubai.widget.CustomTextView;

public class ShareActivity_ViewBinding implements Unbinder {

    private ShareActivity target;

    private View ivBackView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // Binding against the decor view needs the layout to be in place already, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        // findRequiredView fails with the given description if the id is not found, so every id
        // listed here must exist in the layout.
        View ivBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBackView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = ivBackView;
        // The click goes through DebouncingOnClickListener, which filters rapid repeat clicks
        // before calling onViewClicked.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", RelativeLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CustomCaseView.class);
        target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) {
            // A null target means unbind already ran; a second call is treated as an error rather
            // than ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tvRight = null;
        target.flTitle = null;
        target.cardView = null;
        target.rvShare = null;

        // Removing the listener breaks the view's reference back to the target held by the
        // anonymous listener.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
