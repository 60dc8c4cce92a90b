/*
 * Implementations get the chosen RSSItems through this single callback.
 */
package app.util;

import com.landenex.mysport.api.models.news.RSSItems;

/**
 * Told which news item the user picked in a news list.
 */
public interface RssItemListener {
    void onItemReceived(RSSItems item);
}
