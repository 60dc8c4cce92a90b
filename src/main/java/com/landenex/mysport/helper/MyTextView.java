/*
 * Applies the same language-based font choice to a plain text view. English uses the font named by
 * the custom attribute, falling back to NunitoSans-Regular.ttf, and other languages use
 * mmunicode.ttf. Any exception is ignored, leaving the default typeface.
 */
package com.landenex.mysport.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.StyleableIds;

import app.util.LanguageManager;

public class MyTextView extends AppCompatTextView {
    public Context context;

    public MyTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Assigned before applyCustomFont because the language lookup reads this field.
        this.context = context;
        applyCustomFont(attributeSet);
    }

    private void applyCustomFont(AttributeSet attributeSet) {
        try {
            if (LanguageManager.getCurrentLanguage(this.context).equalsIgnoreCase("en")) {
                if (attributeSet != null) {
                    TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, StyleableIds.customFontAttrs);
                    // Index 0 is the only entry read from customFontAttrs; null means the layout
                    // gave no font name.
                    String string = typedArray.getString(0);
                    if (string == null) {
                        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/NunitoSans-Regular.ttf"));
                    } else {
                        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + string));
                    }
                    typedArray.recycle();
                }
            } else {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/mmunicode.ttf"));
            }
        } catch (Exception e) {
        }
    }
}
