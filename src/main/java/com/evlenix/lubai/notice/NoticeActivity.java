/*
 * Shows the notice list and opens notices when tapped. On create it builds a presenter backed by
 * the remote data source, binds the views, sets up the list and requests page 1 with 15 items, and
 * the list result replaces noticeList and the adapter's items. A tap records the row and asks the
 * presenter to mark that message read. The read result sets the row's read flag, redraws the list
 * and, for category 2, opens a web page with the notice content and title.
 */
package com.evlenix.lubai.notice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.notice.data.MessageRemoteDataSource;
import com.evlenix.lubai.notice.data.entity.NoticeEntity;
import com.evlenix.lubai.web.WebActivity;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：通知
 */
public class NoticeActivity extends AppBaseActivity implements MessageContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_title)
    RelativeLayout flTitle;
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private MessageContract.Presenter mPresenter;
    private NoticeAdapter adapter;
    /**
     * Holds the notices last received; each list result replaces it rather than appending, and tap
     * positions index into it.
     */
    private List<NoticeEntity.DataBean> noticeList = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Stays -1 until a row is tapped or a read result matches a row.
     */
    private int clickPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter constructor calls setPresenter, which assigns this same instance again.
        mPresenter = new MessagePresenter(this, new MessageRemoteDataSource());
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        measureTitleBarHeight(flTitle);

        initView();
        // Runs after initView because the list result writes into adapter, which initView creates.
        mPresenter.getNoticeListData(pageNum, pageSize);
    }

    private void initView() {
        tvTitle.setText("通知");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new NoticeAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Remembered as the row to mark; the read-result callback moves it to the row of
                // the notice that the reply answers.
                clickPosition = position;
                mPresenter.getNoticeReadData(noticeList.get(position).getMessageId());
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
    }

    @Override
    public void getNoticeListData(NoticeEntity entity) {
        // The adapter is given the list object the activity keeps, so tap positions are looked up
        // in the list last received.
        noticeList = entity.getData();
        adapter.resetItem(noticeList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getNoticeReadData(Object object) {
        // Marks the row of the notice that this reply answers, which a later tap may have moved
        // clickPosition away from. The item is marked read locally only after the server reports
        // success.
        for (int i = 0; i < noticeList.size(); i++) {
            // object is the message id passed back by the data source; with ids [7, 42, 9], a
            // reply for 42 sets clickPosition to 1 even if row 2 was tapped since, and with no
            // match the tapped position is kept.
            if (object.equals(noticeList.get(i).getMessageId())) {
                clickPosition = i;
            }
        }
        NoticeEntity.DataBean dataBean = noticeList.get(clickPosition);
        // 1 is the read value the adapter uses to hide the unread marker.
        dataBean.setIsRead(1);
        adapter.resetItem(noticeList);
        adapter.notifyDataSetChanged();

        // Category 2 opens the content in WebActivity; category 1 and any other value only update
        // the list.
        switch (dataBean.getCategory()){
            case 2://官方
                WebActivity.show(this,dataBean.getContent(),dataBean.getTitle());
                break;
            case 1://订单
            default:
        }
    }

    /**
     * Loading callbacks do nothing, so requests show no progress indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
