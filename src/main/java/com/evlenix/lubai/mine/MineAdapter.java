/*
 * Binds a user's records into rows that show a template cover, a video cover, the author's avatar
 * and a date column. The fragment fills each entity's previousTimestamp before adding a batch.
 * Binding compares that value with the entity's own createTimestamp to choose between a date label
 * and a time-axis connector. Every branch sets the visibility of the day label, the month label
 * and the connector, because recycled holders keep whatever a previous bind left.
 */
package com.evlenix.lubai.mine;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gago.tool.DateUtil;
import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.mine.data.entity.MineListEntity;
import com.evlenix.lubai.widget.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;

/**
 * Rows of a user's records. Each row shows a day/month label or a time-axis connector, decided by
 * the previous item's timestamp (previousTimestamp).
 */
public class MineAdapter extends BaseRecyclerAdapter<MineListEntity> {

    /**
     * Holds the views of item_mine_layout, looked up once per inflated row.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        ImageView imageTop;
        ImageView imageBottom;
        CardView cardView;
        CustomTextView time, timeMonth;
        RoundedImageView mUserImage;
        LinearLayout mTimeAxis;

        VideoHolder(View view) {
            super(view);
            imageTop = view.findViewById(R.id.image_top);
            imageBottom = view.findViewById(R.id.image_bottom);
            cardView = view.findViewById(R.id.card_view);
            time = view.findViewById(R.id.time);
            timeMonth = view.findViewById(R.id.time_month);
            mTimeAxis = view.findViewById(R.id.time_axis);
            mUserImage = view.findViewById(R.id.user_image);
        }
    }

    private Context mContext;
    private long mPreviousTimestamp = -1;

    /**
     * Inflation and image loading both use the context stored here, and the layout id passed to
     * the base is 0.
     */
    public MineAdapter(Context context) {
        super(context, 0);
        mContext = context;
    }

    public MineAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Always inflates the same row layout, whatever viewType is.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_mine_layout, parent, false);
        return new VideoHolder(inflate);
    }

    private void setPreviousTimestamp(long time) {
        mPreviousTimestamp = time;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MineListEntity data, int position) {
        VideoHolder viewHolder = (VideoHolder) holder;
        ImageLoadUtils.loadImageView(mContext, data.getTemplateCoverUrl(), viewHolder.imageTop);
        ImageLoadUtils.loadImageView(mContext, data.getVideoCoverUrl(), viewHolder.imageBottom);
        ImageLoadUtils.loadImageView(mContext, data.getUserAvatarUrl(), viewHolder.mUserImage);
        // Timestamps are in seconds. Multiplying by 1000L gives milliseconds and keeps the product
        // in long arithmetic.
        Date date = new Date(data.getCreateTimestamp() * 1000L);
        // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so the second token is the
        // short month name; for "Tue Mar 05 …" this gives "Mar", shown as "MAR". The length check
        // leaves the month empty if the string is shorter.
        String[] split = date.toString().split(" ");
        String month = "";
        if (split.length > 2) {
            month = split[1];
        }
        // Compares the record's day with the current time, so records from today show the fixed
        // today label with no month, and older ones show day and month.
        boolean sameDay = DateUtil.isSameDay(new Date().getTime(), date.getTime());
        if (sameDay) {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText("今天");
            viewHolder.timeMonth.setVisibility(View.GONE);
        } else {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.timeMonth.setVisibility(View.VISIBLE);
            // getDate returns the day of the month, for example 5 for the fifth, and it is shown
            // as the plain number.
            viewHolder.time.setText(date.getDate() + "");
            viewHolder.timeMonth.setText(month.toUpperCase());
        }

        // A previousTimestamp of 0 means the item has no predecessor timestamp, as for the first
        // item of each loaded batch. Such rows never show the connector.
        if (data.getPreviousTimestamp() == 0) {
            viewHolder.mTimeAxis.setVisibility(View.INVISIBLE);

        } else {
            // The record falls on the same day as the one before it, so the connector appears and
            // the labels are hidden with INVISIBLE to keep their space. The month label stays GONE
            // on today's rows, matching how today's label was laid out above.
            if (DateUtil.isSameDay(new Date(data.getCreateTimestamp() * 1000L).getTime(), new Date(data.getPreviousTimestamp() * 1000L).getTime())) {
                viewHolder.mTimeAxis.setVisibility(View.VISIBLE);
                viewHolder.time.setVisibility(View.INVISIBLE);
                if (sameDay) {
                    viewHolder.timeMonth.setVisibility(View.GONE);
                }else {
                    viewHolder.timeMonth.setVisibility(View.INVISIBLE);
                }
            } else {
                // The record starts a new day, so the connector is hidden and both labels are
                // shown again.
                viewHolder.mTimeAxis.setVisibility(View.INVISIBLE);
                viewHolder.time.setVisibility(View.VISIBLE);
                viewHolder.timeMonth.setVisibility(View.VISIBLE);
            }
        }
    }
}
