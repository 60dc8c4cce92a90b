/*
 * Callback that hands one chosen BenchData item to the implementer, mirroring PlayerClickListener.
 */
package com.landenex.mysport.api.listener;

import com.landenex.mysport.api.models.BenchData;

public interface PlayerClickListener2 {
    void choosePosition(BenchData data);
}
