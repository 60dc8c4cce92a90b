/*
 * Holds fragments and their tab titles in two lists that addFragment keeps aligned by index, so
 * page i shows fragments.get(i) under titles.get(i).
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles.get(i);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    /**
     * Renames the most recently added tab; with no tabs, set(-1, ...) throws
     * IndexOutOfBoundsException.
     */
    public void updateLastTitle(String newTitle) {
        titles.set(titles.size() - 1, newTitle);
    }

    /**
     * Returns the live title list, so changes made through it change the tab titles.
     */
    public List<String> getTitles() {
        return this.titles;
    }

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
