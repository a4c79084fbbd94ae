/*
 * Pages through a replaceable list of fragments, taking titles from ListDataSaveUtils rather than
 * from the titles passed in. After updateData swaps the list, getItemPosition reports removed
 * fragments as gone, instantiateItem adds the list's fragment when the base class returns a
 * different one, and destroyItem removes fragments no longer in the list directly. Together these
 * make the pages follow the new list.
 */
package com.valrebex.app.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.valrebex.app.utils.ListDataSaveUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private final Context context;
    private List<String> mPageTitles;

    public DynamicFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> frpageTitles, Context context) {
        super(fm);
        this.mFragmentManager = fm;
        this.context = context;
        // With a null list the adapter stays empty and mPageTitles stays null.
        if (fragments == null) return;
        mPageTitles = frpageTitles;
        mFragments.addAll(fragments);
    }

    public void updateData(List<Fragment> fragments) {
        if (fragments == null) return;
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read from storage on every call and indexed by page position, so the stored
        // list needs at least getCount() entries in page order.
        return (CharSequence) ListDataSaveUtils.getChannelString(context).get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // For example, after the list changes from [A, B, C] to [A, C], C reports 1 and B reports
        // POSITION_NONE, which makes the pager destroy B.
        if (((Fragment) object).isAdded()&&mFragments.contains(object)){
            return mFragments.indexOf(object);
        }
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment newFragment = mFragments.get(position);

        // The base class may return a fragment it already holds for this position; when that is
        // not the list's current fragment, the list's fragment is added to the container at once.
        if (fragment == newFragment) {
            return fragment;
        } else {
            mFragmentManager.beginTransaction().add(container.getId(), newFragment).commitNowAllowingStateLoss();
            return newFragment;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final Fragment fragment = (Fragment) object;
        if (mFragments.contains(fragment)) {
            super.destroyItem(container, position, fragment);
        } else {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * Returning null means the pager keeps no fragment state to restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }




}
