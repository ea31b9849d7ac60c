/*
 * Searches for a video by an 8-character room id. Typing into the input field drives a search
 * through SearchRoomPresenter and SearchRoomRemoteDataSource, and the presenter then calls
 * getSearchData with the result. A match shows the first video in a card, and tapping the card
 * opens TikTokActivity with that video's record id. When nothing is found, a message names the
 * searched id. The keyboard is forced open on entry and hidden once a result arrives.
 */
package com.evlenix.lubai.home.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gago.tool.KeyboardUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.home.main.entity.HomeEntity;
import com.evlenix.lubai.home.search.data.SearchRoomRemoteDataSource;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;
import com.evlenix.lubai.widget.CustomCaseView;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.umeng.analytics.MobclickAgent;

public class SearchRoomActivity extends AppBaseActivity implements SearchRoomContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.card_view)
    CustomCaseView cardView;
    @BindView(R.id.tv_no_data)
    CustomTextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.et_room_id)
    EditText etRoomId;

    private SearchRoomContract.Presenter mPresenter;
    private RequestManager requestManager;
    private String roomId;
    private HomeEntity.VideoListBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before the layout exists; its constructor calls setPresenter,
        // which stores the same instance again.
        mPresenter = new SearchRoomPresenter(this, new SearchRoomRemoteDataSource());
        setContentView(R.layout.activity_search_room);
        ButterKnife.bind(this);

        measureTitleBarHeight(rlSearch);

        requestManager = Glide.with(this);
        initEdit();
        // Runs after ButterKnife.bind so that etRoomId is already bound when focus is requested.
        showSoftInputFromWindow(this, etRoomId);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Requesting focus makes the field the input target, and the window's soft input mode
        // makes the keyboard show when the window is displayed.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initEdit() {
        etRoomId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Room ids are 8 characters long; search as soon as one is complete
                if (etRoomId.getText().toString().length() == 8) {
                    // The id is kept in roomId so the no-result message can name it later; typing
                    // another 8-character id replaces it and searches again, while shorter or
                    // longer text starts nothing.
                    roomId = etRoomId.getText().toString();
                    mPresenter.getSearchData(roomId);

                    // One analytics event is recorded for each search started.
                    MobclickAgent.onEvent(getContext(), "demo_guangchang_search");
                }
            }
        });
    }

    @Override
    public void setPresenter(SearchRoomContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        CustomToastUtil.showShort(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @OnClick({R.id.img_back, R.id.card_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.card_view:
                // data holds the first video of the last non-empty search, and its record id is
                // passed as an int extra under intent_record_id.
                Intent intent = new Intent(this, TikTokActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("intent_record_id", data.getRecordId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getSearchData(HomeEntity result) {
        // A null list and an empty list are handled the same way: the card is hidden and the
        // message shows the id, e.g. searching ABCD1234 shows ABCD1234 in quotes.
        if (result.getVideoList() == null || result.getVideoList().size() < 1) {
            cardView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("没有找到编号为“" + roomId + "” 的视频");
        } else {
            cardView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // Only the first match is shown and remembered, even when the list holds several
            // videos.
            data = result.getVideoList().get(0);
            cardView.setData(data.getTemplateCoverUrl(), data.getVideoCoverUrl(), data.getUserAvatarUrl());
        }

        KeyboardUtils.hideSoftInput(this);
    }
}
