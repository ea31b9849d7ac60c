/*
 * Assigns the six view fields of an order-row holder from the views under a given root, and clears
 * them in unbind. Each lookup fails if its id is missing or the view has another type. Unbinding
 * twice throws, because the target is dropped before the fields are cleared.
 */
package com.evlenix.lubai.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyOrderAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.QuestionViewHolder target;

  @UiThread
  public MyOrderAdapter$QuestionViewHolder_ViewBinding(MyOrderAdapter.QuestionViewHolder target,
      View source) {
    this.target = target;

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
    MyOrderAdapter.QuestionViewHolder target = this.target;
    // Guards against a second unbind, since the target is nulled just below.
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
