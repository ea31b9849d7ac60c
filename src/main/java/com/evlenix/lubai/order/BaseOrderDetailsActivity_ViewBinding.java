/*
 * Assigns the detail activity's @BindView fields from the views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root, finding each id and checking its type. unbind nulls every field and
 * drops the target, so a second unbind throws.
 */
package com.evlenix.lubai.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaseOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private BaseOrderDetailsActivity target;

  @UiThread
  public BaseOrderDetailsActivity_ViewBinding(BaseOrderDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOrderDetailsActivity_ViewBinding(BaseOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name appears in that error. The target fields are package-private,
    // which is why this class must sit in the activity's package.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.stateImage = Utils.findRequiredViewAsType(source, R.id.state_image, "field 'stateImage'", ImageView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", CustomTextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", CustomTextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", RoundedImageView.class);
    target.projectType = Utils.findRequiredViewAsType(source, R.id.project_type, "field 'projectType'", CustomTextView.class);
    target.orderPersonName = Utils.findRequiredViewAsType(source, R.id.order_person_name, "field 'orderPersonName'", CustomTextView.class);
    target.presenter = Utils.findRequiredViewAsType(source, R.id.presenter, "field 'presenter'", CustomTextView.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", CustomTextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", CustomTextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", CustomTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CustomTextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", CustomTextView.class);
    target.copyText = Utils.findRequiredViewAsType(source, R.id.copy_text, "field 'copyText'", CustomTextView.class);
    target.recordingRequirement = Utils.findRequiredViewAsType(source, R.id.recording_requirement, "field 'recordingRequirement'", CustomTextView.class);
    target.scene = Utils.findRequiredViewAsType(source, R.id.scene, "field 'scene'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderDetailsActivity target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the view fields releases the views even if the activity object stays referenced; any
    // later use of them in the activity throws NullPointerException.
    target.customTitle = null;
    target.stateImage = null;
    target.stateText = null;
    target.descriptionText = null;
    target.userImage = null;
    target.projectType = null;
    target.orderPersonName = null;
    target.presenter = null;
    target.isOpen = null;
    target.money = null;
    target.payType = null;
    target.time = null;
    target.orderNumber = null;
    target.copyText = null;
    target.recordingRequirement = null;
    target.scene = null;
  }
}
