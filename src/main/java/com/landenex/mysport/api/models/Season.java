package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.ApiField;
import r9.ApiName;

/**
 * Wrapper whose only content is the SeasonsData under the data key.
 */
public class Season implements Serializable {

    @ApiField
    @ApiName("data")
    private SeasonsData data;

    public SeasonsData getData() {
        return data;
    }

    public void setData(SeasonsData data) {
        this.data = data;
    }
}
