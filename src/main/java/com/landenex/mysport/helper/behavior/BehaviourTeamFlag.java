/*
 * Shrinks, fades and slides a team flag image as the AppBarLayout collapses. Each dependent change
 * expresses the bar's bottom edge above a minimum header height as a whole-number percentage of
 * the scroll range. It skips the update when the bar rests again at the end it was already at, and
 * otherwise sets alpha, scale and vertical translation from that percentage.
 */
package com.landenex.mysport.helper.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.landenex.mysport.R;

import app.util.MatchUtils;

import state.ScrollState;

public class BehaviourTeamFlag extends CoordinatorLayout.Behavior<ImageView> {


    private final Context context;

    private float imageSize;
    private float toolbarImageSize;
    private float marginBottom;

    private int totalScrollRange;
    private int minHeight;

    private ScrollState currentState = ScrollState.EXPANDED;
    private ScrollState lastState = ScrollState.EXPANDED;

    public BehaviourTeamFlag(Context context, AttributeSet attrs) {
        this.context = context;
        loadDimensions();
    }

    private void loadDimensions() {
        toolbarImageSize = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_image_size_toolbar);
        marginBottom = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_team_image_margin);
    }

    /**
     * Each value is cached on the first call that finds it zero; imageSize is loaded here rather
     * than in loadDimensions.
     */
    private void initScrollValues(ImageView child, AppBarLayout dependency) {
        if (imageSize == 0)
            imageSize = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_image_size);
        if (totalScrollRange == 0)
            totalScrollRange = dependency.getTotalScrollRange();
        if (minHeight == 0)
            minHeight = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_paper_header_min_height);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {

        initScrollValues(child, (AppBarLayout) dependency);

        /**
         * Scroll behaviour
         */
        int maxScroll = totalScrollRange;
        int currScroll = dependency.getBottom();

        // Integer division: minimum height 100, range 200 and bottom 200 give 50.
        float currScrollPercentage = (currScroll - minHeight) * 100 / maxScroll;

        currentState = currScrollPercentage == 0.0f ? ScrollState.COLLAPSED :
                currScrollPercentage == 100.0f ? ScrollState.EXPANDED : ScrollState.IDLE;

        if (currentState == ScrollState.COLLAPSED && lastState != ScrollState.COLLAPSED) {
        } else if (currentState == ScrollState.EXPANDED && lastState != ScrollState.EXPANDED) {
        } else if (currentState == ScrollState.IDLE) {
        } else {
            return true;
        }

        lastState = currentState;

        // modify the flag's alpha with the appBar translation
        float alpha = ((imageSize - ((imageSize - toolbarImageSize) * currScrollPercentage) / 100) * 2.0F) / imageSize;
        MatchUtils.setViewAlpha(child, 1 - (alpha > 1 ? 1 : alpha));

        // modify the scale and translation of the flag
        final float translation = marginBottom;
        // Works out to percentage / 100: full size when expanded, 0.5 at 50 percent, 0 when
        // collapsed.
        float scale = 1 - (100 - currScrollPercentage) / 100;
        child.setScaleX(scale);
        child.setScaleY(scale);
        // Shifts up by marginBottom when collapsed and not at all when expanded.
        child.setTranslationY((currScrollPercentage / 100) * translation - translation);

        return true;
    }
}
