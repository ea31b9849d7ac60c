/*
 * Wires the activity's bound title field to its view and clears it again. The single-argument
 * constructor searches from the window's decor view, and unbind nulls the field and allows only
 * one call.
 */
package com.evlenix.lubai.made;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTitleView;

public class MyCustomMakeActivity_ViewBinding implements Unbinder {
  private MyCustomMakeActivity target;

  @UiThread
  public MyCustomMakeActivity_ViewBinding(MyCustomMakeActivity target) {
    // The decor view is the root of the whole window, so the title is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomMakeActivity_ViewBinding(MyCustomMakeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a CustomTitleView.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomMakeActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitle = null;
  }
}
