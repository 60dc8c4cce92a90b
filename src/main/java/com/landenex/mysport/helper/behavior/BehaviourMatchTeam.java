/*
 * Fades and slides a team name text view as the match header's AppBarLayout collapses. It measures
 * the bar's bottom edge above toolbar plus tab height as a whole-number percentage of the scroll
 * range and maps 0 to collapsed and 100 to expanded. Alpha and translation are recomputed on every
 * change except a repeat of the same end state.
 */
package com.landenex.mysport.helper.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.landenex.mysport.R;
import com.landenex.mysport.helper.MyTextView;

import state.ScrollState;

public class BehaviourMatchTeam extends CoordinatorLayout.Behavior<MyTextView> {


    private final Context context;

    private float marginTop;
    private float marginFinal;

    private float headerHeight;
    private float titleRefPoint;

    /**
     * Cached lazily by initScrollValues; a value still zero is looked up again on the next call.
     */
    private int totalScrollRange;
    private int toolbarHeight;
    private int tabHeight;

    private ScrollState currentState = ScrollState.EXPANDED;
    private ScrollState lastState = ScrollState.EXPANDED;

    public BehaviourMatchTeam(Context context, AttributeSet attrs) {
        this.context = context;
        loadDimensions();
    }

    private void loadDimensions() {
        marginTop = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_team_name_margin_top);
        marginFinal = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_team_name_margin_final);
        headerHeight = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_paper_match_header_height);
        titleRefPoint = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_team_name_point_ref);
    }

    private void initScrollValues(MyTextView child, AppBarLayout dependency) {
        if (totalScrollRange == 0)
            totalScrollRange = dependency.getTotalScrollRange();
        if (toolbarHeight == 0)
            toolbarHeight = context.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        if (tabHeight == 0)
            tabHeight = context.getResources().getDimensionPixelSize(R.dimen.custom_behavior_paper_tab_height);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, MyTextView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, MyTextView child, View dependency) {
        initScrollValues(child, (AppBarLayout) dependency);

        int maxScroll = totalScrollRange;
        int currScroll = dependency.getBottom();

        // Computed in integers: with toolbar 56, tab 48, range 200 and bottom 154, 50 * 100 / 200
        // gives 25.
        float currScrollPercentage = (currScroll - (toolbarHeight + tabHeight)) * 100 / maxScroll;

        currentState = currScrollPercentage == 0.0f ? ScrollState.COLLAPSED :
                currScrollPercentage == 100.0f ? ScrollState.EXPANDED : ScrollState.IDLE;

        // The empty branches mark the cases that go on to update; the final else skips a repeat of
        // COLLAPSED or EXPANDED.
        if (currentState == ScrollState.COLLAPSED && lastState != ScrollState.COLLAPSED) {
        } else if (currentState == ScrollState.EXPANDED && lastState != ScrollState.EXPANDED) {
        } else if (currentState == ScrollState.IDLE) {
        } else {
            return true;
        }

        lastState = currentState;

        //  modify the view's alpha with the appBar translation
        float alpha = ((headerHeight - (float) currScroll) / titleRefPoint);
        child.setAlpha(1 - (alpha > 1 ? 1 : alpha));

        //  modify the translation of the view
        float translation = marginTop - marginFinal;
        // With a margin difference of 60, 25 percent gives 15 - 60 = -45, and 100 percent gives 0.
        child.setTranslationY((currScrollPercentage / 100) * translation - translation);

        return true;
    }
}
