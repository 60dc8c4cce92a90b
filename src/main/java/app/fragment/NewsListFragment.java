/*
 * Shows one category of news as a scrolling list that mixes feed items with native ad slots.
 * onCreateView binds the views, starts the native ad request and calls fetchNews. fetchNews clears
 * the list and runs NewsFetchTask on a feed URL made from a stored base URL plus the category. The
 * task parses the feed off the main thread and rewrites publication dates for display. It then
 * hands the items to onNewsLoaded, which passes them through insertAds into displayItems. A swipe
 * reruns fetchNews, and tapping an item may show an interstitial before the detail screen opens
 * with the item link.
 */
package app.fragment;

import android.content.Intent;
import android.os.AsyncTask;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.news.RSSItems;
import com.landenex.mysport.ui.activity.NewsDetailActivity;

import api.SportApi;
import app.ui.adapters.NewsWithAdAdapter;
import app.util.AppPreferences;
import app.util.InterstitialAds;
import app.util.RssItemListener;
import app.util.RssParser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NewsListFragment extends BaseFragment {
    RecyclerView recyclerView;
    ProgressBar progressBar;
    LinearLayout noRecordsLayout;
    LinearLayout noInternetLayout;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;

    String newsUrl;
    String newsCategory;
    /**
     * Reset to 0 on every fetch; the code shown reads it only into the log message written when
     * the end of the list is reached.
     */
    int pageNumber = 0;
    /**
     * Backing list shared with the adapter, holding RSSItems and ad slots (NativeAd or null) in
     * display order, so it is cleared and appended in place rather than replaced.
     */
    List<Object> items = new ArrayList<>();
    ArrayList<Integer> itemIndexes = new ArrayList<>();
    RssParser rssParser = new RssParser();
    /**
     * Written by the background task and read there; holds the last parsed feed.
     */
    List<RSSItems> rssItems = new ArrayList<>();
    private NewsWithAdAdapter newsAdapter;
    private NewsFetchTask newsTask;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * Guards the end-of-list handling in the scroll listener so it runs once; set true when a
     * non-empty batch arrives and false when an empty or null one does.
     */
    private boolean hasMoreNews = true;

    /**
     * Interleaves a batch with ad slots. After the item at each index divisible by 5 (0, 5, 10,
     * ...) one slot is added: nativeAds.get(j) if ads are loaded, otherwise null. Example: 7 items
     * and 2 ads give item0, ad0, item1 to item5, ad1, item6, which is 9 entries.
     */
    private void insertAds(ArrayList<RSSItems> rssItems) {

        ArrayList<Object> items = new ArrayList<>();
        int count;
        int i, j = 0;
        for (i = 0; i < rssItems.size(); i++) {

            // Records each item's index within its own batch, counted from 0 for every batch.
            itemIndexes.add(i);
            items.add(rssItems.get(i));

            // an ad slot follows every fifth item, cycling through the loaded ads
            if (i % 5 == 0) {
                items.add(nativeAds != null && nativeAds.size() > 0 ? nativeAds.get(j) : null);

                if (nativeAds != null && nativeAds.size() > 0) {
                    count = nativeAds.size();
                } else {
                    count = 5;
                }
                // j cycles from 0 to count-1, where count is the number of loaded ads or 5 when
                // there are none; with 3 ads the slots use ads 0, 1, 2, 0 and so on.
                if (j < count - 1) {
                    j++;
                } else {
                    j = 0;
                }

            }
        }

        displayItems(items);
    }

    /**
     * Filled by loadNativeAds as ads arrive; insertAds reads it when building slots, and ads that
     * arrive after a batch is built reach the adapter through setNativeAds.
     */
    private List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * The first batch (list empty) creates the adapter and attaches it. Later batches are
     * appended, and the old size and the batch size are passed to the adapter.
     */
    private void displayItems(ArrayList<Object> items) {
        // this.items is emptied by fetchNews, so after each fresh fetch the else branch runs and
        // builds a new adapter over the shared list.
        if (this.items != null && this.items.size() > 0) {
            int lastSize = this.items.size();
            this.items.addAll(items);
            // Only the new range is announced, starting at the old size, so existing rows are not
            // rebound.
            newsAdapter.notifyItemRangeInserted(lastSize, items.size());
        } else {
            this.items.addAll(items);
            newsAdapter = new NewsWithAdAdapter(activity, this.items,
                    new RssItemListener() {

                        @Override
                        public void onItemReceived(final RSSItems item) {

                            // The detail screen opens in onFinished, after the interstitial check
                            // for news details has run; the final item carries its link into the
                            // callback.
                            InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_NEWS_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                                @Override
                                public void onFinished() {
                                    Intent detailIntent = new Intent(activity, NewsDetailActivity.class);
                                    detailIntent.putExtra("RSSItemLink", item.link);
                                    activity.startActivity(detailIntent);
                                }
                            });
                        }
                    });

            recyclerView.setAdapter(newsAdapter);
        }

        // Both loading indicators are cleared on either branch, whether the batch came from the
        // first load or a swipe refresh.
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    private AdLoader adLoader;
    /**
     * Requests up to 4 native ads with the app's native ad unit id. When the request branch is not
     * taken, the list already loaded is passed straight to the adapter, so that branch expects
     * newsAdapter to be set.
     */
    private void loadNativeAds() {
        if (activity != null && isAdded() && nativeAds == null || nativeAds.size() <= 0) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, getString(R.string.admob_native_ad_id));
            adLoader =
                    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // A native ad loaded successfully, check if the ad loader has finished loading
                            // and if so, insert the ads into the list.

                            if (nativeAds != null) {
                                nativeAds.add(nativeAd);
                                // The list reaches the adapter only after the loader has finished
                                // the whole request and the fragment is still added. Ads loaded
                                // before the adapter exists wait in nativeAds until insertAds uses
                                // them.
                                if (isAdded() && !adLoader.isLoading() && newsAdapter != null) {
                                    newsAdapter.setNativeAds(nativeAds);
                                }
                            }

                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                    + " load another.");
                            adLoader.isLoading();
                        }
                    }).build();
            adLoader.loadAds(new AdRequest.Builder().build(), 4);
        } else {
            newsAdapter.setNativeAds(nativeAds);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);

        // Expects arguments holding news_category; SidebarNewsFragment passes it together with
        // section_number.
        newsCategory = getArguments().getString("news_category");
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerArtical);
        noInternetLayout = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout = (LinearLayout) view.findViewById(R.id.layoutNoRecords);
        noRecordsLayout.setVisibility(View.GONE);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Listeners, the ad request and the first fetch are set up only while the fragment is
        // attached; otherwise the bare view is returned.
        if (isAdded()) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    //check for scroll down
                    if (dy > 0) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // The end is reached when the visible rows plus the first visible position
                        // cover the item count. For example, 6 rows visible from position 14 with
                        // 20 items gives 20 >= 20.
                        if (hasMoreNews && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                            // Cleared first so further scrolling does not log again until
                            // onNewsLoaded sets it back.
                            hasMoreNews = false;
                            FirebaseCrashlytics.getInstance().log("News Path: " + newsUrl + " News Page: " + pageNumber);
                        }
                    }
                }
            });

            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefresh.setRefreshing(true);
                    fetchNews();
                }
            });

            swipeRefresh.setColorSchemeResources(R.color.color_primary,
                    android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark);

            // Ads are requested before the first fetch, so they may already be in nativeAds when
            // insertAds builds slots.
            loadNativeAds();
            fetchNews();
        }
        return view;
    }

    /**
     * Receives a parsed batch on the main thread. A non-empty batch is shown with ad slots and
     * returns early, leaving the indicators to displayItems. A null or empty batch clears
     * hasMoreNews and shows the no-records layout only if nothing is listed yet.
     */
    public void onNewsLoaded(ArrayList<RSSItems> items) {
        if (items != null) {
            if (items.size() > 0) {
                this.hasMoreNews = true;
                insertAds(items);
                new StringBuilder().append("").append(pageNumber);
                return;
            } else if (this.items.size() == 0) {
                noRecordsLayout.setVisibility(View.VISIBLE);
            }
        } else if (this.items.size() == 0) {
            noRecordsLayout.setVisibility(View.VISIBLE);
        }

        this.hasMoreNews = false;
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Starts a fresh load from page 0. The shown list is emptied and the adapter told before any
     * request, so stale rows vanish even when the fetch cannot start.
     */
    public void fetchNews() {
        items.clear();
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
        if (getArguments() != null) {
            // The feed URL is the base URL stored under the nURL preference with the category
            // appended.
            newsUrl = AppPreferences.getInstance().getString("nURL", "") + newsCategory;
            if (SportApi.isNetworkAvailable(activity)) {
                pageNumber = 0;
                noInternetLayout.setVisibility(View.GONE);
                // A fetch still running for the cleared list is cancelled, so its items are not
                // added as well.
                if (newsTask != null) {
                    newsTask.cancel(false);
                }
                newsTask = new NewsFetchTask();
                newsTask.execute(newsUrl);
                return;
            }
        }
        // Reached when getArguments() is null or there is no network.
        noInternetLayout.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Downloads and parses the feed in doInBackground, returns to the main thread in
     * onPostExecute, and shows the progress bar first in onPreExecute.
     */
    public class NewsFetchTask extends AsyncTask<String, String, ArrayList<RSSItems>> {

        @Override
        protected ArrayList<RSSItems> doInBackground(String... params) {
            String URL = params[0];
            RSSItems rssItem;

            // Parsing runs off the main thread and replaces the shared rssItems list.
            rssItems = rssParser.parseFeed(URL);
            for (int i = 0; i < rssItems.size(); i++) {
                rssItem = rssItems.get(i);
                // Stops at the first item with an empty link; that item and the rest keep their
                // raw pubdate but are still returned.
                if (rssItem.link.toString().equals("")) {
                    break;
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    String tempDate = rssItem.pubdate.trim();
                    // Parses a weekday, day, month, year, 24-hour time and zone offset using the
                    // device locale. The result is reformatted in US English as full weekday,
                    // two-digit day, full month, year, then 12-hour time with AM/PM.
                    DateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
                    try {
                        Date date = formatter.parse(tempDate);
                        DateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM yyyy - hh:mm a", Locale.US);
                        String newsDateFormat = sdf.format(date);
                        rssItem.pubdate = newsDateFormat;

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            return (ArrayList<RSSItems>) rssItems;
        }

        @Override
        protected void onPostExecute(ArrayList<RSSItems> items) {
            // Results are dropped unless the activity is present, isAdded() is true and the views
            // exist.
            if (activity != null) {
                if (isAdded()) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        onNewsLoaded(items);
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
