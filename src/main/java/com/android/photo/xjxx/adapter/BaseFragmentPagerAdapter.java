/*
 * Lets a FragmentPagerAdapter drop pages after a data change by recording the tag of the fragment
 * it instantiates at each position. On refresh, a fragment whose tag is not among the recorded
 * values gets POSITION_NONE, and the pager removes it.
 */
package com.android.photo.xjxx.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    protected SparseArray<String> tags = new SparseArray<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public int getItemPosition(Object object) {
        // 获取Fragment的Tag
        final Fragment fragment = (Fragment) object;
        // Removing an entry from tags makes that fragment report POSITION_NONE on the next
        // notifyDataSetChanged.
        if (tags.indexOfValue(fragment.getTag()) > -1) {
            return super.getItemPosition(object);
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        final String tag = fragment.getTag();
        // A later fragment at the same position overwrites the earlier tag, so only the latest tag
        // per position is kept.
        tags.put(position, tag);
        return fragment;
    }
}
