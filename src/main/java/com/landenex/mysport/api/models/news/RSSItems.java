/*
 * Plain mutable holder outside Gson: the constructor stores the five strings exactly as given,
 * with no null checks, and callers may reassign any field afterwards.
 */
package com.landenex.mysport.api.models.news;

/**
 * One item of an RSS feed, filled by RssParser from the item's tags. The fields are public and
 * read directly; pubdate may be rewritten in place into a display format.
 */
public class RSSItems {
    public String title;
    public String link;
    public String description;
    public String pubdate;
    public String guid;

    public RSSItems(String title, String link, String description, String pubdate, String guid) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.pubdate = pubdate;
        this.guid = guid;
    }
}
