/*
 * Wires a QuestionViewHolder's three view fields to views found in a source view, then clears them
 * again. The constructor looks up each view by id and type and fails if one is missing. unbind may
 * run only once, because a second call finds target already null and throws.
 */
package com.evlenix.lubai.follow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFollowAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  private MyFollowAdapter.QuestionViewHolder target;

  @UiThread
  public MyFollowAdapter$QuestionViewHolder_ViewBinding(MyFollowAdapter.QuestionViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowAdapter.QuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any repeated unbind fail fast.
    this.target = null;

    target.imageView = null;
    target.userName = null;
    target.description = null;
  }
}
