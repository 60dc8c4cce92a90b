/*
 * Moves and resizes a view in step with an AppBarLayout so it ends on the bounds of a target view
 * given by id. On the first dependent change it records the child's start position and size and
 * the target's position in coordinator coordinates. It turns each difference into a factor per
 * pixel of the bar's scroll range. Every change then applies start plus factor times the bar's
 * current y.
 */
package com.landenex.mysport.helper.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.StyleableIds;

public class BehaviourAppBarTranslateScale extends CoordinatorLayout.Behavior<View> {

    /**
     * Resource id of the view on which all the transformations will be based
     */
    private int targetViewId = View.NO_ID;

    /**
     * Change in x, y, width and height per pixel the app bar moves, set once by
     * computeTransformFactors.
     */
    private float translateXFactor, translateYFactor, widthFactor, heightFactor;
    /**
     * Guards the one-time capture; start values and factors are never recomputed, so later
     * relayouts keep the first measurements.
     */
    private boolean initialized;
    private float startX, startY, startWidth, startHeight;

    public BehaviourAppBarTranslateScale(Context context, AttributeSet attrs) {
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.translateScaleAttrs);
        targetViewId = a.getResourceId(0, View.NO_ID);
        a.recycle();

        if (targetViewId == View.NO_ID) {
            // Throwing here makes a missing target attribute fail when the behavior is created,
            // before any layout pass.
            throw new IllegalStateException("Invalid id for destination view " + targetViewId);
        }
    }

    private void computeTransformFactors(CoordinatorLayout parent, View child, AppBarLayout dependency) {
        final float appBarTotalScrollRange = dependency.getTotalScrollRange();

        startX = child.getX();
        startY = child.getY();
        startWidth = child.getWidth();
        startHeight = child.getHeight();

        // Get destination offset

        final View targetView = parent.findViewById(targetViewId);

        // These are relative to the target's own parent, hence the ancestor walk below.
        float endX = targetView.getX();
        float endY = targetView.getY();
        float endWidth = targetView.getWidth();
        float endHeight = targetView.getHeight();

        View v = (View) targetView.getParent();
        // Adds the offset of each ancestor, up to but not including the parent itself.
        while (v != parent) {
            endX += v.getX();
            endY += v.getY();
            v = (View) v.getParent();
        }

        // Compute transform factors (result can be negative)
        translateXFactor = (startX - endX) / appBarTotalScrollRange;
        translateYFactor = (startY - endY) / appBarTotalScrollRange;
        widthFactor = (startWidth - endWidth) / appBarTotalScrollRange;
        heightFactor = (startHeight - endHeight) / appBarTotalScrollRange;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // True only for an AppBarLayout, which onDependentViewChanged casts to without a check.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        if (!initialized) {
            computeTransformFactors(parent, child, (AppBarLayout) dependency);
            initialized = true;
        }

        // As the bar collapses, its y falls from 0 to minus the scroll range. With startX 100,
        // endX 20 and range 200, the factor is 0.4, so at y -200 the x is 100 - 80 = 20, the
        // target's x.
        final float offset = dependency.getY();
        /**
         * Adjust child position and dimensions
         */
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        lp.width = (int) (startWidth + widthFactor * offset);
        lp.height = (int) (startHeight + heightFactor * offset);
        child.setLayoutParams(lp);

        child.setX(startX + translateXFactor * offset);
        child.setY(startY + translateYFactor * offset);

        return true;
    }
}
