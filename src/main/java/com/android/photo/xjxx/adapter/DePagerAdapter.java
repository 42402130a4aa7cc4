/*
 * Backs a fragment pager with two lists supplied by the caller, which are kept as given and not
 * copied. The fragments list gives the pages and the page count, and the titles list gives the
 * label at the same index.
 */
package com.android.photo.xjxx.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class DePagerAdapter extends BaseFragmentPagerAdapter {

    private List<String> titles;
    private ArrayList<Fragment> fragments;

    private Fragment currentFragment;//当前new fragment 就是该fragment

    public DePagerAdapter(FragmentManager fm, List<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must have at least as many entries as the fragments list, or asking for
        // the title of a later page throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;// 该fragment就是当前的fragment, 只不过强制转换成fragment
        super.setPrimaryItem(container, position, object);
    }
}
