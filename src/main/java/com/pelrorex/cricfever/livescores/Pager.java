package com.pelrorex.cricfever.livescores;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in its order. The tab count given at construction may still
 * be 0 (the tabs are added once the data arrives), so the pages are counted from the list.
 */
public class Pager extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public Pager(FragmentManager fm, int tabCount, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
