/*
 * Callback for a JSON result: an object, an array, or a failure message string.
 */
package com.landenex.mysport.api.listener;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ResultJsonDataListner {
    void returnSuccess(JSONObject data);
    void returnSuccessJSONArray(JSONArray data);
    void returnFailed(String errorMsg);
}
