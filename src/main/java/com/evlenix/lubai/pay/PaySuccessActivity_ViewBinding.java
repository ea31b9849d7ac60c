/*
 * Looks up PaySuccessActivity's title bar and result views by id under a root view and stores them
 * in the activity's fields. Clicks on the back icon and the function button go to
 * onViewClicked(View). Both views are also kept here so unbind can remove their listeners. Any
 * missing id or wrong view type makes construction throw, and unbind throws if called a second
 * time.
 */
package com.evlenix.lubai.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PaySuccessActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener; the next field does the same for the
   * function button.
   */
  private View view2131296597;

  private View view2131296387;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Takes the window's decor view as root, which is only filled after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296597 = view;
    // The debouncing listener ignores a repeat click until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", RelativeLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvDesItem = Utils.findRequiredViewAsType(source, R.id.tv_des_item, "field 'tvDesItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_function, "field 'btnFunction' and method 'onViewClicked'");
    target.btnFunction = Utils.castView(view, R.id.btn_function, "field 'btnFunction'", CustomTextView.class);
    view2131296387 = view;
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.flTitle = null;
    target.imgType = null;
    target.tvDes = null;
    target.tvDesItem = null;
    target.btnFunction = null;

    // Listeners are detached before the references go, so the views stop calling the released
    // activity.
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
