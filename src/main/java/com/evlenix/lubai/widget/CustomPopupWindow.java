/*
 * Builds a popup list from the host activity's options menu. The constructor has the activity fill
 * a Menu, then addItems walks it recursively into one vertical list of text rows, one per visible
 * item, with submenu entries indented one step deeper. Rows for items without a submenu dismiss
 * the popup before handing the item to the activity.
 */
package com.evlenix.lubai.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drop-down list of the host activity's options menu (as built by its onCreateOptionsMenu); a
 * submenu's entries follow its title. Tapping an entry closes the popup and passes the item to
 * the activity: to its onMenuItemClick when it is a PopupMenu.OnMenuItemClickListener, else to
 * onOptionsItemSelected. A tap outside closes it.
 */
public class CustomPopupWindow extends PopupWindow {

    private final Activity mActivity;

    public CustomPopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        // The PopupMenu only supplies an empty Menu for the activity to fill; it is anchored to
        // the decor view and never shown.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);

        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Top-level items start at indent 0.
        addItems(list, menu, 0);

        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a set background together let a tap outside dismiss the
        // window; the transparent background leaves only the white list visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void addItems(LinearLayout list, Menu menu, int indent) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            // A hidden item gets no row, and if it holds a submenu, that submenu's entries are
            // skipped with it.
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(mActivity);
            row.setText(item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = dp(12);
            // Left padding grows by 16dp per level: at indent 2 it is 12 + 32 = 44dp, while the
            // right padding stays 24dp.
            row.setPadding(padding + dp(16) * indent, padding, padding * 2, padding);
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // A submenu heading gets no click listener, so tapping it does nothing.
            if (item.hasSubMenu()) {
                // The submenu's title is a heading; its entries follow, indented.
                addItems(list, item.getSubMenu(), indent + 1);
            } else {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the callback, so the popup is already gone whatever the
                        // activity does with the item.
                        dismiss();
                        if (mActivity instanceof PopupMenu.OnMenuItemClickListener) {
                            ((PopupMenu.OnMenuItemClickListener) mActivity).onMenuItemClick(item);
                        } else {
                            mActivity.onOptionsItemSelected(item);
                        }
                    }
                });
            }
        }
    }

    /**
     * Converts dp to pixels with the activity's display density, truncating toward zero; at
     * density 2.0, dp(12) gives 24.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }
}
