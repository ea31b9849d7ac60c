package com.evlenix.lubai.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with an optional header row in front of them.
 * <p>
 * The mode given to the constructor says whether there is a header: {@link #NEITHER} (0) or
 * {@link #ONLY_HEADER} (1). With a header, adapter position 0 is the header, built through the
 * {@link OnLoadingHeaderCallBack}, and item i sits at adapter position i + 1. Positions handed to
 * {@link OnItemClickListener} and to {@link #onBindDefaultViewHolder} are adapter positions, and
 * {@link #getItem(int)} takes an adapter position too; {@link #getItems()}, {@link #getCount()}
 * and {@link #removeItem(int)} work on the item list itself.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int NEITHER = 0;
    public static final int ONLY_HEADER = 1;

    /**
     * View type of the header row; item rows use the types of {@link #getItemViewType}.
     */
    public static final int VIEW_TYPE_HEADER = -1;

    protected final List<T> mItems = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected View mHeaderView;
    /**
     * Adapter position of the row shown as selected, for subclasses that highlight one row.
     */
    protected int mSelectedPosition;

    private final int mode;
    private OnItemClickListener mOnItemClickListener;
    private OnLoadingHeaderCallBack mOnLoadingHeaderCallBack;

    public BaseRecyclerAdapter(Context context, int mode) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mode = mode;
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    private boolean hasHeader() {
        return mode == ONLY_HEADER;
    }

    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return mOnLoadingHeaderCallBack.onCreateHeaderHolder(parent);
        }
        final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        // Rows carry their holder, from which a list's scroll handling reads the row's position.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position, holder.getItemId());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_HEADER) {
            mOnLoadingHeaderCallBack.onBindHeaderHolder(holder, position);
        } else {
            onBindDefaultViewHolder(holder, mItems.get(position - headerCount()), position);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size() + headerCount();
    }

    /**
     * Number of items, not counting the header.
     */
    public int getCount() {
        return mItems.size();
    }

    /**
     * @param position adapter position (the header, if any, is position 0)
     * @return the item there, or null for the header or a position outside the items
     */
    public T getItem(int position) {
        int index = position - headerCount();
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    /**
     * The adapter's own list; changes to it show after a notify call.
     */
    public List<T> getItems() {
        return mItems;
    }

    /**
     * Replaces all items with a copy of the given list (none for null).
     */
    public void resetItem(List<T> items) {
        List<T> copy = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        mItems.clear();
        mItems.addAll(copy);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * @param index index in the item list (not counting the header)
     */
    public void removeItem(int index) {
        if (index >= 0 && index < mItems.size()) {
            mItems.remove(index);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    /**
     * Marks the row at this adapter position as the selected one and redraws the rows.
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    protected int getColor(int colorRes) {
        return mContext.getResources().getColor(colorRes);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack callBack) {
        mOnLoadingHeaderCallBack = callBack;
    }

    public interface OnItemClickListener {
        /**
         * @param position adapter position of the tapped row (with a header, item i is at i + 1)
         * @param id       the row's stable id, or RecyclerView.NO_ID
         */
        void onItemClick(int position, long id);
    }

    /**
     * Builds and binds the header row of an adapter made with {@link #ONLY_HEADER}.
     */
    public interface OnLoadingHeaderCallBack {
        RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position);
    }
}
