/*
 * Loads a paged list of videos from SportApi and shows them in a RecyclerView. onCreateView wires
 * the scroll listener and starts the first load; fetchVideos requests the first page, and
 * loadNextPage requests later ones when scrolling nears the end. Both increment the shared
 * pageNumber before sending and pass non-empty batches to appendVideos, which creates the adapter
 * on the first batch and inserts into it afterwards. hasMorePages gates scroll loading: it is
 * cleared when a page is requested and set again from each response.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.VideoListAdapter;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetYTVideosServer;
import com.landenex.mysport.api.models.Item;
import com.landenex.mysport.helper.MyTextView;
import api.SportApi;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideosFragment extends BaseFragment {

    RecyclerView videosRecycler;
    VideoListAdapter videosAdapter;
    LinearLayout noRecordsLayout, noInternetLayout;
    ProgressBar progressBar;
    LinearLayoutManager layoutManager;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    List<Item> videos = new ArrayList<>();
    /**
     * Last page requested; it is incremented before each request and never decreased, so a failed
     * page is not asked for again.
     */
    int pageNumber = 0;
    /**
     * Cleared before a scroll request so that repeated scroll events send only one request; a
     * failed request leaves it false, which stops scroll loading.
     */
    private boolean hasMorePages = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sidebar_videos, container, false);
        ((MyTextView) view.findViewById(R.id.tvnodata)).setText(R.string.txt_not_videos_found);
        noRecordsLayout = view.findViewById(R.id.layoutNoRecords);
        noInternetLayout = view.findViewById(R.id.layoutNoInternet);
        noRecordsLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        progressBar = view.findViewById(R.id.progressBarCenter);
        videosRecycler = view.findViewById(R.id.recyclerview);
        videosRecycler.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(activity);
        videosRecycler.setLayoutManager(layoutManager);
        videosRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    // Loads when the child count plus the first visible position comes within five
                    // of the item count; 7 children at position 8 in 20 items gives 15 ≥ 15.
                    if (hasMorePages && (visibleItemCount + firstVisibleItem) >= (totalItemCount - 5)) {
                        hasMorePages = false;
                        loadNextPage();
                    }
                }
            }
        });
        // Starts loading inside onCreateView, so the views the callbacks use are already assigned.
        loadVideos(activity);
        return view;
    }

    private void loadVideos(Activity activity) {
        if (SportApi.isNetworkAvailable(activity)) {
            fetchVideos(activity);
        } else {
            // Offline on the first load, the progress bar is hidden, the no-internet layout is
            // shown and no request is made, which leaves pageNumber at 0.
            progressBar.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    private void fetchVideos(final Activity activity) {
        // The first request asks for page 1 because pageNumber starts at 0.
        pageNumber++;
        SportApi.getVideos(R.string.connection_error, activity, pageNumber + "", new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", (throwable != null) ? throwable.getMessage() : "Error in getting getNewsFirst");
                progressBar.setVisibility(View.GONE);
                noRecordsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The JSON error overload forwards to the string overload with a null response, so
                // both error forms hide the progress bar and show the no-records layout.
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                GetYTVideosServer res = new Gson().fromJson(response.toString(), GetYTVideosServer.class);
                // A first page with items reopens the gate; an empty or unparseable first page
                // closes it and shows the no-records layout.
                if (res != null && res.getData() != null && res.getData().size() > 0) {
                    hasMorePages = true;
                    appendVideos(res.getData());
                } else {
                    hasMorePages = false;
                    progressBar.setVisibility(View.GONE);
                    noRecordsLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadNextPage() {
        pageNumber++;
        SportApi.getVideos(R.string.connection_error, activity, pageNumber + "", new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", (throwable != null) ? throwable.getMessage() : "Error in getting getNewsFirst");
                progressBar.setVisibility(View.GONE);
                noRecordsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                GetYTVideosServer res = new Gson().fromJson(response.toString(), GetYTVideosServer.class);
                if (res != null && res.getData() != null && res.getData().size() > 0) {
                    appendVideos(res.getData());
                }
                // Scroll loading continues only while the page just requested differs from the
                // server's total, so a total of 3 at page 3 stops it; this runs after appending,
                // whether or not the page had items.
                int totalPages = res.getTotalPages();
                hasMorePages = totalPages != pageNumber;
            }
        });
    }

    private void appendVideos(List<Item> videos) {
        // Runs for every batch, so the progress bar is hidden as soon as any response reaches this
        // method.
        progressBar.setVisibility(View.GONE);
        if (videos != null && videos.size() > 0) {
            // The first non-empty batch creates the adapter over this.videos; later batches are
            // added to the same list. previousCount is the size before adding, e.g. 10 items plus
            // 10 more gives previousCount 10 and 10 inserted.
            if (this.videos != null && this.videos.size() > 0) {
                int previousCount = this.videos.size();
                this.videos.addAll(videos);
                videosAdapter.notifyItemRangeInserted(previousCount, videos.size());
            } else {
                this.videos.addAll(videos);
                videosAdapter = new VideoListAdapter(this.videos);
                videosRecycler.setAdapter(videosAdapter);
            }
        } else {
            noRecordsLayout.setVisibility(View.VISIBLE);
        }
    }
}
