/*
 * Shows the help FAQ screen: onCreateView inflates the fragment_help_faq layout without attaching
 * it to the container, keeps the root in rootView and returns it.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landenex.mysport.R;

public class HelpFaqFragment extends BaseFragment{
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_help_faq, container, false);
        return rootView;
    }
}
