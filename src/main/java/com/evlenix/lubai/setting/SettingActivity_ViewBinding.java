/*
 * Wires SettingActivity to its layout. The constructor looks up each required view in the given
 * root and casts it into the activity's field. For clickable views it keeps a reference and
 * installs a debouncing listener that calls onViewClicked. unbind reverses this by nulling the
 * activity's fields and detaching every stored listener, and it may be called only once.
 */
package com.evlenix.lubai.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomFrameLayout;

/**
 * 设置页
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks bindings already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can still remove the listener
   * after the activity's fields are null.
   */
  private View backClickView;
  private View titleLayoutClickView;
  private View messageSwitchClickView;
  private View cacheSizeLayoutClickView;
  private View userAgreementLayoutClickView;
  private View privateLayoutClickView;
  private View versionNumberClickView;
  private View versionNumberLayoutClickView;
  private View loginOutClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout;
    // castView then checks that the view has the type named for the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'onViewClicked'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    titleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch gets this listener here, but SettingActivity.initView later sets its own
    // listener, which replaces this one.
    view = Utils.findRequiredView(source, R.id.message_switch, "field 'messageSwitch' and method 'onViewClicked'");
    target.messageSwitch = Utils.castView(view, R.id.message_switch, "field 'messageSwitch'", Switch.class);
    messageSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cacheSize is only displayed, so it is bound by type with no click listener and no stored
    // reference.
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cache_size_layout, "field 'cacheSizeLayout' and method 'onViewClicked'");
    target.cacheSizeLayout = Utils.castView(view, R.id.cache_size_layout, "field 'cacheSizeLayout'", RelativeLayout.class);
    cacheSizeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_layout, "field 'userAgreementLayout' and method 'onViewClicked'");
    target.userAgreementLayout = Utils.castView(view, R.id.user_agreement_layout, "field 'userAgreementLayout'", RelativeLayout.class);
    userAgreementLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_layout, "field 'privateLayout' and method 'onViewClicked'");
    target.privateLayout = Utils.castView(view, R.id.private_layout, "field 'privateLayout'", RelativeLayout.class);
    privateLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // versionNumber is bound as a TextView and still gets a listener, matching its id in the
    // activity's @OnClick list, even though its case there does nothing.
    view = Utils.findRequiredView(source, R.id.version_number, "field 'versionNumber' and method 'onViewClicked'");
    target.versionNumber = Utils.castView(view, R.id.version_number, "field 'versionNumber'", TextView.class);
    versionNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_number_layout, "field 'versionNumberLayout' and method 'onViewClicked'");
    target.versionNumberLayout = Utils.castView(view, R.id.version_number_layout, "field 'versionNumberLayout'", RelativeLayout.class);
    versionNumberLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // loginOut is cast to CustomFrameLayout, so a different view type under this id fails the cast
    // check during binding.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", CustomFrameLayout.class);
    loginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.back = null;
    target.titleLayout = null;
    target.messageSwitch = null;
    target.cacheSize = null;
    target.cacheSizeLayout = null;
    target.userAgreementLayout = null;
    target.privateLayout = null;
    target.versionNumber = null;
    target.versionNumberLayout = null;
    target.loginOut = null;

    // Setting each listener to null removes the anonymous listener, which holds target, so the
    // views no longer reach the activity; each stored view reference is then cleared.
    backClickView.setOnClickListener(null);
    backClickView = null;
    titleLayoutClickView.setOnClickListener(null);
    titleLayoutClickView = null;
    messageSwitchClickView.setOnClickListener(null);
    messageSwitchClickView = null;
    cacheSizeLayoutClickView.setOnClickListener(null);
    cacheSizeLayoutClickView = null;
    userAgreementLayoutClickView.setOnClickListener(null);
    userAgreementLayoutClickView = null;
    privateLayoutClickView.setOnClickListener(null);
    privateLayoutClickView = null;
    versionNumberClickView.setOnClickListener(null);
    versionNumberClickView = null;
    versionNumberLayoutClickView.setOnClickListener(null);
    versionNumberLayoutClickView = null;
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
  }
}
