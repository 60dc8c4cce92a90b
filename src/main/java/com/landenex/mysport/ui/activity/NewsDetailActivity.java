/*
 * Shows a news article inside a WebView, with a share action and a way back to the main screen.
 * onCreate reads the page address from intent extras. When SportApi reports a network it loads the
 * page with JavaScript and DOM storage on; otherwise it shows the no-internet layout.
 * ProgressWebViewClient shows the progress bar when it is created, hides it when a page finishes,
 * and keeps followed links inside the same WebView. The share menu item sends the article address,
 * which can differ from the loaded page address, as plain text.
 */
package com.landenex.mysport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.landenex.mysport.R;
import com.landenex.mysport.helper.MyTextView;

import api.SportApi;
import app.ui.FavouriteBaseActivity;

public class NewsDetailActivity extends FavouriteBaseActivity {
    WebView webView;
    ProgressBar progressBar;
    /**
     * newsUrl is the page loaded in the WebView and articalUrl is what the share action sends;
     * when the newsUrl/articalUrl pair is absent, both come from the same RSSItemLink extra.
     */
    String newsUrl, articalUrl;

    @Override
    public void onBackPressed() {
        // When this activity is the only one in its task, back opens MainSidebarActivity and
        // finishes this one, so the user lands on the main screen instead of closing the task.
        if (isTaskRoot()) {
            Intent mainIntent = new Intent(NewsDetailActivity.this, MainSidebarActivity.class);
            startActivity(mainIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        webView = (WebView) findViewById(R.id.webView);
        // Both the WebView and the no-internet layout start hidden, and the network check below
        // reveals exactly one of them.
        webView.setVisibility(View.GONE);
        findViewById(R.id.layoutNoInternet).setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        MyTextView txt_title = (MyTextView) findViewById(R.id.txt_title);
        txt_title.setText(getString(R.string.txt_news));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The named pair is used only when both extras are present; otherwise the single
        // RSSItemLink extra feeds both fields. The chosen values are logged to Crashlytics so
        // crash reports carry the page being viewed.
        if (getIntent() != null && getIntent().hasExtra("newsUrl") && getIntent().hasExtra("articalUrl")) {
            newsUrl = getIntent().getStringExtra("newsUrl");
            articalUrl = getIntent().getStringExtra("articalUrl");
            FirebaseCrashlytics.getInstance().log("NewsUrl: " + newsUrl + "articalUrl: " + articalUrl);
        } else {
            newsUrl = getIntent().getStringExtra("RSSItemLink");
            articalUrl = getIntent().getStringExtra("RSSItemLink");
            FirebaseCrashlytics.getInstance().log("NewsUrl: " + newsUrl + "articalUrl: " + articalUrl);
        }
        if (SportApi.isNetworkAvailable(activity)) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);

            webView.loadUrl(newsUrl);
            webView.setWebViewClient(new ProgressWebViewClient(progressBar));

            webView.setVisibility(View.VISIBLE);
        } else {
            // Offline, no ProgressWebViewClient is created to hide the bar later, so it is hidden
            // here and the WebView stays gone.
            progressBar.setVisibility(View.GONE);
            findViewById(R.id.layoutNoInternet).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow reuses onBackPressed, so it gets the same task-root
                // handling.
                onBackPressed();
                break;
            case R.id.action_share:
                Intent intents = new Intent(android.content.Intent.ACTION_SEND);
                intents.setType("text/plain");
                intents.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.txt_news));
                intents.putExtra(Intent.EXTRA_TEXT, articalUrl);
                startActivity(Intent.createChooser(intents, getResources().getString(R.string.share_using)));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    public class ProgressWebViewClient extends WebViewClient {
        private ProgressBar progressBar;

        public ProgressWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            // Showing the bar in the constructor keeps it visible from when the client is attached
            // until the first onPageFinished.
            this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            this.progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The link is loaded in the same view and true is returned, so navigation stays inside
            // this WebView instead of handing the URL to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
