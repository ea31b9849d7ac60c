/*
 * Lists suggestion rows as text with each occurrence of the current keyword highlighted. The
 * activity calls setKeyword before resetting items, and onBindDefaultViewHolder passes that
 * keyword with each row's name to matcherSearchText, which wraps every match in a style span.
 */
package com.evlenix.lubai.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.BaseRecyclerAdapter;
import com.evlenix.lubai.search.data.entity.SearchKeyWordEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchKeyWordAdapter extends BaseRecyclerAdapter<SearchKeyWordEntity.SearchListBean> {
    private Context context;
    /**
     * Text to highlight in every row; it keeps the value from the last setKeyword call across
     * rebinds.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchKeyWordAdapter(Context context) {
        super(context, NEITHER);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new SearchKeyWordHolder(mInflater.inflate(
                R.layout.item_search_key_word, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchKeyWordEntity.SearchListBean item, int position) {
        ((SearchKeyWordHolder)holder).tvSearch.setText(matcherSearchText(item.getRealName(),keyword));
    }

    private class SearchKeyWordHolder extends RecyclerView.ViewHolder{
        private TextView tvSearch;
        SearchKeyWordHolder(View itemView){
            super(itemView);
            tvSearch =itemView.findViewById(R.id.tv_search);
        }
    }

    /**
     * Copies text into a spannable and applies the EtSearchColor appearance to each literal match,
     * so a dot in the keyword matches only a dot. Example: text "abcab" with keyword "ab" gets
     * spans at 0–2 and 3–5; matches don't overlap, so "aaa" with "aa" highlights only 0–2.
     */
    public SpannableString matcherSearchText(String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        // keyword is user input, match it literally
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // The exclusive flags stop the span from stretching over text inserted at either edge.
            ss.setSpan(new TextAppearanceSpan(context, R.style.EtSearchColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
