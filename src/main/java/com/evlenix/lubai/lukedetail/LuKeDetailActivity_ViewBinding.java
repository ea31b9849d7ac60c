/*
 * Connects LuKeDetailActivity's bound view fields and its buy-button handler. The constructor
 * finds each required view under a source view, casts it and stores it in the target's fields. The
 * buy button's clicks go to the target's onViewClicked through a DebouncingOnClickListener. unbind
 * clears those fields and the click listener, and it can succeed only once.
 */
package com.evlenix.lubai.lukedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenix.lubai.R;
import com.evlenix.lubai.widget.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuKeDetailActivity_ViewBinding implements Unbinder {
    private LuKeDetailActivity target;

    private View btnBuyView;

    @UiThread
    public LuKeDetailActivity_ViewBinding(LuKeDetailActivity target) {
        // With no source given, the lookups start from the window's decor view. The activity's
        // content view must therefore already be set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuKeDetailActivity_ViewBinding(final LuKeDetailActivity target, View source) {
        this.target = target;

        View view;
        // The button is also kept in btnBuyView so that unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", CustomTextView.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuKeDetailActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnBuy = null;
        target.llBottom = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listener stops a late click from calling onViewClicked on an activity whose
        // fields are already cleared.
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
    }
}
