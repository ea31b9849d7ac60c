// Stand-in for EasyRecyclerView (not served by any registry): a view holder that inflates its row
// layout itself and is handed its item through setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** Inflates res as a row of parent (not attached). */
    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Called by the adapter on every bind; subclasses show the item in their views. */
    public void setData(M data) {
        // Subclasses fill their views; the row itself keeps nothing.
    }

    /** Finds a view in the row, typed as the caller needs. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
