package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * id has type Id and snippet has type Snippet. As with every field of a Serializable class, their
 * values must themselves be Serializable for Java serialization to succeed.
 */
public class Item implements Serializable {
        @a_2
        @c_2("etag")
        private String etag;
        @a_2
        @c_2("id")
        private Id id;
        @a_2
        @c_2("kind")
        private String kind;
        @a_2
        @c_2("snippet")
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
