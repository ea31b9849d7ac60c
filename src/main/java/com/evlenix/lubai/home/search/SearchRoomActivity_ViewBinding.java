/*
 * Wires SearchRoomActivity's views and click handling. The constructor looks up each required view
 * by id, casts it into the activity's fields, and routes clicks on the back image and the card
 * through a DebouncingOnClickListener to onViewClicked. unbind reverses this by nulling the fields
 * and removing both listeners, and it can run only once.
 */
package com.evlenix.lubai.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomCaseView;
import com.evlenix.lubai.widget.CustomTextView;

public class SearchRoomActivity_ViewBinding implements Unbinder {

    private SearchRoomActivity target;

    private View imgBackClickView;
    private View cardViewClickView;

    @UiThread
    public SearchRoomActivity_ViewBinding(SearchRoomActivity target) {
        // The one-argument form binds against the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchRoomActivity_ViewBinding(final SearchRoomActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // The view is kept so that unbind can detach its listener later.
        imgBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'onViewClicked'");
        target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", CustomCaseView.class);
        cardViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", CustomTextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.etRoomId = Utils.findRequiredViewAsType(source, R.id.et_room_id, "field 'etRoomId'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchRoomActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.rlSearch = null;
        target.cardView = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.etRoomId = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // activity.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        cardViewClickView.setOnClickListener(null);
        cardViewClickView = null;
    }
}
