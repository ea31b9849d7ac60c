/*
 * Binds AppealingActivity's eight view fields from the window and clears them again on unbind. No
 * listeners are set, so unbinding only nulls fields.
 */
package com.evlenix.lubai.appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;

public class AppealingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private AppealingActivity target;

  @UiThread
  public AppealingActivity_ViewBinding(AppealingActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealingActivity_ViewBinding(AppealingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refundType'", CustomTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", CustomTextView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reads and clears target first, so the null check catches a repeated call before any field is
    // touched.
    AppealingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after unbind.
    target.flTitle = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.refundType = null;
    target.phone = null;
    target.refundReason = null;
    target.description = null;
  }
}
