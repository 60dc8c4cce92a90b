/*
 * Inflates the second onboarding login layout and returns it unchanged; the fragment adds no
 * listeners, loading or state beyond holding the root view.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landenex.mysport.R;

public class LoginStep2Fragment extends BaseFragment {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_onboarding_login2, container, false);
        return rootView;
    }
}
