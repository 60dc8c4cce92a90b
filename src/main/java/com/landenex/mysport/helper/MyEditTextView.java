/*
 * Chooses the edit text's typeface from the current app language at inflation. English uses the
 * font file named in the custom font attribute, or NunitoSans-Regular.ttf when none is given.
 * Every other language uses mmunicode.ttf and ignores the attribute. Any exception is swallowed,
 * leaving the default typeface.
 */
package com.landenex.mysport.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources.StyleableIds;

import app.util.LanguageManager;

public class MyEditTextView extends AppCompatEditText {
    public Context context;

    public MyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before applyCustomFont, which reads the language through this field.
        this.context = context;
        applyCustomFont(attrs);
    }

    private void applyCustomFont(AttributeSet attrs) {

        try {
            String value = LanguageManager.getCurrentLanguage(context);
            if (value.equalsIgnoreCase("en")) {
                // In English with no attributes, the typeface is left unchanged.
                if (attrs != null) {

                    TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableIds.customFontAttrs);
                    String value2 = array.getString(0);
                    if (value2 == null) {
                        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/NunitoSans-Regular.ttf");

                        setTypeface(typeface);
                    } else {
                        // The attribute holds a name relative to the fonts asset folder, e.g.
                        // "Title.ttf" loads "fonts/Title.ttf".
                        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + value2);
                        setTypeface(typeface);
                    }
                    array.recycle();
                }
            } else {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/mmunicode.ttf");
                setTypeface(typeface);
            }
        } catch (Exception e) {
        }
    }
}
