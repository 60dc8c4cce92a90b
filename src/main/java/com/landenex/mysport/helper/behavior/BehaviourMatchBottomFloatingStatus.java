/*
 * Fades and slides a text switcher as the match header's AppBarLayout collapses. Each dependent
 * change turns the bar's bottom edge, above the toolbar plus tab height, into a whole-number
 * percentage of its scroll range. It classifies that as collapsed, expanded or between, and
 * updates alpha and vertical translation unless the bar rests again at the end it was already at.
 */
package com.landenex.mysport.helper.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.landenex.mysport.R;

import state.ScrollState;

public class BehaviourMatchBottomFloatingStatus extends CoordinatorLayout.Behavior<TextSwitcher> {


    private final Context context;

    private float marginTop;
    private float marginFinal;

    private float headerHeight;
    private float titleRefPoint;

    /**
     * Zero means not yet known; initScrollValues fills each one on the first call that finds it
     * zero.
     */
    private int totalScrollRange;
    private int toolbarHeight;
    private int tabHeight;

    private ScrollState currentState = ScrollState.EXPANDED;
    private ScrollState lastState = ScrollState.EXPANDED;

    public BehaviourMatchBottomFloatingStatus(Context context, AttributeSet attrs) {
        this.context = context;
        loadDimensions();
    }

    private void loadDimensions() {
        marginTop = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_team_name_margin_top);
        marginFinal = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_team_name_margin_final);
        headerHeight = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_paper_match_header_height);
        titleRefPoint = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_team_name_point_ref);
    }

    private void initScrollValues(TextSwitcher child, AppBarLayout dependency) {
        if (totalScrollRange == 0)
            totalScrollRange = dependency.getTotalScrollRange();
        if (toolbarHeight == 0)
            toolbarHeight = context.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        if (tabHeight == 0)
            tabHeight = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_paper_tab_height);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextSwitcher child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextSwitcher child, View dependency) {
        initScrollValues(child, (AppBarLayout) dependency);

        int maxScroll = totalScrollRange;
        int currScroll = dependency.getBottom();

        // Integer arithmetic yields a whole number before the float conversion: toolbar 56, tab
        // 48, range 200 and bottom 204 give 100 * 100 / 200 = 50.
        float currScrollPercentage = (currScroll - (toolbarHeight + tabHeight)) * 100 / maxScroll;

        currentState = currScrollPercentage == 0.0f ? ScrollState.COLLAPSED :
                currScrollPercentage == 100.0f ? ScrollState.EXPANDED : ScrollState.IDLE;

        // Only a repeated COLLAPSED or EXPANDED returns early; IDLE and any new end state fall
        // through to the update.
        if (currentState == ScrollState.COLLAPSED && lastState != ScrollState.COLLAPSED) {
        } else if (currentState == ScrollState.EXPANDED && lastState != ScrollState.EXPANDED) {
        } else if (currentState == ScrollState.IDLE) {
        } else {
            return true;
        }

        lastState = currentState;

        //  modify the view's alpha with the appBar translation
        float alpha = ((headerHeight - (float) currScroll) / titleRefPoint);
        // Capped at 1 from above: header 300, reference 100 and bottom 250 give 0.5, so alpha 0.5.
        child.setAlpha(1 - (alpha > 1 ? 1 : alpha));

        //  modify the translation of the view
        float translation = marginTop - marginFinal;
        // At 100 percent the offset is 0, and at 0 percent it is minus the margin difference.
        // Margins 80 and 20 at 50 percent give -30.
        child.setTranslationY((currScrollPercentage / 100) * translation - translation);

        return true;
    }
}
