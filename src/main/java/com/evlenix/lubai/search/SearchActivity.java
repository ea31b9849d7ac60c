/*
 * Runs a two-stage search screen: each edit of the search field asks the presenter for keyword
 * suggestions, and tapping a suggestion asks it for matching producers. The presenter answers
 * through getSearchKeyWordData or getHomeLuKeData, and each swaps which list shows: the suggestion
 * list rvEtData or the result list inside refreshLayout. searchList is shared by the suggestion
 * callback and the suggestion click handler, so a click position indexes the rows from the latest
 * suggestion response. onCreate binds views first, then wires adapters and listeners, and creates
 * the presenter last.
 */
package com.evlenix.lubai.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gago.tool.KeyboardUtils;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;
import com.evlenix.lubai.search.data.SearchContract;
import com.evlenix.lubai.search.data.SearchPresenter;
import com.evlenix.lubai.search.data.SearchRemoteDataSource;
import com.evlenix.lubai.search.data.entity.SearchKeyWordEntity;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppBaseActivity implements SearchContract.View {
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv_et_data)
    RecyclerView rvEtData;
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    private SearchContract.Presenter mPresenter;
    private SearchKeyWordAdapter keyWordAdapter;
    private SearchResultAdapter resultAdapter;
    /**
     * Current suggestion rows; replaced on each suggestion response and cleared when the field
     * empties, and read by the click handler to turn a position into a name.
     */
    List<SearchKeyWordEntity.SearchListBean> searchList = new ArrayList<>();
    /**
     * Last text read from the field, handed to the suggestion adapter as the text to highlight.
     */
    private String strKeyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        mPresenter = new SearchPresenter(this,new SearchRemoteDataSource());
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new  LinearLayoutManager(this);
        rvEtData.setLayoutManager(layoutManager);
        keyWordAdapter = new SearchKeyWordAdapter(this);
        rvEtData.setAdapter(keyWordAdapter);

        LinearLayoutManager layoutManager2 = new  LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager2);
        resultAdapter = new SearchResultAdapter(this);
        recyclerView.setAdapter(resultAdapter);
        keyWordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Looks up the tapped row in searchList by adapter position, so searchList and the
                // adapter's rows must match; the other arguments pass to the presenter unchanged.
                mPresenter.getHomeLuKeData(searchList.get(position).getRealName(),1,"","");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strKeyWord = etSearch.getText().toString();

                imgDelete.setVisibility(TextUtils.isEmpty(strKeyWord) ? View.GONE : View.VISIBLE);
                // A non-empty field sends one suggestion request per edit; an empty field sends
                // nothing and returns to an empty suggestion view with the results and clear icon
                // hidden.
                if (!TextUtils.isEmpty(strKeyWord)){
                    mPresenter.getSearchKeyWordData(strKeyWord);
                }else {
                    refreshLayout.setVisibility(View.GONE);
                    rvEtData.setVisibility(View.VISIBLE);
                    imgDelete.setVisibility(View.GONE);
                    // Clears searchList before handing it to the adapter so both the shown rows
                    // and click lookups see zero items.
                    searchList.clear();
                    keyWordAdapter.resetItem(searchList);
                    keyWordAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void initView() {
        measureTitleBarHeight(llTitle);
    }

    @OnClick({R.id.img_delete, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Setting empty text fires afterTextChanged, whose empty branch hides results and
                // clears suggestions.
                etSearch.setText("");
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
    }

    /**
     * Sets the highlight keyword before resetting items so rows rebind with the current text, and
     * stores the response list in searchList so later clicks index these same rows.
     */
    @Override
    public void getSearchKeyWordData(SearchKeyWordEntity keyWordEntity) {
        refreshLayout.setVisibility(View.GONE);
        rvEtData.setVisibility(View.VISIBLE);
        keyWordAdapter.setKeyword(strKeyWord);
        searchList = keyWordEntity.getSearchList();
        keyWordAdapter.resetItem(searchList);
        keyWordAdapter.notifyDataSetChanged();
    }

    /**
     * Shows results for the chosen suggestion: hides suggestions, dismisses the keyboard and
     * replaces the result rows with the producer list.
     */
    @Override
    public void getHomeLuKeData(HomeLuKeEntity homeLuKeEntity) {
        rvEtData.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        KeyboardUtils.hideSoftInput(this);
        resultAdapter.resetItem(homeLuKeEntity.getProducerList());
        resultAdapter.notifyDataSetChanged();
    }
}
