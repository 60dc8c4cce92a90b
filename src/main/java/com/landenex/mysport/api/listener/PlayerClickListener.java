/*
 * Callback that hands one chosen SquadData item to the implementer.
 */
package com.landenex.mysport.api.listener;

import com.landenex.mysport.api.models.SquadData;

public interface PlayerClickListener {
    void choosePosition(SquadData data);
}
