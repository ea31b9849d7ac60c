/*
 * Sets VideoDetailActivity's list and refresh-layout fields from views found under a root view,
 * and unbind nulls them again; each binding allows one unbind.
 */
package com.evlenix.lubai.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up the views for the annotated fields of VideoDetailActivity. Both ids are required, so a
 * layout missing one throws during bind.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // The activity form searches the window's decor view, so the ids may sit anywhere in its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    // After unbind the activity's fields read null rather than the old views.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
