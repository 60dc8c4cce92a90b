package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.MyTextView;
import app.util.MatchUtils;

/**
 * Shows a match's season type, date and time, and stadium.
 */
public class MatchDetailFragment extends BaseFragment {

    MyTextView seasonTypeText, dateTimeText, stadiumText;

    boolean bound = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_detail, container, false);
        seasonTypeText = view.findViewById(R.id.tvSeasonType);
        dateTimeText = view.findViewById(R.id.tvDateTime);
        stadiumText = view.findViewById(R.id.tvStadiumName);
        bound = false;
        return view;
    }

    public void bindMatch(SMMatch match) {
        // Binds at most once per created view. bound is set only when isAdded() is true, so a call made while isAdded() is
        // false leaves binding to a later call.
        if (!bound && isAdded()) {
            bound = true;
            MatchUtils.bindMatchInfo(match, seasonTypeText, dateTimeText, stadiumText);
        }
    }
}
