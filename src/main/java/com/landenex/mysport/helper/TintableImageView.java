/*
 * Image view that recolours its image from a colour state list and reapplies the colour for the
 * current drawable state each time that state changes. The list comes from the XML attribute or
 * from setColorFilter(ColorStateList).
 */
package com.landenex.mysport.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.StyleableIds;

public class TintableImageView extends AppCompatImageView {

    private ColorStateList tintColors;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTintAttributes(context, attrs, 0);
    }

    private void readTintAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.tintableImageViewAttrs, defStyleAttr, 0);
        tintColors = a.getColorStateList(0);
        a.recycle();
    }

    private void applyTint() {
        // A state with no matching entry falls back to transparent.
        final int newColor = tintColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
        setColorFilter(newColor);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Skipped when no list is set or when the list is not stateful.
        if (tintColors != null && tintColors.isStateful()) applyTint();
    }

    /**
     * c must not be null. It is stored so later state changes reapply it, and its colour for the
     * current state is applied at once.
     */
    public void setColorFilter(ColorStateList c) {
        tintColors = c;
        super.setColorFilter(c.getColorForState(getDrawableState(), Color.TRANSPARENT));
    }
}
