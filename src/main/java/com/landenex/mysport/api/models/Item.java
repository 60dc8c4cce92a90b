/*
 * Holds one list entry with an etag and a kind as text, plus nested Id and Snippet objects, each
 * filled by Gson from its SerializedName key.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item implements Serializable {
        @Expose
        @SerializedName("etag")
        private String etag;
        /**
         * id holds the nested value under the "id" key, typed as Id rather than String; it is null
         * when the key is absent.
         */
        @Expose
        @SerializedName("id")
        private Id id;
        @Expose
        @SerializedName("kind")
        private String kind;
        @Expose
        @SerializedName("snippet")
        private Snippet snippet;

    public String getEtag() {
        return etag;
    }

    public Id getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setSnippet(Snippet snippet) {
        this.snippet = snippet;
    }

}
