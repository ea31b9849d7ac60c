/*
 * Binds MyOrderBuyActivity's three @BindView fields by looking up each id under a root view and
 * casting it to the field's type. unbind nulls those fields. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.evlenix.lubai.order.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderBuyActivity_ViewBinding implements Unbinder {
  private MyOrderBuyActivity target;

  @UiThread
  public MyOrderBuyActivity_ViewBinding(MyOrderBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderBuyActivity_ViewBinding(MyOrderBuyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type; the quoted field
    // name labels that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderBuyActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.customTitle = null;
  }
}
