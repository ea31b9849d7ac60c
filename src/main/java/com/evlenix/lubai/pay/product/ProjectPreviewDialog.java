/*
 * Shows a full-screen dialog listing one producer's products fetched from the network, with the
 * producer's looping video above them when enabled. The setters must run before the dialog is
 * first shown, because onCreate reads mShowVideo and mUrl and starts the load with mProducerId.
 * Taps on the list move the selection, which is kept both in mSelected and in the adapter. The buy
 * button opens PayCreateActivity for that product and dismisses, and every dismissal releases the
 * video view and then notifies the optional OnDialogDismissListener.
 */
package com.evlenix.lubai.pay.product;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.pay.OnDialogDismissListener;
import com.evlenix.lubai.pay.PayCreateActivity;
import com.evlenix.lubai.pay.PreviewPayAdapter;
import com.evlenix.lubai.pay.product.data.ProductListDataSource;
import com.evlenix.lubai.pay.product.data.ProductListRemoteDataSource;
import com.evlenix.lubai.pay.product.data.entity.ProductListEntity;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.logos.media.player.VideoView;

import java.util.List;

/**
 * Lists a producer's products (optionally under the producer's video) so the user can pick one
 * and go on to the order form.
 */
public class ProjectPreviewDialog extends Dialog {

    /**
     * Order type sent for an order of one of the producer's products.
     */
    private static final String ORDER_TYPE_PRODUCT = "1";

    private final Context mContext;
    private String mProducerId;
    private boolean mShowVideo;
    private String mUrl;
    private OnDialogDismissListener mDialogDismissListener;

    private PreviewPayAdapter mAdapter;
    private VideoView mVideoView;
    private TextView mEmptyView;
    /**
     * Adapter position of the chosen product.
     */
    private int mSelected;

    public ProjectPreviewDialog(@NonNull Context context) {
        super(context, R.style.FullDialog);
        mContext = context;
    }

    /**
     * Read when loadProducts runs from onCreate and again in gotoCreateOrder, so a change after
     * the first show reaches the order form but not the list.
     */
    public void setProducerId(String producerId) {
        mProducerId = producerId;
    }

    /**
     * Whether the producer's video (setUrl) is shown above the products.
     */
    public void setShowVideo(boolean showVideo) {
        mShowVideo = showVideo;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setDialogDismissListener(OnDialogDismissListener dialogDismissListener) {
        mDialogDismissListener = dialogDismissListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_project_preview);

        findViewById(R.id.outside).setOnClickListener(v -> dismiss());
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_buy).setOnClickListener(v -> gotoCreateOrder());
        mEmptyView = findViewById(R.id.tv_empty);

        View videoLayout = findViewById(R.id.fl_video);
        mVideoView = findViewById(R.id.video_view);
        // Both conditions are needed: with mShowVideo set but an empty or null mUrl, the video
        // area stays hidden and no player is started.
        if (mShowVideo && !TextUtils.isEmpty(mUrl)) {
            videoLayout.setVisibility(View.VISIBLE);
            mVideoView.setLooping(true);
            mVideoView.setUrl(mUrl);
            mVideoView.start();
        } else {
            videoLayout.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = findViewById(R.id.rv_product);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PreviewPayAdapter(mContext);
        // Only the position is kept; the id the adapter passes is ignored.
        mAdapter.setOnItemClickListener((position, id) -> select(position));
        recyclerView.setAdapter(mAdapter);

        // Runs on every dismiss path (outside tap, close icon, buy) and releases the player even
        // when the video area was hidden, because mVideoView is looked up either way.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mVideoView.release();
                if (mDialogDismissListener != null) {
                    mDialogDismissListener.onDismiss();
                }
            }
        });

        // Starts only after mAdapter and mEmptyView exist, since the callback writes into both.
        loadProducts();
    }

    private void loadProducts() {
        new ProductListRemoteDataSource().getProductList(mProducerId,
                new ProductListDataSource.ProductListCallback() {
                    @Override
                    public void onComplete(List<ProductListEntity> products) {
                        mAdapter.resetItem(products);
                        // The producer's default product starts selected, else the first one.
                        int selected = 0;
                        // For isDefault values 0, 1, 1 this gives position 1, because the loop
                        // breaks at the first match; for an empty list the loop is skipped and
                        // select(0) still runs.
                        for (int i = 0; i < products.size(); i++) {
                            if (products.get(i).getIsDefault() == 1) {
                                selected = i;
                                break;
                            }
                        }
                        select(selected);
                        mEmptyView.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The adapter is not cleared here, so items from an earlier load would
                        // stay listed under the empty text.
                        mEmptyView.setVisibility(View.VISIBLE);
                        CustomToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Opens the order form for the selected product and closes the dialog.
     */
    private void gotoCreateOrder() {
        ProductListEntity product = mAdapter.getItem(mSelected);
        // When getItem gives null, a toast is shown and the dialog stays open without starting the
        // order form.
        if (product == null) {
            CustomToastUtil.showShort("暂无可定制的项目");
            return;
        }
        Intent intent = new Intent(mContext, PayCreateActivity.class);
        Bundle bundle = new Bundle();
        // Order type "1" marks a product order; the int product id goes as text, e.g. 12 becomes
        // "12".
        bundle.putString(PayCreateActivity.INTENT_ORDER_TYPE, ORDER_TYPE_PRODUCT);
        bundle.putString(PayCreateActivity.INTENT_ORDER_PRODUCT_ID, String.valueOf(product.getId()));
        bundle.putString(PayCreateActivity.INTENT_ORDER_PRODUCER_ID, mProducerId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        // Dismissing after startActivity fires the dismiss listener, so the video is released as
        // the order form opens.
        dismiss();
    }

    private void select(int position) {
        // mSelected feeds gotoCreateOrder and the adapter shows the highlight, so both are updated
        // together here.
        mSelected = position;
        mAdapter.setSelectedPosition(position);
    }
}
