/*
 * Adapter for the horizontal tag row in the detail header. Each LuKeEditTagEntity fills one tv_tag
 * text view. It is built in NEITHER mode, and LuKeDetailActivity fills it through resetItem with
 * the split tag strings.
 */
package com.evlenix.lubai.lukedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;

public class LuKeTagAdapter extends BaseRecyclerAdapter<LuKeEditTagEntity> {
    public LuKeTagAdapter(Context context) {
        // Passes NEITHER and registers no header callback, unlike LuKeDetailImgUrlAdapter.
        super(context, NEITHER);
    }

    @Override
    protected  RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated against the parent without attaching, so the RecyclerView adds it.
        return new LuKeTagHolder(mInflater.inflate(R.layout.item_lu_ke_tag, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder( RecyclerView.ViewHolder viewHolder, LuKeEditTagEntity item, int position) {
        LuKeTagHolder holder = (LuKeTagHolder) viewHolder;
        // The tag text is shown exactly as it came from the split, with no trimming.
        holder.title.setText(item.getTag());
    }

    private class LuKeTagHolder extends RecyclerView.ViewHolder {
        private TextView title;

        LuKeTagHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so binding only sets the text.
            title = itemView.findViewById(R.id.tv_tag);
        }
    }
}
