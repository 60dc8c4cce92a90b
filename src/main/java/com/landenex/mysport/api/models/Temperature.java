package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

public class Temperature implements Serializable {

    /**
     * temp has no scale on its own and must be read together with unit. Unboxing a null temp to
     * float throws NullPointerException.
     */
    @a_2
    @c_2("temp")
    private Float temp;
    @a_2
    @c_2("unit")
    private String unit;

    public Float getTemp() {
        return temp;
    }

    public void setTemp(Float temp) {
        this.temp = temp;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
