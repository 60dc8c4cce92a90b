/*
 * Fills a RecyclerView with a news-strip header at adapter position 0 and one row per match after
 * it, so adapter position p shows matches[p - 1]. Match rows are grouped by league id: a league
 * header is shown only where the league differs from the row above, and a shadow or a divider
 * marks whether the next row starts a new group. The header's horizontal news list fills in
 * asynchronously: loadNews starts a NewsFetchTask, whose result is handed to the NewsAdapter
 * created on the header's first bind and revealed through the newsLayout that the header's view
 * holder captured. News therefore appears only if the header holder has been created and bound
 * before the task finishes. Row clicks manage a rate-us prompt kept in two preference flags,
 * toggle favourites, and open league or match details after an interstitial-ad check.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.landenex.mysport.R;
import api.SportApi;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.api.models.news.RSSItems;
import app.ui.FavouriteBaseActivity;
import app.util.AppPreferences;
import app.util.InterstitialAds;
import app.util.MatchUtils;
import app.util.RssItemListener;
import app.util.RssParser;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.CompetitionDetailActivity;
import com.landenex.mysport.ui.activity.MainSidebarActivity;
import com.landenex.mysport.ui.activity.MatchDetailActivity;
import com.landenex.mysport.ui.activity.NewsDetailActivity;
import com.landenex.mysport.ui.activity.TeamDetailActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MatchListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity, used to start detail screens and show ads, and checked by type: rows hide the
     * rate prompt in TeamDetailActivity, and favourites toggle only in a FavouriteBaseActivity.
     */
    Activity activity;
    /**
     * The constructor stores the caller's list reference as it is, so changes made through it show
     * up here, but only updateMatch notifies the RecyclerView.
     */
    List<SMMatch> matches;
    /**
     * Set by the NewsHeaderViewHolder constructor and null until a header holder exists;
     * NewsFetchTask.onPostExecute checks it before showing news.
     */
    LinearLayout newsLayout;

    public MatchListAdapter2(Activity activity, List<SMMatch> matches) {
        this.activity = activity;
        this.matches = matches;
    }

    /**
     * Only the first adapter slot is the header; every other slot maps to matches[position - 1].
     */
    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * position indexes the match list, not the adapter, so it is shifted past the header;
     * updateMatch(0, m) refreshes adapter row 1.
     */
    public void updateMatch(int position, SMMatch match) {
        matches.set(position, match);
        notifyItemChanged(position + 1);
        Log.e("TAG", "Notified successfully live match");
    }

    @Override
    public int getItemCount() {
        // An empty match list still yields a count of 1, so the news header is always present.
        return matches.size() + 1; // +1 for header
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 a match row; onCreateViewHolder inflates by these same two
        // values.
        return isHeaderPosition(position) ? 0 : 1;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NewsHeaderViewHolder) {
            // Set up the news adapter once
            NewsHeaderViewHolder newsHeader = (NewsHeaderViewHolder) viewHolder;
            // The news adapter starts empty and is kept in the field; items arrive later through
            // NewsFetchTask.onPostExecute.
            if (newsAdapter == null){

                newsAdapter = new NewsAdapter(activity, new ArrayList<>(), new RssItemListener() {
                    @Override
                    public void onItemReceived(RSSItems item) {
                        // Tapping a news item first runs the ad check, and the detail screen opens
                        // only from onFinished, carrying the item's link under "RSSItemLink".
                        InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_NEWS_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                            @Override
                            public void onFinished() {
                                Intent newsIntent = new Intent(activity, NewsDetailActivity.class);
                                newsIntent.putExtra("RSSItemLink", item.link);
                                activity.startActivity(newsIntent);
                            }
                        });
                    }
                });

                newsHeader.newsList.setAdapter(newsAdapter);
            }
        } else {
            // For example, adapter position 3 binds matches[2].
            int matchPosition = position - 1; // Adjust index because of header

            MatchViewHolder matchViewHolder = (MatchViewHolder) viewHolder;
            SMMatch matchListItem = matches.get(matchPosition);

            MatchUtils.bindMatchHeader(
                    activity,
                    matchListItem,
                    matchViewHolder.team1Name,
                    matchViewHolder.team2Name,
                    matchViewHolder.team1Logo,
                    matchViewHolder.team2Logo,
                    matchViewHolder.centerDash,
                    matchViewHolder.team1Score,
                    matchViewHolder.team2Score,
                    matchViewHolder.statusTimeMinute,
                    matchViewHolder.penaltyScore,
                    matchViewHolder.aggScore,
                    matchViewHolder.favoriteStar
            );

            // Both flags default to "not rated" and "show prompt", so the prompt appears on the
            // first match row until the user rates or dismisses it, and never inside
            // TeamDetailActivity.
            int isRatted = AppPreferences.getInstance().getInt("isRatted",0);
            int isShowRateDialog = AppPreferences.getInstance().getInt("isShowRateDialog",1);

            if (matchPosition == 0 && isRatted == 0 && isShowRateDialog == 1) {
                if (!(activity instanceof TeamDetailActivity)) matchViewHolder.rateUsLayout.setVisibility(View.VISIBLE);
                else matchViewHolder.rateUsLayout.setVisibility(View.GONE);
            } else {
                matchViewHolder.rateUsLayout.setVisibility(View.GONE);
            }

            // ----- League shadow -----
            matchViewHolder.shadow.setVisibility(View.GONE);

            //// Last match in the list
            if (matchPosition == matches.size() - 1) {
                // The last row always closes its league group, so it shows the shadow and no
                // divider.
                matchViewHolder.divider.setVisibility(View.GONE);
                matchViewHolder.shadow.setVisibility(View.VISIBLE);
            } else {
                // League ids are compared as text, ignoring case, and only when both are non-null;
                // a null on either side counts as a different league. Ids 8 and 8 give a divider,
                // 8 and 9 give the shadow.
                SMMatch nextMatch = matches.get(matchPosition + 1);

                if (matchListItem.getLeague_id() != null && nextMatch.getLeague_id() != null &&
                        ("" + nextMatch.getLeague_id()).equalsIgnoreCase("" + matchListItem.getLeague_id())) {
                    matchViewHolder.shadow.setVisibility(View.GONE);
                    matchViewHolder.divider.setVisibility(View.VISIBLE);
                } else {
                    matchViewHolder.shadow.setVisibility(View.VISIBLE);
                    matchViewHolder.divider.setVisibility(View.GONE);
                }
            }
            // ------ End League shadow -----

            //// Title
            //// matchPosition == 0 = First Data.
            if (matchPosition == 0) {
                // The first row always starts a group and so always gets a league header; the flag
                // load is skipped when league data or the country id is missing.
                if (matchListItem.getLeague() != null && matchListItem.getLeague().getData() != null && matches.get(matchPosition).getLeague().getData().getCountry_id() != null)
                    MatchUtils.loadLeagueFlag( activity, ""+matches.get(matchPosition).getLeague().getData().getCountry_id(), matchViewHolder.leagueLogo);

                matchViewHolder.leagueHeaderLayout.setVisibility(View.VISIBLE);
                // The league name falls back to "-" when the league, its data or its name is
                // missing or empty.
                matchViewHolder.leagueName.setText(matchListItem.getLeague() != null && matchListItem.getLeague().getData() != null && !TextUtils.isEmpty(matchListItem.getLeague().getData().getName()) ? matchListItem.getLeague().getData().getName() : "-");

            } else {
                // Later rows hide the header when their league id matches the previous row's, so
                // each run of same-league matches shows one header.
                int prevPosition = matchPosition - 1;

                SMMatch previousItem = this.matches.get(prevPosition);

                if (matchListItem.getLeague_id() != null && previousItem.getLeague_id() != null &&
                        ("" + previousItem.getLeague_id()).equalsIgnoreCase("" + matchListItem.getLeague_id())) {

                    matchViewHolder.leagueHeaderLayout.setVisibility(View.GONE);

                } else {
                    if (matchListItem.getLeague() != null && matchListItem.getLeague().getData() != null && matches.get(matchPosition).getLeague().getData().getCountry_id() != null)
                        MatchUtils.loadLeagueFlag( activity, ""+matches.get(matchPosition).getLeague().getData().getCountry_id(), matchViewHolder.leagueLogo);

                    matchViewHolder.leagueHeaderLayout.setVisibility(View.VISIBLE);
                    matchViewHolder.leagueName.setText(matchListItem.getLeague() != null && matchListItem.getLeague().getData() != null && !TextUtils.isEmpty(matchListItem.getLeague().getData().getName()) ? matchListItem.getLeague().getData().getName() : "-");
                    }
                }

        }
    }


    /**
     * category is overwritten by loadNews; pageIndex is only written to the Crashlytics log line.
     */
    String category = "News";
    int pageIndex = 0;

    /**
     * Scroll snapshots written by the header's scroll listener; canLoadMore turns false there at
     * the end of the strip and true again when a fetch returns items.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    private boolean canLoadMore = true;
    String newsUrl;
    NewsAdapter newsAdapter;

    public void loadNews(String mCategory, String rssUrl) {
        category = mCategory;
        // The feed is the stored feed prefix "nURL" followed by the first entry of the
        // news_category array, as in NewsListFragment. The fetch runs only while a network
        // connection is available.
        newsUrl = AppPreferences.getInstance().getString("nURL", "") + activity.getResources().getStringArray(R.array.news_category)[0];
        if (SportApi.isNetworkAvailable(activity)) {
            // Each call that passes the network check logs the feed path and page, then starts a
            // new task; nothing prevents two fetches from running at once.
            FirebaseCrashlytics.getInstance().log("News Path: " +newsUrl +" News Page: " + pageIndex);
            new NewsFetchTask().execute(newsUrl);
        }
    }
    /**
     * Parses and reformats the feed off the main thread, then hands the items to the news adapter
     * on the main thread.
     */
    public class NewsFetchTask extends AsyncTask<String, String, ArrayList<RSSItems>> {

        public NewsFetchTask() {
        }

        /**
         * Replaced in doInBackground by whatever the parser returns.
         */
        List<RSSItems> items = new ArrayList<>();

        RssParser reader = new RssParser();

        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected ArrayList<RSSItems> doInBackground(String... params) {
            // Parse the feed at the passed URL
            items = reader.parseFeed(params[0]);

            // Each item's pubdate is rewritten from the day, date, 24-hour time and zone pattern
            // into full day name, two-digit day, full month name, year and 12-hour time with AM or
            // PM.
            for (final RSSItems item : items) {

                // Stop at the first item without a link
                if (item.link.toString().equals("")) break;

                Map<String, String> hashMap = new HashMap<>();

                // The input pattern parses in the default locale while the output is formatted in
                // Locale.US; a date that fails to parse keeps its original text and only a stack
                // trace is printed.
                String mDate = item.pubdate.trim();
                DateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
                try {
                    Date date = format.parse(mDate);

                    mDate = new SimpleDateFormat("EEEE, dd MMMM yyyy - hh:mm a", Locale.US).format(date);
                    item.pubdate = mDate;

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The break only stops reformatting: the returned list still holds the link-less item
            // and every item after it with their original dates. The cast succeeds only if the
            // parser returned an ArrayList.
            return (ArrayList<RSSItems>) items;
        }

        /**
         * Runs on the main thread. An empty result leaves the header hidden and canLoadMore
         * unchanged.
         */
        protected void onPostExecute(ArrayList<RSSItems> result) {

            if (result.size() > 0) {
                canLoadMore = true;
                if (MatchListAdapter2.this.newsLayout != null) {

                    // The header's title view is relabelled with the latest-news string before the
                    // layout becomes visible.
                    MyTextView tvTitle = (MyTextView) MatchListAdapter2.this.newsLayout.findViewById(R.id.tv_league);
                    tvTitle.setText(activity.getString(R.string.txt_latest_news));
                    MatchListAdapter2.this.newsLayout.setVisibility(View.VISIBLE);

                    // Items are handed over only if the header has already been bound, since that
                    // bind is what creates newsAdapter.
                    if (MatchListAdapter2.this.newsAdapter != null)
                        MatchListAdapter2.this.newsAdapter.addItems(result);

                }

            }
        }

    }
    // Viewholder For News Header
    public class NewsHeaderViewHolder extends RecyclerView.ViewHolder {
        MyTextView moreButton;
        RecyclerView newsList;
        LinearLayoutManager layoutManager;
        ProgressBar progressBar;

        /**
         * Wires the horizontal news strip and exposes its container to the outer adapter.
         */
        public NewsHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            moreButton = itemView.findViewById(R.id.tv_more);
            newsList = itemView.findViewById(R.id.recyclerHomeNews);

            // Set up RecyclerView
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            newsList.setLayoutManager(layoutManager);
            // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
            newsList.setHasFixedSize(true);

            // Writes the outer newsLayout field, so a later fetch result goes to the most recently
            // created header holder.
            newsLayout = itemView.findViewById(R.id.lin_news);
            progressBar = itemView.findViewById(R.id.progressbar);

            // Kept hidden until a fetch returns at least one item.
            newsLayout.setVisibility(View.GONE);

            // The click casts the host to MainSidebarActivity without a check, so this header
            // assumes that host.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainSidebarActivity) activity).showNewsPage();
                }
            });

            // Acts only on scrolls toward the end (dx > 0). With 3 children visible, the first
            // visible at index 7 and 10 items in total, 3 + 7 >= 10 sets canLoadMore to false.
            newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dx > 0) { // scrolling towards the end
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        // Reached the end: block further loading until new items arrive
                        if (canLoadMore && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            canLoadMore = false;
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chooses the layout by the view types returned from getItemViewType.
        if (viewType == 0) {
            // Inflate header layout
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_match_competition_news_header, parent, false);
            return new NewsHeaderViewHolder(headerView);
        }

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_competition, parent, false);
        return new MatchViewHolder(v);
    }

    /**
     * Looks up each row's views once and handles the row's own clicks, reading the match through
     * the holder's current adapter position.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout leagueHeaderLayout, rateUsLayout;
        ImageView team1Logo, team2Logo;
        MyTextView leagueName, moreLeagueDetails, moreMatchDetails, team1Name, team2Name, centerDash, team1Score, team2Score, statusTimeMinute, aggScore, penaltyScore;
        AppCompatImageView leagueLogo, closeRatingButton, favoriteStar;
        RelativeLayout matchLayout;
        View shadow, divider;

        public MatchViewHolder(View itemView) {
            super(itemView);
            rateUsLayout = itemView.findViewById(R.id.linRateUs);
            leagueHeaderLayout = itemView.findViewById(R.id.linLeagueNameHeader); // Competition Header

            // Logos
            matchLayout = itemView.findViewById(R.id.relMatchView);
            team1Logo = itemView.findViewById(R.id.ivTeam1Image);
            team2Logo = itemView.findViewById(R.id.ivTeam2Image);
            leagueLogo = itemView.findViewById(R.id.ivLeagueLogo);

            // Labels
            leagueName = itemView.findViewById(R.id.tvLeagueName);
            moreLeagueDetails = itemView.findViewById(R.id.tvMoreLeagueDetails);
            moreMatchDetails = itemView.findViewById(R.id.tvMoreMatchDetails);

            team1Name = itemView.findViewById(R.id.tvTeam1);
            team2Name = itemView.findViewById(R.id.tvTeam2);

            // Scores
            centerDash = itemView.findViewById(R.id.tvCenterDesh);
            team1Score = itemView.findViewById(R.id.tvTeam1Score);
            team2Score = itemView.findViewById(R.id.tvTeam2Score);
            penaltyScore = itemView.findViewById(R.id.tvPenaltyScore);
            // Penalty and aggregate scores start hidden; bindMatchHeader receives both views on
            // every bind.
            penaltyScore.setVisibility(View.GONE);
            aggScore = itemView.findViewById(R.id.tvAGGScore);
            aggScore.setVisibility(View.GONE);

            // Status
            statusTimeMinute = itemView.findViewById(R.id.tvStatusTimeMinute);

            // Rating dialog close button and favourite star
            closeRatingButton = itemView.findViewById(R.id.ivCloseRattingDialog);
            favoriteStar = itemView.findViewById(R.id.ivFavoriteStar);

            // League shadow and divider
            shadow = itemView.findViewById(R.id.shadow);
            divider = itemView.findViewById(R.id.divider);

            // "Not really" stores isShowRateDialog = 0, which fails the onBindViewHolder check
            // from then on, and hides the prompt at once without a rebind.
            itemView.findViewById(R.id.tvRateNotReally).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppPreferences.getInstance().putInt("isShowRateDialog", 0);
                    rateUsLayout.setVisibility(View.GONE);
                }
            });

            // "Yes" hides the prompt and hands off to rateApp with the adapter's activity.
            itemView.findViewById(R.id.tvRateYes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateUsLayout.setVisibility(View.GONE);
                    rateApp(outer().activity);
                }
            });

            favoriteStar.setOnClickListener(this);
            moreLeagueDetails.setOnClickListener(this);
            closeRatingButton.setOnClickListener(this);
            matchLayout.setOnClickListener(this);
        }

        /**
         * Marks the app as rated and the prompt as dismissed before launching anything, so the
         * prompt stays gone even if the store does not open. It looks for an activity that handles
         * the market details URI and belongs to the store package matched below, and launches it
         * directly; otherwise it opens the store's web page for this package.
         */
        public void rateApp(Context context){
            AppPreferences.getInstance().putInt("isShowRateDialog", 0);
            AppPreferences.getInstance().putInt("isRatted", 1);
            String package_name = context.getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name));
            boolean marketFound = false;
            final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(i, 0);
            for (ResolveInfo otherApp : otherApps) {
                if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                    final ActivityInfo otherAppActivity = otherApp.activityInfo;
                    final ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                    // The store opens in its own task, reusing or resetting an existing one, and
                    // activities above it in that task are cleared.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.setComponent(componentName);
                    context.startActivity(i);
                    marketFound = true;
                    break;
                }
            }
            if (!marketFound) {
                Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name));
                context.startActivity(i2);
            }
        }

        /**
         * Returns the enclosing adapter so the listener above can reach its activity.
         */
        final MatchListAdapter2 outer() {
            return MatchListAdapter2.this;
        }

        @Override
        public void onClick(View view) {
            // One listener serves all four clickable views; the switch routes each by its view id.
            switch (view.getId()) {
                case R.id.ivCloseRattingDialog:
                    AppPreferences.getInstance().putInt("isShowRateDialog", 0);
                    rateUsLayout.setVisibility(View.GONE);
                    break;
                case R.id.ivFavoriteStar:
                    // Favourites are stored as one comma-separated id string, and the regex also
                    // trims spaces around commas, so "12, 34,56" yields 12, 34 and 56.
                    String favouriteMatchId = AppPreferences.getInstance().getString("favouriteMatches", "");
                    List<String> mFavoriteMatch = new ArrayList<>(Arrays.asList(favouriteMatchId.split("\\s*,\\s*")));
                    // NO_POSITION means the holder has no current adapter slot, so there is no
                    // match to read.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The current state is passed to toggleFavoriteMatch, and notifyItemChanged
                    // then rebinds the row so bindMatchHeader redraws the star.
                    boolean isFavoriteMatch = mFavoriteMatch.contains("" +matches.get(getAdapterPosition() - 1).getMatchId());

                    if (activity instanceof FavouriteBaseActivity) {
                        ((FavouriteBaseActivity) activity).toggleFavoriteMatch(false,""+matches.get(getAdapterPosition() - 1).getMatchId(), "Match", isFavoriteMatch);
                    }
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.tvMoreLeagueDetails:
                    final Intent leagueIntent = new Intent(activity, CompetitionDetailActivity.class);
                    // The match is read when the click happens, not when the ad callback fires.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Adapter positions are shifted down by one to index the match list, past the
                    // header.
                    final SMMatch leagueMatch = matches.get(getAdapterPosition() - 1);

                    InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_LEAGUE_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                        @Override
                        public void onFinished() {
                            // The league id is sent as text, and the name falls back to "-" as in
                            // the row header.
                            leagueIntent.putExtra("selectedCompetitions",""+leagueMatch.getLeague_id());
                            leagueIntent.putExtra("selectedCompetitionsName", leagueMatch.getLeague() != null && leagueMatch.getLeague().getData() != null && !TextUtils.isEmpty(leagueMatch.getLeague().getData().getName()) ? leagueMatch.getLeague().getData().getName() : "-");
                            activity.startActivity(leagueIntent);
                        }
                    });
                    break;
                case R.id.relMatchView:
                    // Without a network connection only a toast is shown and no ad check runs.
                    if (SportApi.isNetworkAvailable(activity)) {
                        final Intent matchIntent = new Intent(activity, MatchDetailActivity.class);
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        final SMMatch match = matches.get(getAdapterPosition() - 1);

                        InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_MATCH_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                            @Override
                            public void onFinished() {
                                matchIntent.putExtra("isOpenLiveMatch", true);
                                matchIntent.putExtra("matchData", match);
                                // The match object travels as an extra, and the result returns to
                                // the host's onActivityResult with request code 4398.
                                activity.startActivityForResult(matchIntent, 4398);
                            }
                        });

                    } else {
                        Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
