/*
 * Builds a dialog pinned to the bottom of the screen that lists strings through CustomListAdapter
 * and reports which one was tapped. The constructor sets the layout, then shapes the window, then
 * wires the RecyclerView. A tap goes from the adapter's listener to this dialog's own
 * ItemClickListener, and then the dialog closes itself.
 */
package com.evlenix.lubai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evlenix.lubai.R;

import java.util.List;

public class CustomListDialog extends Dialog {
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void clickItem(int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public CustomListDialog(Context context, List<String> list) {
        super(context, R.style.CustomDialog);
        // The content view has to be set first because initView looks up the RecyclerView inside
        // it.
        setContentView(R.layout.layout_custom_list_dialog);
        initWindow();
        initView(list);
    }

    /**
     * 初始化window参数
     */
    private void initWindow() {
        Window dialogWindow = getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges, so the
        // list spans the full width at the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 初始化View
     */
    private void initView(List<String> list) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CustomListAdapter adapter = new CustomListAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CustomListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The outer listener is optional. If none is set, a tap still dismisses the
                // dialog.
                if (mItemClickListener != null) {
                    mItemClickListener.clickItem(position);
                }
                CustomListDialog.this.dismiss();
            }
        });
    }
}
