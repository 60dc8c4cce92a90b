/*
 * Text view that always loads mmunicode.ttf from assets when created, whatever the language or
 * attributes. A failure, such as a missing asset, is swallowed and the default typeface stays.
 */
package com.landenex.mysport.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyNewsTextView extends AppCompatTextView
{

    public MyNewsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(attrs);
    }

    private void applyCustomFont(AttributeSet attrs) {
        try {
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/mmunicode.ttf");

            setTypeface(customFont);
        } catch (Exception e) {
        }
    }
}
