/*
 * Connects PermissionsListActivity's annotated fields to views found under a root view and sends
 * confirm-button clicks to onViewClicked. The constructor fills the fields and adds the listener,
 * and unbind undoes both and drops the target, so a second unbind throws.
 */
package com.evlenix.lubai.home.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;

public class PermissionsListActivity_ViewBinding implements Unbinder {
  private PermissionsListActivity target;

  private View btnSureView;

  @UiThread
  public PermissionsListActivity_ViewBinding(PermissionsListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionsListActivity_ViewBinding(final PermissionsListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvData = null;
    target.btnSure = null;

    // The anonymous listener holds the target, so removing it keeps the button from holding on to
    // the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
