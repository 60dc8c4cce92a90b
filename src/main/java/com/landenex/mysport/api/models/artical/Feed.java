/*
 * Gson fills the field by reflection; getArticle returns that same Article instance, so callers
 * check it for null before reading it.
 */
package com.landenex.mysport.api.models.artical;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a news page's feed, holding its article. article is null when the key is absent.
 */
public class Feed implements Serializable {

    @SerializedName("article")
    @Expose
    private Article article;

    public Article getArticle() {
        return article;
    }
}
