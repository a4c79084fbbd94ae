// Stand-in for HandyGridView's scrollrunner.OnItemMovedListener: the adapter reorders its data when a cell moves.
package com.huxq17.handygridview.scrollrunner;

public interface OnItemMovedListener {
    void onItemMoved(int from, int to);

    boolean isFixed(int position);
}
