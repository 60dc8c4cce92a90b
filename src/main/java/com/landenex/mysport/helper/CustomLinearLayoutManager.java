package com.landenex.mysport.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Overrides supportsPredictiveItemAnimations to always return false, whatever LinearLayoutManager would answer.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
