package com.landenex.mysport.api.models;

import java.io.Serializable;

/**
 * A plain holder of three URL strings. Unlike the other models it carries no SerializedName annotations, and
 * each field keeps its upper-case name.
 */
public class FireBDataModel implements Serializable {

    private String BASE_URL;
    private String NEWS_RSS_FEED_URL;
    private String SUB_URL;

    public String getBASE_URL() {
        return BASE_URL;
    }

    public String getNEWS_RSS_FEED_URL() {
        return NEWS_RSS_FEED_URL;
    }

    public String getSUB_URL() {
        return SUB_URL;
    }

    public void setBASE_URL(String BASE_URL) {
        this.BASE_URL = BASE_URL;
    }

    public void setNEWS_RSS_FEED_URL(String NEWS_RSS_FEED_URL) {
        this.NEWS_RSS_FEED_URL = NEWS_RSS_FEED_URL;
    }

    public void setSUB_URL(String SUB_URL) {
        this.SUB_URL = SUB_URL;
    }
}
