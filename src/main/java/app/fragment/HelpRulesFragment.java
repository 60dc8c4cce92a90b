/*
 * Inflates fragment_help_rules as this fragment's view; it has no data binding, listeners or state
 * beyond the stored root view.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landenex.mysport.R;

public class HelpRulesFragment extends BaseFragment {

    /**
     * Keeps the inflated root, so the view stays reachable after onCreateView returns.
     */
    View helpView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        helpView = inflater.inflate(R.layout.fragment_help_rules, container, false);
        return helpView;
    }
}
