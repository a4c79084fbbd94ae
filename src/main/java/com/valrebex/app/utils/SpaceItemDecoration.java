/*
 * Adds fixed spacing around RecyclerView items laid out by a LinearLayoutManager. Which sides get
 * space depends on the list's orientation, and the last item gets an extra gap on its trailing
 * edge.
 */
package com.valrebex.app.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * Inset applied to the left and right sides.
     */
    private int leftRight;
    /**
     * Inset applied to the top and bottom sides.
     */
    private int topBottom;

    /**
     *
     * @param leftRight  left = right
     * @param topBottom  top = bottom
     */
    public SpaceItemDecoration(int leftRight ,int topBottom){
        this.leftRight = leftRight;
        this.topBottom = topBottom;

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        //1."分割线"宽度
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Each item gets only a top gap, so neighbours are separated by a single gap. The last
        // item (position itemCount - 1) also gets a bottom gap: with 3 items and topBottom 10,
        // four vertical gaps of 10 appear.
        if( layoutManager.getOrientation() == LinearLayoutManager.VERTICAL ){
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1){
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        }else{
            // Horizontal lists mirror this: each item gets a left gap, and only the last item adds
            // a right gap.
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1){
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }
}
