package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.ApiField;
import r9.ApiName;

/**
 * Wrapper whose only content is the RoundData under the data key.
 */
public class Round implements Serializable {

    @ApiField
    @ApiName("data")
    private RoundData data;

    public RoundData getData() {
        return data;
    }

    public void setData(RoundData data) {
        this.data = data;
    }
}
