/*
 * Gson-mapped page of the article feed: the list of Feed entries and the number of the following
 * page, each null when its key is absent.
 */
package com.landenex.mysport.api.models.artical;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Serializable {

@SerializedName("feed")
@Expose
private List<Feed> feed = null;
/**
 * Boxed, so a missing next_page stays null rather than reading as 0.
 */
@SerializedName("next_page")
@Expose
private Integer nextPage;

public
List<Feed> getFeed(
        ) {
return feed;
}

public
void setFeed(
        List<Feed> feed) {
this.feed = feed;
}

public
Integer getNextPage(
        ) {
return nextPage;
}

public
void setNextPage(
        Integer nextPage) {
this.nextPage = nextPage;
}

}
