/*
 * Plain holder with no Gson annotations, filled through its setters; callers compare getSuccess
 * with ResultParser.SUCCESS before reading the rest of a response, as the competition screens do.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

/**
 * Outcome of a response as read by ResultParser: success holds ResultParser.SUCCESS or FAILURE
 * and message the server text. A fresh Result reads as FAILURE with an empty message.
 */
public class Result implements Serializable {
    private int success = ResultParser.FAILURE;
    private String message = "";

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
