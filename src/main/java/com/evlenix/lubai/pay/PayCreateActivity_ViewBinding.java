/*
 * Looks up PayCreateActivity's form views by id under a root view, stores them in the activity's
 * fields and wires click handling for five of them. The two recipient choices, the buy button and
 * the back icon call onViewClicked(View), which switches on the view's id; the scene spinner calls
 * the no-argument onViewClicked() instead. Every lookup throws if the id is missing or the view
 * has another type. The clickable views are kept in fields so unbind can detach their listeners,
 * and unbind may be called only once.
 */
package com.evlenix.lubai.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomSpinner;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;
import com.kyleduo.switchbutton.SwitchButton;

public class PayCreateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone, so a second unbind throws.
   */
  private PayCreateActivity target;

  /**
   * Kept only for unbind; the next four fields hold the other clickable views the same way.
   */
  private View view2131297066;

  private View view2131297064;

  private View view2131296384;

  private View view2131297135;

  private View view2131296597;

  @UiThread
  public PayCreateActivity_ViewBinding(PayCreateActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCreateActivity_ViewBinding(final PayCreateActivity target, View source) {
    this.target = target;

    View view;
    target.tvLuKeName = Utils.findRequiredViewAsType(source, R.id.tv_lu_ke_name, "field 'tvLuKeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_other, "field 'tvToOther' and method 'onViewClicked'");
    target.tvToOther = Utils.castView(view, R.id.tv_to_other, "field 'tvToOther'", TextView.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_myself, "field 'tvToMyself' and method 'onViewClicked'");
    target.tvToMyself = Utils.castView(view, R.id.tv_to_myself, "field 'tvToMyself'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOtherName = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'etOtherName'", EditText.class);
    target.etSelfName = Utils.findRequiredViewAsType(source, R.id.et_self_name, "field 'etSelfName'", EditText.class);
    target.tvRequireLuKe = Utils.findRequiredViewAsType(source, R.id.tv_require_lu_ke, "field 'tvRequireLuKe'", TextView.class);
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", CustomTextView.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    view = Utils.findRequiredView(source, R.id.wishes_scene, "field 'wishesScene' and method 'onViewClicked'");
    target.wishesScene = Utils.castView(view, R.id.wishes_scene, "field 'wishesScene'", CustomSpinner.class);
    view2131297135 = view;
    // Spinner taps go to the overload without a view argument, which opens the scene dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The back icon gets a listener but no field, since the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296597 = view;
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
    PayCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above rather than
    // touching the fields again.
    this.target = null;

    target.tvLuKeName = null;
    target.tvToOther = null;
    target.tvToMyself = null;
    target.etOtherName = null;
    target.etSelfName = null;
    target.tvRequireLuKe = null;
    target.etRequire = null;
    target.switchButton = null;
    target.btnBuy = null;
    target.customTitle = null;
    target.wishesScene = null;

    // Listeners are removed before the references are dropped, so later clicks cannot reach the
    // unbound activity.
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
