/*
 * Shows a match's comments in a RecyclerView, revealing them in pages of up to 15 copied from the
 * full comment list into displayedComments. Callers push match data through refreshComments, which
 * binds on the first call, or on every call while the host activity reports a live match.
 * bindComments builds the adapter on the first bind and later only adds new items through it. A
 * scroll listener added in onCreateView appends further pages as the user nears the end, using the
 * same comments and displayedComments fields. Binding has an effect only after onCreateView has
 * set commentsRecycler.
 */
package app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.CommentaryAdapter;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.CommentsData;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.CustomLinearLayoutManager;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;
import app.util.EndlessScrollListener;
import app.util.MatchUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchCommentaryFragment extends BaseFragment {

    /**
     * Set by bindComments once the view exists, even when the match has no comments, so
     * refreshComments stops rebinding a match that is not live after the first bind.
     */
    boolean dataLoaded = false;

    RecyclerView commentsRecycler;
    CommentaryAdapter commentsAdapter;
    View rootView;
    LinearLayout noRecordsLayout;
    MyTextView topText;

    LinearLayoutManager layoutManager;
    public EndlessScrollListener endlessScrollListener;
    /**
     * Full comment list from the latest bound match, or null; displayedComments holds the part of
     * it shown so far.
     */
    List<CommentsData> comments;
    List<CommentsData> displayedComments = new ArrayList<>();
    boolean exhausted = false;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * A null or empty list counts as empty and shows the no-records layout instead of the list.
     */
    private void updateEmptyState(List<CommentsData> items) {
        if (items != null && items.size() > 0) {
            commentsRecycler.setVisibility(View.VISIBLE);
            noRecordsLayout.setVisibility(View.GONE);
        } else {
            commentsRecycler.setVisibility(View.GONE);
            noRecordsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false only when the view hasn't been created yet; dataLoaded is set to true only
     * when the comments are bound.
     */
    private boolean bindComments(SMMatch smMatch) {
        // A match with no comments object leaves comments null, which skips all adapter work and
        // shows the empty state.
        comments = smMatch.getComments() != null ? smMatch.getComments().getData() : null;

        if (commentsRecycler != null) {
            dataLoaded = true;
            if (comments != null && comments.size() > 0) {
                // With an adapter already present, only the items that MatchUtils.excludeComment
                // returns for the adapter's first comment are added, so a rebind extends the list
                // instead of rebuilding it.
                if (commentsAdapter != null) {
                    List<CommentsData> newItems = MatchUtils.excludeComment(comments, commentsAdapter.getFirstComment());
                    if (newItems.size() > 0) {
                        commentsAdapter.addComments(newItems);
                    }
                } else {
                    // The first bind starts a fresh displayedComments, and with no adapter yet
                    // appendPage copies from index 0, so 40 comments show the first 15.
                    displayedComments = new ArrayList<>();
                    appendPage(comments);
                    commentsAdapter = new CommentaryAdapter(activity, displayedComments, false);
                    commentsRecycler.setAdapter(commentsAdapter);
                }
            }

            updateEmptyState(comments);
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_commentry, container, false);
        commentsRecycler = rootView.findViewById(R.id.recyclerview);
        layoutManager = new CustomLinearLayoutManager(activity);
        commentsRecycler.setLayoutManager(layoutManager);
        noRecordsLayout = rootView.findViewById(R.id.layoutNoRecords);
        topText = rootView.findViewById(R.id.layoutTop);
        // Hidden until a bind decides between the list and the empty view.
        noRecordsLayout.setVisibility(View.GONE);

        initScrollListener();


        commentsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // The trigger adds the child count to the first visible position and compares
                    // the sum with the item count minus 5; 6 children at first position 9 in 20
                    // items gives 15 ≥ 15, which appends a page.
                    firstVisibleItem = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 5)) {

                        if (comments != null && comments.size() > 0) {
                                // previousCount is read before appendPage grows
                                // displayedComments; the adapter calls are posted so they run
                                // after this scroll callback returns.
                                final int previousCount = commentsAdapter.getItemCount();
                            appendPage(comments);
                                final int addedCount = displayedComments.size() - previousCount;
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        commentsAdapter.notifyItemRangeInserted(previousCount, addedCount);
                                        // Rebinds the row that was last before the insert.
                                        commentsAdapter.notifyItemChanged(previousCount - 1);
                                    }
                                });

                            Log.e("TAGGGG", "Hello screen Scrolling start Size : " + displayedComments.size());
                        } else {
                            Log.e("TAGGGG", "Hello screen Scrolling start but commentlist is null" + displayedComments.size());
                        }

                    }
                }
            }
        });

        return rootView;
    }

    public void initScrollListener() {
        // onLoadMore appends the next page from comments while exhausted is false, working on the
        // same displayedComments as the scroll listener in onCreateView.
        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!exhausted) {

                    appendPage(comments);
                    int previousCount = commentsAdapter.getItemCount();
                    commentsAdapter.notifyItemRangeInserted(previousCount, displayedComments.size());
                    commentsAdapter.notifyItemChanged(previousCount - 1);
                }
            }
        };
    }

    public boolean refreshComments(SMMatch match) {
        // Rebinds when nothing has been bound yet, or, for a MatchDetailActivity host, while
        // isLiveMatch() is true; the result is true in every case, including when the view does
        // not exist yet.
        if (!dataLoaded || (activity instanceof MatchDetailActivity && ((MatchDetailActivity) activity).isLiveMatch())) {
            bindComments(match);
        }
        return true;
    }

    // Copies the next page of up to 15 comments, starting after those already shown.
    public void appendPage(List<CommentsData> comments) {
        int index = 0, end = 0;
        if (commentsAdapter != null) {
            index = commentsAdapter.getItemCount();
        }
        // The adapter's item count is the start index, so with no adapter paging starts at 0; with
        // 30 of 40 shown, end is 45, clamped to 40, and the last 10 are copied. A start at or past
        // the list size copies nothing.
        end = index + 15;
        if (end >= comments.size()) {
            end = comments.size();
        }

        for (index = index; index < end; index++) {
            displayedComments.add(comments.get(index));
        }


    }
}
