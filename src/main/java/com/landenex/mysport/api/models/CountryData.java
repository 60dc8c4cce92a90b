package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * id is a boxed Integer, unlike the Long ids in the other models. It and extra stay null until
 * set, so check them before unboxing or dereferencing.
 */
public class CountryData implements Serializable {
        @a_2
        @c_2("extra")
        private Extra extra;
        @a_2
        @c_2("id")
        private Integer id;
        @a_2
        @c_2("name")
        private String name;

    public Extra getExtra() {
        return extra;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
