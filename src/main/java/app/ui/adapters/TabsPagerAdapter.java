/*
 * Serves a fixed set of prebuilt fragments and titles to a ViewPager. It uses
 * FragmentStatePagerAdapter, so pages that leave the screen can have their state saved and their
 * fragments released.
 */
package app.ui.adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class TabsPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    ArrayList<Fragment> fragments;
    String[] titles;
    int count;

    public TabsPagerAdapter(FragmentManager fm, int c, ArrayList<Fragment> frags, String[] titles) {
        super(fm);
        // The page count is taken from c, not from frags, so c must not exceed the size of frags
        // or the length of titles.
        this.count = c;
        this.fragments = frags;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
