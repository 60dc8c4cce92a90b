/*
 * Keeps three fields across scroll events: the current page, the item count seen at the last
 * request, and a loading flag. Each onScrolled updates them in a fixed order: reset on a shrink,
 * end the wait on growth, then maybe request the next page.
 */
package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for a linear list that asks for the next page once the last visible row comes
 * within VISIBLE_THRESHOLD rows of the end. onLoadMore runs once per growth of the list: it is not
 * asked again until the item count has grown past the count seen at the last request. A list that
 * shrinks is taken as reloaded, and paging starts over from page 0.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so that nothing is requested until the list first has items.
     */
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // An emptied list stays waiting for its first items. A list that shrank but still has
            // items may ask for page 1 on this same call.
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: with 20 items and the last visible row at 16, 16 + 5 = 21 is over 20, so the
        // next page is requested. With the last visible row at 14, 19 is not over 20 and nothing
        // is requested.
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    /**
     * Called with the number of the page to load (1 for the first extra page) and the current
     * item count.
     */
    public abstract void onLoadMore(int page, int totalItemsCount);
}
