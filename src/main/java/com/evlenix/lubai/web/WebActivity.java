/*
 * Opens one page in a WebView. show() packs the URL and title into the launching Intent, onCreate
 * reads them back to set the title bar and load the page, Back walks the page history before
 * leaving the screen, and onDestroy tears the WebView down.
 */
package com.evlenix.lubai.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.widget.CustomTitleView;

/**
 * Shows one web page (agreements, policies, official notices) under a title bar.
 */
public class WebActivity extends AppBaseActivity {

    /**
     * Keys shared by show() and onCreate; both sides must use the same strings or the extras read
     * back as null.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView mWebView;

    public static void show(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        CustomTitleView titleView = findViewById(R.id.web_title);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A launch without a title extra shows an empty title instead of passing null to the title
        // view.
        titleView.setTitle(title == null ? "" : title);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView; only at the first page does
        // it close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView set up in onCreate before the activity itself is torn down.
        mWebView.destroy();
        super.onDestroy();
    }
}
