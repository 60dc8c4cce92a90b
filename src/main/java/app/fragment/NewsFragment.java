/*
 * Shows a paged news feed for the competition open in the host activity, with native ad rows mixed
 * in among the articles. reload clears the list and requests page 0. Scrolling to the end requests
 * the page number held in nextPage, and a pull-to-refresh starts over from page 0. Each page of
 * articles becomes RSSItems rows, with ad slots added by addArticlesWithAds, and addItems appends
 * them to the shared items list. The first page also starts an AdLoader, and the ads it loads are
 * passed to the adapter and used for the ad slots of later pages.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import api.SportApi;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.artical.Article;
import com.landenex.mysport.api.models.artical.NewsList;
import com.landenex.mysport.api.models.news.RSSItems;
import com.landenex.mysport.ui.activity.CompetitionDetailActivity;
import com.landenex.mysport.ui.activity.NewsDetailActivity;

import app.ui.adapters.NewsWithAdAdapter;
import app.util.InterstitialAds;
import app.util.RssItemListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsFragment extends BaseFragment {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ProgressBar progressBar;
    LinearLayout noRecordsLayout;
    LinearLayout noInternetLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Feed address read from the host activity in reload, with http: rewritten to https:, and
     * reused for every later page request.
     */
    String newsUrl;
    /**
     * Page number sent with the next request. reload resets it to 0, and each successful response
     * replaces it with the response's next-page value.
     */
    int nextPage = 0;

    /**
     * Mixed rows of articles (as RSSItems) and NativeAd entries, where an ad slot may be null. The adapter is
     * created with this list, so later appends here are followed by a notify call rather than a
     * new adapter.
     */
    List<Object> items = new ArrayList<>();

    /**
     * Created by addItems when a batch arrives while items is empty, so a reload that clears the
     * list leads to a fresh adapter.
     */
    private NewsWithAdAdapter newsAdapter;
    boolean initialized = false;

    ArrayList<Integer> articleIndexes = new ArrayList<>();
    /**
     * Gate for scroll paging: cleared as soon as a next-page request starts, so further scroll
     * events send no duplicate requests. Only a success that returns articles sets it true again,
     * so a failed or empty page stops paging until reload.
     */
    private boolean hasMoreData = true;

    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;

    /**
     * Filled one ad at a time by the AdLoader callback. addArticlesWithAds reads it to fill ad
     * slots, and the adapter receives the same list.
     */
    private List<NativeAd> nativeAds = new ArrayList<>();
    private AdLoader adLoader;

    /**
     * The first batch into an empty list builds and attaches a new adapter. Later batches are
     * appended, and the adapter is told the old size as start index and the batch size. Both paths
     * hide the progress bar and stop the refresh spinner.
     */
    private void addItems(ArrayList<Object> result) {

        // A non-empty list means this is a later page. An empty list means the first page after
        // reload, so the adapter is built here; newsAdapter must exist before the append branch
        // runs.
        if (items != null && items.size() > 0) {
            int startIndex = items.size();

            items.addAll(result);
            // Appending after the old size lets the adapter insert only the new rows. For example,
            // 15 existing rows and a 15-row batch notify positions 15 to 29.
            newsAdapter.notifyItemRangeInserted(startIndex, result.size());
        } else {
            items.addAll(result);
            newsAdapter = new NewsWithAdAdapter(activity, items, new RssItemListener() {
                @Override
                public void onItemReceived(RSSItems item) {
                    // A tapped article first passes through the interstitial check. The detail
                    // screen opens only in onFinished, with the article link as the "RSSItemLink"
                    // extra.
                    InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_NEWS_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                        @Override
                        public void onFinished() {
                            Intent intent = new Intent(activity, NewsDetailActivity.class);
                            intent.putExtra("RSSItemLink", item.link);
                            activity.startActivity(intent);
                        }
                    });

                }
            });
            recyclerView.setAdapter(newsAdapter);
        }
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = view.findViewById(R.id.recyclerArtical);
        noInternetLayout = view.findViewById(R.id.layoutNoInternet);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout = view.findViewById(R.id.layoutNoRecords);
        noRecordsLayout.setVisibility(View.GONE);
        progressBar = view.findViewById(R.id.progressBar);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout =  view.findViewById(R.id.swipe_container);

        // Runs only after every view is looked up, because reload and the request's onStart use
        // noInternetLayout, swipeRefreshLayout and progressBar.
        reload();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    // On a downward scroll, the number of attached child views plus the first
                    // visible position is compared with the item count. For example, 4 children,
                    // first visible at 16 and 20 items gives 20 >= 20, so the next page is
                    // requested.
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    if (hasMoreData && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                        hasMoreData = false;
                        FirebaseCrashlytics.getInstance().log("News Path: " + newsUrl + " News Page: " + nextPage);
                        loadNextPage(newsUrl, nextPage);
                    }
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull clears the list and starts again from page 0, and the spinner stops in
                // the response handlers.
                swipeRefreshLayout.setRefreshing(true);
                reload();
            }

        });
        swipeRefreshLayout.setColorSchemeResources(R.color.color_primary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        return view;
    }


    /**
     * Requests the first page. On success it builds the rows, starts native ad loading and stores
     * the next page number. When nothing comes back and the list is empty, it shows the no-records
     * view. Every outcome hides the progress bar and stops the refresh spinner.
     */
    private void loadFirstPage(String newsUrl, int nextPage) {
        SportApi.getPaged(R.string.connection_error, activity, newsUrl, nextPage, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getNewsAllCategory");
                // The UI is touched only while the fragment is still attached, because the
                // response can arrive after the user has left.
                if (activity != null && isFragmentActive()) {
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The JSON-error overload forwards to the string overload with a null body, so
                // both failure kinds reset the UI the same way.
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                NewsList newsDataArticle = ResultParser.pareNewsDataArtical(response);
                if (newsDataArticle.getStatus().equalsIgnoreCase("success")) {
                    ArrayList<Article> articals = new ArrayList<>();
                    for (int i = 0; i < newsDataArticle.getData().getFeed().size(); i++) {
                        articals.add(newsDataArticle.getData().getFeed().get(i).getArticle());
                    }
                    if (articals.size() > 0) {
                        hasMoreData = true;
                        // Rows are added before loadNativeAds runs, because this call creates
                        // newsAdapter on the first page and the ad callback and the else branch of
                        // loadNativeAds both call setNativeAds on it.
                        addArticlesWithAds(articals);
                        loadNativeAds(articals);
                        NewsFragment.this.nextPage = newsDataArticle.getData().getNextPage();
                        new StringBuilder().append("").append(NewsFragment.this.nextPage);
                    } else {
                        // The no-records view is shown only when the list is still empty, so an
                        // empty response does not hide rows already on screen.
                        if (items.size() == 0)
                            noRecordsLayout.setVisibility(View.VISIBLE);
                        hasMoreData = false;
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    NewsFragment.this.nextPage = newsDataArticle.getData().getNextPage();

                } else {
                    if (items.size() == 0)
                        noRecordsLayout.setVisibility(View.VISIBLE);
                    hasMoreData = false;
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same request flow as loadFirstPage, but it only appends rows. It does not start ad loading,
     * show the no-records view or stop the refresh spinner, and a failure only hides the progress
     * bar.
     */
    private void loadNextPage(String newsUrl, int nextPage) {
        SportApi.getPaged(R.string.connection_error, activity, newsUrl, nextPage, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getNewsAllCategory");
                if (activity != null && isFragmentActive()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                NewsList newsDataArticle = ResultParser.pareNewsDataArtical(response);
                if (newsDataArticle.getStatus().equalsIgnoreCase("success")) {
                    ArrayList<Article> articals = new ArrayList<>();
                    for (int i = 0; i < newsDataArticle.getData().getFeed().size(); i++) {
                        articals.add(newsDataArticle.getData().getFeed().get(i).getArticle());
                    }
                    if (articals.size() > 0) {
                        hasMoreData = true;
                        addArticlesWithAds(articals);
                        NewsFragment.this.nextPage = newsDataArticle.getData().getNextPage();
                        new StringBuilder().append("").append(NewsFragment.this.nextPage);
                    } else {
                        hasMoreData = false;
                        progressBar.setVisibility(View.GONE);
                    }
                    NewsFragment.this.nextPage = newsDataArticle.getData().getNextPage();
                } else {
                    hasMoreData = false;
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public void reload() {
        // Stale rows are removed and the adapter is notified before the new request, so the old
        // page does not stay on screen while the new one loads.
        items.clear();
        if (newsAdapter != null)
            newsAdapter.notifyDataSetChanged();
        // The host must be a CompetitionDetailActivity. Any other activity type makes this cast
        // throw.
        newsUrl = ((CompetitionDetailActivity) activity).newsUrl;
        newsUrl = newsUrl.replace("http:", "https:");
        if (SportApi.isNetworkAvailable(activity)) {
            noInternetLayout.setVisibility(View.GONE);
            nextPage = 0;
            FirebaseCrashlytics.getInstance().log("News Path: " + newsUrl + " News Page: " + nextPage);
            loadFirstPage(newsUrl, nextPage);
        } else {
            // Without a network no request is sent, and the spinner is stopped here because no
            // response handler will stop it.
            noInternetLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * Sets initialized on the first call made while the network is available. Later calls change
     * nothing.
     */
    public void onActivityReady(Activity activity) {
        if (!initialized && SportApi.isNetworkAvailable(activity)) {
            initialized = true;
        }
    }

    /**
     * Turns each article into an RSSItems row, with the image URL wrapped in an img tag, and adds
     * an ad slot after the articles at indexes 0, 5, 10 and so on. For example, 12 articles give
     * ad slots after the 1st, 6th and 11th, which makes 15 rows.
     */
    private void addArticlesWithAds(ArrayList<Article> articles){

        ArrayList<Object> result = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < articles.size(); i++) {
            articleIndexes.add(i);
            // NewsWithAdAdapter lists RSSItems rows and takes any other row for an ad slot.
            Article a = articles.get(i);
            result.add(new RSSItems(a.getTitle(), a.getArticleUrl(), "<img src=\"" + a.getImageUrl() + "\"/>", a.getCreatedAt(), a.getId()));

            // after every fifth article, insert the next native ad in rotation
            if (i % 5 == 0) {
                // Before any ad has loaded the slot is null. With ads present, count picks ads in
                // rotation: with 4 ads the slots take ads 0, 1, 2, 3, then 0 again. count starts
                // at 0 on each call, so every batch begins with the first ad.
                NativeAd ad = nativeAds != null && nativeAds.size() > 0 ? nativeAds.get(count) : null;
                result.add(ad);

                // Without ads the rotation length falls back to 5, so count keeps cycling even
                // though every slot stays null.
                int size = nativeAds != null && nativeAds.size() > 0 ? nativeAds.size() : 5;
                if (count < size - 1) {
                    count++;
                } else {
                    count = 0;
                }
            }
        }
        addItems(result);
    }

    private void loadNativeAds(ArrayList<Article> articles) {
        // Ads are requested only once, while the list is still empty. When ads already exist, or
        // the fragment is inactive, the else branch hands the current list straight to the
        // adapter.
        if (activity != null && isFragmentActive() && (nativeAds == null || nativeAds.size() <= 0)) {
            adLoader = new AdLoader.Builder(activity, getString(R.string.admob_native_ad_id))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            nativeAds.add(ad);
                            // A native ad loaded successfully, check if the ad loader has finished loading
                            // and if so, insert the ads into the list.
                            if (isFragmentActive() && !adLoader.isLoading()) {
                                newsAdapter.setNativeAds(nativeAds);
                            }
                        }

                    }).build();

            // Request four native ads.
            adLoader.loadAds(new AdRequest.Builder().build(), 4);
        } else {
            newsAdapter.setNativeAds(nativeAds);
        }
    }

}
