/*
 * Connects ProducerActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in the given root and assigns it to the activity field, throwing if a
 * view is absent or of the wrong type. The code button and the submit button get debouncing click
 * listeners that both forward to onViewClicked, which tells them apart by id. unbind reverses
 * this: it clears every field, detaches both listeners and marks the binding as spent, so it can
 * run only once.
 */
package com.evlenix.lubai.producer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomSpinner;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;

public class ProducerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private ProducerActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View getVerificationClickedView;

  private View submitClickedView;

  @UiThread
  public ProducerActivity_ViewBinding(ProducerActivity target) {
    // Uses the decor view as root, so ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProducerActivity_ViewBinding(final ProducerActivity target, View source) {
    this.target = target;

    View view;
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.platform = Utils.findRequiredViewAsType(source, R.id.platform, "field 'platform'", EditText.class);
    target.followNo = Utils.findRequiredViewAsType(source, R.id.follow_no, "field 'followNo'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
    // Fetched untyped first so the same View can be cast into the field and also kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.get_verification, "field 'getVerification' and method 'onViewClicked'");
    target.getVerification = Utils.castView(view, R.id.get_verification, "field 'getVerification'", CustomTextView.class);
    getVerificationClickedView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", CustomSpinner.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bankNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", CustomTextView.class);
    submitClickedView = view;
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
    ProducerActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitle = null;
    target.name = null;
    target.platform = null;
    target.followNo = null;
    target.phone = null;
    target.verification = null;
    target.getVerification = null;
    target.bank = null;
    target.bankNo = null;
    target.submit = null;

    // Listeners are removed because they capture target and would otherwise keep the activity
    // reachable from the views.
    getVerificationClickedView.setOnClickListener(null);
    getVerificationClickedView = null;
    submitClickedView.setOnClickListener(null);
    submitClickedView = null;
  }
}
