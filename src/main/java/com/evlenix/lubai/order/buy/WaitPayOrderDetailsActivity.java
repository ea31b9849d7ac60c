/*
 * Detail screen for an unpaid order, built on the shared order-details base. Its submit button
 * opens the payment screen with the order number under the extra key "order_number". The base
 * class's right-hand toolbar view is made visible; a click on it shows a custom popup anchored
 * below it. The screen also builds an options menu of four items plus a three-item submenu. It
 * implements a popup-menu item listener that handles nothing.
 */
package com.evlenix.lubai.order.buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import com.evlenix.lubai.R;
import com.evlenix.lubai.order.BaseOrderDetailsActivity;
import com.evlenix.lubai.pay.OrderPayActivity;
import com.evlenix.lubai.widget.CustomPopupWindow;

public class WaitPayOrderDetailsActivity extends BaseOrderDetailsActivity implements
        View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    private Button submit;
    private View rightToolView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_wait_pay_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submit = findViewById(R.id.submit);
        // The method reference forwards clicks to onClick exactly as passing this would; both
        // views share the switch below.
        submit.setOnClickListener(this::onClick);

        rightToolView = getRightToolView();
        rightToolView.setVisibility(View.VISIBLE);
        rightToolView.setOnClickListener(this::onClick);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 to 7 are distinct across the menu and its submenu, all in group 0 with order
        // 0.
        menu.add(0, 1, 0, "菜单一");
        menu.add(0, 2, 0, "菜单二");
        menu.add(0, 3, 0, "菜单三");
        menu.add(0, 4, 0, "菜单四");
        SubMenu subMenu = menu.addSubMenu("子菜单");
        subMenu.add(0, 5, 0, "子菜单一");
        subMenu.add(0, 6, 0, "子菜单二");
        subMenu.add(0, 7, 0, "子菜单三");
        return true;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit: {
                // 跳到支付页面
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("order_number", getOrderNumber());
                startActivity(intent);
                break;
            }
            // No break is needed because this is the last case.
            case R.id.right_tool: {
                // 弹出菜单
                createMenu();
            }
        }
    }

    public void createMenu() {
        CustomPopupWindow popupWindow = new CustomPopupWindow(this);
        // Drops the popup below rightToolView with no offset, aligned to the anchor's end edge.
        PopupWindowCompat.showAsDropDown(popupWindow, rightToolView, 0, 0, Gravity.END);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports every item click as unhandled.
        return false;
    }
}
