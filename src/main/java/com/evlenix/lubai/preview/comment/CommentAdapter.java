/*
 * Binds comment entries to RecyclerView rows. Each row shows either a comment thumbnail with the
 * commenter's avatar or, for the width and height -1 placeholder, an add-comment layout. One
 * selected position is tracked: that row gets the selected background, and setIsSelected moves the
 * highlight by refreshing only the old row and the new row.
 */
package com.evlenix.lubai.preview.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gago.common.widget.CircleImageView;
import com.gago.tool.image.ImageLoadUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.preview.comment.entity.CommentEntity;
import com.evlenix.lubai.widget.CustomFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentAdapter extends BaseRecyclerAdapter<CommentEntity> {

    /**
     * Starts at 0, so the first row is highlighted before setIsSelected is ever called. It is not
     * checked against the item count.
     */
    private int mSelectedIndex = 0;

    public CommentAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_preview, parent, false);
        return new CommentHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommentEntity data, int position) {
        CommentHolder commentHolder = (CommentHolder) holder;
        // Only when both sizes are -1 is the entry a placeholder; an entry with just one of them
        // at -1 is bound as a normal comment. Every branch sets all three visibilities because
        // holders are recycled, and a reused row would otherwise keep the previous row's state.
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
        if (data.getWidth() == -1 && data.getHeight() == -1) {
            commentHolder.mAddComment.setVisibility(View.VISIBLE);
            commentHolder.mUserImage.setVisibility(View.INVISIBLE);
            commentHolder.mCommentImage.setVisibility(View.INVISIBLE);
        } else {
            commentHolder.mAddComment.setVisibility(View.INVISIBLE);
            commentHolder.mUserImage.setVisibility(View.VISIBLE);
            commentHolder.mCommentImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageView(mContext, data.getImage(), commentHolder.mCommentImage);
        }
        commentHolder.mTimeTextView.setText(data.getDuration());
        // The avatar is loaded in both branches, including for the placeholder whose avatar view
        // is invisible.
        ImageLoadUtils.loadImageView(mContext, data.getUserAvatarUrl(), commentHolder.mUserImage);
        // The background is reset on every bind, so a recycled holder never keeps another row's
        // highlight.
        if (mSelectedIndex == position) {
            commentHolder.mCustomFrameLayout.setBackgroundResource(R.drawable.bg_comment_show_selected);
        } else {
            commentHolder.mCustomFrameLayout.setBackgroundResource(R.drawable.bg_comment_show);
        }
    }

    /**
     * Caches the child view lookups from item_comment_preview once, when the holder is created, so
     * binding needs no findViewById calls.
     */
    public class CommentHolder extends RecyclerView.ViewHolder {

        RoundedImageView mCommentImage;
        TextView mTimeTextView;
        RelativeLayout mAddComment;
        View mClickView;
        CircleImageView mUserImage;
        CustomFrameLayout mCustomFrameLayout;

        CommentHolder(View itemView) {
            super(itemView);
            mCommentImage = itemView.findViewById(R.id.comment_image);
            mTimeTextView = itemView.findViewById(R.id.time_text_view);
            mAddComment = itemView.findViewById(R.id.add_comment);
            mClickView = itemView.findViewById(R.id.click_view);
            mUserImage = itemView.findViewById(R.id.comment_user_image);
            mCustomFrameLayout = itemView.findViewById(R.id.boundary);
        }
    }

    /**
     * 设置被选中的条目
     *
     * @param position
     */
    public void setIsSelected(int position) {
        // The old row is refreshed before the index changes and the new row after, so both rebind
        // with the right background. For example, moving from 2 to 5 redraws row 2 plain and row 5
        // selected. The same position twice is simply refreshed twice.
        notifyItemChanged(mSelectedIndex);
        mSelectedIndex = position;
        notifyItemChanged(position);
    }
}
