package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Wraps a single CountryData under data, and getData returns null until it is set.
 */
public class Country implements Serializable {
    @a_2
    @c_2("data")
    private CountryData data;

    public CountryData getData() {
        return data;
    }

    public void setData(CountryData data) {
        this.data = data;
    }
}
