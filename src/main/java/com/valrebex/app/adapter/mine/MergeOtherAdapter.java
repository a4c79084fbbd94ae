package com.valrebex.app.adapter.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valrebex.app.adapter.HomeFragmentAdapter;

import java.util.List;

/**
 * The same pager of fixed fragments as HomeFragmentAdapter, under the name the history, collection
 * and comment tabs use.
 */
public class MergeOtherAdapter extends HomeFragmentAdapter {

    public MergeOtherAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
