/*
 * Connects EvaluationActivity's annotated view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * while the two-argument one searches any given root. Each lookup is required and typed, so a
 * missing id or a view of another class fails during binding instead of leaving a null field.
 */
package com.evlenix.lubai.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", CustomTextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.showText = Utils.findRequiredViewAsType(source, R.id.show_text, "field 'showText'", TextView.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once unbinding is
    // done.
    target.ratingBar = null;
    target.score = null;
    target.textView = null;
    target.submit = null;
    target.showText = null;
    target.customTitle = null;
  }
}
