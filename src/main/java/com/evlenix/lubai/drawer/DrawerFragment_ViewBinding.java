/*
 * Fills DrawerFragment's @BindView fields from a root view and clears them again on unbind. Each
 * field is set through a required lookup that checks the id is present and the view has the
 * expected type, with the quoted field name used in the error. unbind nulls the target reference
 * first and then every bound field, so a repeat call is detected.
 */
package com.evlenix.lubai.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  @UiThread
  public DrawerFragment_ViewBinding(DrawerFragment target, View source) {
    this.target = target;

    // The view with id user_phone fills the userAvatar field.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userAvatar'",
        RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'",
        CustomTextView.class);
    target.menuListView = Utils.findRequiredViewAsType(source, R.id.menu_list_view, "field 'menuListView'",
        ListView.class);
    target.userAgreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreement'",
        CustomTextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'",
        CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the next unbind sees null and throws.
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.menuListView = null;
    target.userAgreement = null;
    target.feedback = null;
  }
}
