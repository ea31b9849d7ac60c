/*
 * Assigns the six views of a QuestionViewHolder from a given root view and clears them on unbind.
 * The $ in the class name matches the holder's binary name as a class nested in
 * MyCustomMakeAdapter, which is how ButterKnife finds a binding class for a nested type. After
 * unbind, target is null and a later unbind throws.
 */
package com.evlenix.lubai.made;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyCustomMakeAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  private MyCustomMakeAdapter.QuestionViewHolder target;

  @UiThread
  public MyCustomMakeAdapter$QuestionViewHolder_ViewBinding(MyCustomMakeAdapter.QuestionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the source view with the stated type, otherwise
    // binding fails at once instead of leaving a null field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CustomTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", CustomTextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomMakeAdapter.QuestionViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.userName = null;
    target.description = null;
    target.time = null;
    target.state = null;
    target.money = null;
  }
}
