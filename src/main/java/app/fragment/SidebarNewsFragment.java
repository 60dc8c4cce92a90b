/*
 * Hosts the news section as swipeable tabs. When a network is available, onCreateView reads two
 * parallel string arrays, one of tab headings and one of feed categories, and builds one page per
 * heading. Position 1 is a VideosFragment, and every other position is a NewsListFragment given
 * its category. Tabs are attached to the pager, styled, and recoloured on page change through
 * MatchUtils. Without a network only the no-internet layout is shown and no pages are built.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.MatchUtils;
import api.SportApi;

import com.google.android.material.tabs.TabLayout;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.news.NewsLeague;
import com.landenex.mysport.ui.activity.MainSidebarActivity;

import java.util.ArrayList;
import java.util.List;

public class SidebarNewsFragment extends BaseFragment{

    /**
     * Parallel arrays read from resources; newsCategories needs at least as many entries as
     * newsHeadings, since both are indexed by the same position.
     */
    String newsHeadings[], newsCategories[];
    private RelativeLayout newsContainer;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    LinearLayout noRecordsLayout;
    LinearLayout noInternetLayout;

    /**
     * When onPageSelected receives a page position, the tab titles are recoloured to highlight that position.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            MatchUtils.colorTabTitles(activity, tabLayout, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sidebar_news, container, false);
        noRecordsLayout = (LinearLayout) view.findViewById(R.id.layoutNoRecords);
        noRecordsLayout.setVisibility(View.GONE);
        noInternetLayout = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        noInternetLayout.setVisibility(View.GONE);

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        newsContainer = (RelativeLayout)view.findViewById(R.id.rel_news);

        // This first link runs before any adapter is set; setupViewPager repeats it once the pages
        // exist so the tabs get their titles.
        tabLayout.setupWithViewPager(viewPager);

        // Returning false leaves the touch unconsumed, so swiping between pages still works.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Return true to block tab switching
                return false;
            }});

        // The network is checked once, at view creation; in this fragment the tabs are built only
        // from the else branch here.
        if (!SportApi.isNetworkAvailable(activity)) {
            noRecordsLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            newsContainer.setVisibility(View.GONE);
        } else {
            newsHeadings = activity.getResources().getStringArray(R.array.news_heading);
            newsCategories = activity.getResources().getStringArray(R.array.news_category);
            showNewsTabs();
        }


        return view;
    }

    private void showNewsTabs() {
        noRecordsLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        newsContainer.setVisibility(View.VISIBLE);
        setupViewPager(viewPager);
    }

    private
    void setupViewPager(ViewPager viewPager) {

        // Registered before the adapter is set so that the setCurrentItem(1) below can recolour
        // the tabs; tab 0 is coloured explicitly further down.
        viewPager.addOnPageChangeListener(pageChangeListener);

        NewsPagerAdapter adapter = new NewsPagerAdapter(getChildFragmentManager());

        ArrayList<NewsLeague> newsTabs = new ArrayList<>();

        // Pairs each heading with the category at the same index in a NewsLeague.
        for (int i = 0; i < newsHeadings.length; i++) {
            NewsLeague newsLeague = new NewsLeague();
            newsLeague.setName(newsHeadings[i]);
            newsLeague.setApi(newsCategories[i]);
            newsTabs.add(newsLeague);
        }

        for (int i = 0; i < newsTabs.size(); i++) {
            Fragment articalFragment;

            // Position 1 is used for videos whatever its heading says, and it gets no arguments
            // here. Every other position carries its index as section_number and its category
            // under news_category, which NewsListFragment reads.
            if (i == 1) {
                articalFragment = new VideosFragment();
            } else {
                articalFragment = new NewsListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("section_number", i);
                bundle.putSerializable("news_category", newsTabs.get(i).getApi());
                articalFragment.setArguments(bundle);
            }

            adapter.addFragment(articalFragment, newsTabs.get(i).getName());
        }

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        // Tab views are styled from the adapter's title list, which has one entry for each page
        // added above.
        MatchUtils.setupPrimaryTabs(activity, tabLayout, adapter.getTitles());

        MatchUtils.colorTabTitles(activity, tabLayout, 0);

        // The host is cast to MainSidebarActivity, so this fragment must live in that activity.
        // When opened from a video notification, the pager jumps to the videos tab and the flag is
        // reset so later setups start on the first tab.
        if (activity != null && ((MainSidebarActivity)activity).isFromVideoNotification()) {
            viewPager.setCurrentItem(1);
            ((MainSidebarActivity)activity).setFromVideoNotification(false);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Keeps fragments and titles in two lists that addFragment always grows together. getCount returns
     * the count, getPageTitle the title and getItem the fragment for a position.
     */
    public class NewsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<Fragment>();
        private final List<String> titles = new ArrayList<String>();

        public NewsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Returns the adapter's own list rather than a copy, so changes made by the caller change
         * the page titles.
         */
        public List<String> getTitles() {
            return titles;
        }
    }
}
