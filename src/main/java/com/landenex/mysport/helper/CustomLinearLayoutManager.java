package com.landenex.mysport.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Overrides L1 to always return false, whatever LinearLayoutManager would answer.
     */
    @Override
    public boolean L1() {
        return false;
    }
}
