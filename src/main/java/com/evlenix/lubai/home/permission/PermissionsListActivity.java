/*
 * Shows the permission list screen: onCreate inflates the layout, binds the title, list and
 * confirm button with ButterKnife, then runs initData, and confirm clicks go to onViewClicked.
 */
package com.evlenix.lubai.home.permission;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.widget.CustomTextView;

public class PermissionsListActivity extends AppBaseActivity {
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_list);
        // Binding has to follow setContentView because it searches the inflated layout.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {

    }
}
