/*
 * Shows duration tags. Each cell has two text views, one for the normal look and one for the
 * selected look, and binding shows one of them according to the entity's isSelected flag.
 * Selection lives in the entities, not in the adapter, so the caller changes the flags and then
 * calls notifyDataSetChanged to redraw.
 */
package com.evlenix.lubai.lukeedit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;

public class LuKeEditTagAdapter extends BaseRecyclerAdapter<LuKeEditTagEntity> {
    private OnTagDeleteInterface onTagDeleteInterface;

    public LuKeEditTagAdapter(Context context) {
        super(context, NEITHER);
    }

    public void setOnTagDeleteInterface(OnTagDeleteInterface onTagDeleteInterface) {
        this.onTagDeleteInterface = onTagDeleteInterface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new LuKeEditTagHolder(mInflater.inflate(R.layout.item_lu_ke_edit_tag, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, LuKeEditTagEntity item, int position) {
        LuKeEditTagHolder tagHolder = (LuKeEditTagHolder) holder;
        // The text is set only on the visible view, so the hidden one can still show a recycled
        // row's old tag.
        if (item.isSelected()) {
            tagHolder.title.setVisibility(View.GONE);
            tagHolder.titleSelected.setVisibility(View.VISIBLE);
            tagHolder.titleSelected.setText(item.getTag());
        } else {
            tagHolder.title.setVisibility(View.VISIBLE);
            tagHolder.titleSelected.setVisibility(View.GONE);
            tagHolder.title.setText(item.getTag());
        }
    }

    private class LuKeEditTagHolder extends RecyclerView.ViewHolder {

        private TextView tvDelete;// 作废
        private TextView title;
        private TextView titleSelected;

        LuKeEditTagHolder(View view) {
            super(view);

            tvDelete = view.findViewById(R.id.tv_delete);
            title = view.findViewById(R.id.tv_tag);
            titleSelected = view.findViewById(R.id.tv_tag_select);
        }
    }
}
