/*
 * Static helpers that turn org.json response objects into app models. Two of them build a Result
 * status from either a boolean "success" key or an int "status" key, and two re-serialize the JSON
 * and hand it to Gson to build a NewsList or a VoteModel.
 */
package com.landenex.mysport.api.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landenex.mysport.api.models.artical.NewsList;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultParser implements Serializable {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 0;

    public static final String ATTRIBUTE_KEY_SUCCESS = "success";
    public static final String ATTRIBUTE_KEY_STATUS = "status";
    public static final String ATTRIBUTE_KEY_MESSAGE = "message";
    public static final String ATTRIBUTE_KEY_DATA = "data";

    /**
     * The whole object is turned into a string and parsed by Gson; no JSONException can arise, but
     * Gson's unchecked parse errors reach the caller.
     */
    public static NewsList pareNewsDataArtical(JSONObject object_data) {
        String jsonData = object_data.toString();
        Gson gson = new Gson();
        return gson.fromJson(jsonData, new TypeToken<NewsList>() {
        }.getType());
    }

    /**
     * Maps the boolean "success" onto SUCCESS (1) or FAILURE (0); if that key is missing, the
     * exception also skips the message and the Result comes back as newly built.
     */
    public static Result parseNewResponse(JSONObject object) {
        Result result = new Result();
        try {
            result.setSuccess(object.getBoolean(ATTRIBUTE_KEY_SUCCESS) ? SUCCESS : FAILURE);
            result.setMessage(object.has(ATTRIBUTE_KEY_MESSAGE) ? object.getString(ATTRIBUTE_KEY_MESSAGE) : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when "data" is absent or is not an object.
     */
    public static VoteModel parseResponseVoteData(JSONObject jsonObject) {
        try {
            String jsonData = jsonObject.getJSONObject(ATTRIBUTE_KEY_DATA).toString();
            Gson gson = new Gson();
            return gson.fromJson(jsonData, new TypeToken<VoteModel>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Result parseResponse(JSONObject object) {
        Result result = new Result();
        try {
            // Stores the int "status" as it is, with no mapping onto SUCCESS or FAILURE.
            result.setSuccess(object.getInt(ATTRIBUTE_KEY_STATUS));
            result.setMessage(object.has(ATTRIBUTE_KEY_MESSAGE) ? object.getString(ATTRIBUTE_KEY_MESSAGE) : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
