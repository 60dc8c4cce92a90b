package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import r9.ApiField;
import r9.ApiName;

public class PredictionData implements Serializable {

    @ApiField
    @ApiName("data")
    private List<PredictionDetails> data = null;

    /**
     * The id is typed Object, unlike the String id in Predictions, so callers must check its
     * runtime type before use.
     */
    @ApiField
    @ApiName("_id")
    private Object id;

    public List<PredictionDetails> getData() {
        return data;
    }

    public Object getId() {
        return id;
    }

    public void setData(List<PredictionDetails> data) {
        this.data = data;
    }

    public void setId(Object id) {
        this.id = id;
    }
}
