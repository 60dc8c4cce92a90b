/*
 * Gson-mapped record for one article in the feed. Each field is filled from the JSON key named in
 * its @SerializedName, and @Expose keeps the field when Gson is built to skip unexposed fields.
 * Timestamps stay as raw strings, and the linked matches are Match objects from this package.
 * Implementing Serializable lets an instance be put into an Intent or Bundle.
 */
package com.landenex.mysport.api.models.artical;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Article implements Serializable {

@SerializedName("article_type")
@Expose
private String articleType;
@SerializedName("article_url")
@Expose
private String articleUrl;
@SerializedName("author_name")
@Expose
private String authorName;
/**
 * The three list fields start null and stay null when their key is absent from the JSON, so
 * callers must check before iterating.
 */
@SerializedName("categories")
@Expose
private List<String> categories = null;
/**
 * Kept as the raw JSON string, like featuredTime; this class does no date parsing.
 */
@SerializedName("created_at")
@Expose
private String createdAt;
@SerializedName("embed_code")
@Expose
private String embedCode;
@SerializedName("featured_time")
@Expose
private String featuredTime;
/**
 * A String here, while Match.id is an Integer, so the two ids cannot be compared directly.
 */
@SerializedName("id")
@Expose
private String id;
@SerializedName("image_url")
@Expose
private String imageUrl;
/**
 * Each element is a Match from this package; the list is null when the article carries no matches
 * key.
 */
@SerializedName("matches")
@Expose
private List<Match> matches = null;
@SerializedName("native_app_url")
@Expose
private String nativeAppUrl;
@SerializedName("synd_code")
@Expose
private String syndCode;
@SerializedName("tags")
@Expose
private List<String> tags = null;
@SerializedName("title")
@Expose
private String title;

public
String getArticleType(
        ) {
return articleType;
}

public
void setArticleType(
        String articleType) {
this.articleType = articleType;
}

public
String getArticleUrl(
        ) {
return articleUrl;
}

public
void setArticleUrl(
        String articleUrl) {
this.articleUrl = articleUrl;
}

public
String getAuthorName(
        ) {
return authorName;
}

public
void setAuthorName(
        String authorName) {
this.authorName = authorName;
}

public
List<String> getCategories(
        ) {
// Returns the stored list itself, so changes made through it alter this article.
return categories;
}

public
void setCategories(
        List<String> categories) {
this.categories = categories;
}

public
String getCreatedAt(
        ) {
return createdAt;
}

public
void setCreatedAt(
        String createdAt) {
this.createdAt = createdAt;
}

public
String getEmbedCode(
        ) {
return embedCode;
}

public
void setEmbedCode(
        String embedCode) {
this.embedCode = embedCode;
}

public
String getFeaturedTime(
        ) {
return featuredTime;
}

public
void setFeaturedTime(
        String featuredTime) {
this.featuredTime = featuredTime;
}

public
String getId(
        ) {
return id;
}

public
void setId(
        String id) {
this.id = id;
}

public
String getImageUrl(
        ) {
return imageUrl;
}

public
void setImageUrl(
        String imageUrl) {
this.imageUrl = imageUrl;
}

public
List<Match> getMatches(
        ) {
return matches;
}

public
void setMatches(
        List<Match> matches) {
this.matches = matches;
}

public
String getNativeAppUrl(
        ) {
return nativeAppUrl;
}

public
void setNativeAppUrl(
        String nativeAppUrl) {
this.nativeAppUrl = nativeAppUrl;
}

public
String getSyndCode(
        ) {
return syndCode;
}

public
void setSyndCode(
        String syndCode) {
this.syndCode = syndCode;
}

public
List<String> getTags(
        ) {
return tags;
}

public
void setTags(
        List<String> tags) {
this.tags = tags;
}

public
String getTitle(
        ) {
return title;
}

public
void setTitle(
        String title) {
this.title = title;
}

}
