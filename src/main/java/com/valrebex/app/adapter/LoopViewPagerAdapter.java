/*
 * Supplies full-size images for a looping banner pager from an array of drawable resource ids, one
 * page per entry.
 */
package com.valrebex.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class LoopViewPagerAdapter extends LoopPagerAdapter {

    /**
     * With the empty array as declared, getRealCount returns 0, so the array must be filled before
     * any pages can show.
     */
    int[] icon = new int[]{};

    public LoopViewPagerAdapter(RollPagerView viewPager) {
        super(viewPager);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setImageResource(icon[position]);
        return view;
    }

    @Override
    public int getRealCount() {
        return icon.length;
    }
}
