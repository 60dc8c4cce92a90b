/*
 * Two-outcome callback; neither onSuccess nor onFailed carries any data.
 */
package com.landenex.mysport.api.listener;

public interface PrefrencesSaveListener {

    void onSuccess();
    void onFailed();
}
