/*
 * Pager adapter over a caller's list of fragments, with optional titles by position.
 * getItemPosition lets notifyDataSetChanged drop pages whose fragment has left the list, and clear
 * removes the fragments from the manager before emptying the lists.
 */
package com.dj.core.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Pages a list of fragments, titled by a list of the same order (or untitled when it is null).
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final FragmentManager fm;
    private final List<Fragment> fragmentList;
    /**
     * The lists are kept as passed, not copied, so clear also empties the caller's lists; titles,
     * when not null, needs an entry for every fragment position.
     */
    private final List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Fragments no longer in the list report POSITION_NONE, so on notifyDataSetChanged the
        // pager destroys their pages instead of keeping them.
        return fragmentList.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    /** Removes the pages from the fragment manager and empties the pager. */
    public void clear() {
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.remove(fragment);
        }
        // Commits at once, even after state is saved, so the fragments are gone before the list is
        // emptied and the pager refreshes.
        transaction.commitNowAllowingStateLoss();
        fragmentList.clear();
        if (titles != null) {
            titles.clear();
        }
        notifyDataSetChanged();
    }
}
