/*
 * Serves a fixed list of fragments as ViewPager pages, with titles taken from a parallel array. A
 * null list gives no pages, and a null array gives empty titles.
 */
package com.telverix.telverix.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> frags;
    String[] titles;

    public TabPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> frags, String[] titles) {
        super(fm);
        this.frags = frags;
        this.titles = titles;

    }
    @Override
    public int getCount() {
        return frags == null ? 0 : frags.size();
    }

    @Override
    public Fragment getItem(int position) {
        return frags == null ? null : frags.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page, so a non-null array needs an entry for every fragment.
        return titles == null ? "" : titles[position];
    }
}
