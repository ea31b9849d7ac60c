/*
 * Connects LuKeEditActivity's fields and clicks to the views in its layout, and later undoes both.
 * The constructor looks up each required view, casts it to the field's type and stores it on the
 * activity. The five clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and they are kept here so that unbind can detach them. unbind nulls the activity
 * fields and the listeners, and a second call throws.
 */
package com.evlenix.lubai.lukeedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;
import com.evlenix.lubai.widget.MyRecycleView;
import com.makeramen.roundedimageview.RoundedImageView;

public class LuKeEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private LuKeEditActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. This one is the back
   * button, which has no activity field, so this is its only reference.
   */
  private View view2131296597;

  private View view2131296400;

  private View view2131297014;

  private View view2131297058;

  private View view2131296986;

  @UiThread
  public LuKeEditActivity_ViewBinding(LuKeEditActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuKeEditActivity_ViewBinding(final LuKeEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type.
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", MyRecycleView.class);
    // Found once, then used both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", CustomTextView.class);
    view2131296986 = view;
    // The debouncing listener ignores a click that follows right after another, so a double tap on
    // confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", RoundedImageView.class);
    target.imgCloseVoice = Utils.findRequiredViewAsType(source, R.id.img_close_voice, "field 'imgCloseVoice'", ImageView.class);
    target.flVideoParent = Utils.findRequiredViewAsType(source, R.id.fl_video_parent, "field 'flVideoParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'onViewClicked'");
    target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", CardView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_add, "field 'tvTagAdd' and method 'onViewClicked'");
    target.tvTagAdd = Utils.castView(view, R.id.tv_tag_add, "field 'tvTagAdd'", CustomTextView.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_add, "field 'tvItemAdd' and method 'onViewClicked'");
    target.tvItemAdd = Utils.castView(view, R.id.tv_item_add, "field 'tvItemAdd'", CustomTextView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    // Back has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296597 = view;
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
    LuKeEditActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTag = null;
    target.etRequire = null;
    target.tvNum = null;
    target.rvItem = null;
    target.tvConfirm = null;
    target.imgTitle = null;
    target.imgCloseVoice = null;
    target.flVideoParent = null;
    target.cardView = null;
    target.tvTagAdd = null;
    target.tvItemAdd = null;
    target.customTitle = null;

    // Listeners are removed so the views no longer hold the activity.
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
