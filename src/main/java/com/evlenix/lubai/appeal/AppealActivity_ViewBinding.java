/*
 * Binds AppealActivity's fields to views in the window and routes clicks on five of them to
 * onViewClicked, which tells them apart by view id. unbind undoes both, and may run only once per
 * binding.
 */
package com.evlenix.lubai.appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomSpinner;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;

public class AppealActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private AppealActivity target;

  /**
   * Held so unbind can detach the click listeners it set.
   */
  private View appealTypeView;
  private View phoneView;
  private View appealReasonView;
  private View explainView;
  private View submitView;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    // Looks views up under the whole window's decor view, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails with an exception naming the field when an id is missing or the view has a
    // different type, so the layout must contain all six ids.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    view = Utils.findRequiredView(source, R.id.appeal_type, "field 'appealType' and method 'onViewClicked'");
    target.appealType = Utils.castView(view, R.id.appeal_type, "field 'appealType'", CustomSpinner.class);
    appealTypeView = view;
    // The debouncing listener drops a click that closely follows another, so a quick double tap on
    // submit does not send two appeals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appeal_reason, "field 'appealReason' and method 'onViewClicked'");
    target.appealReason = Utils.castView(view, R.id.appeal_reason, "field 'appealReason'", CustomSpinner.class);
    appealReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain, "field 'explain' and method 'onViewClicked'");
    target.explain = Utils.castView(view, R.id.explain, "field 'explain'", TextView.class);
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", CustomTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AppealActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer reaches the views after unbind.
    target.customTitle = null;
    target.appealType = null;
    target.phone = null;
    target.appealReason = null;
    target.explain = null;
    target.submit = null;

    // Removing the listeners drops the activity references held by the anonymous listener classes.
    appealTypeView.setOnClickListener(null);
    appealTypeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    appealReasonView.setOnClickListener(null);
    appealReasonView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
