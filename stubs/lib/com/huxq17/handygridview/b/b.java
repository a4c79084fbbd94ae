// Stand-in for HandyGridView's scrollrunner.OnItemMovedListener (obfuscated b.b): the adapter reorders its data when a cell moves.
package com.huxq17.handygridview.b;

public interface b {
    void onItemMoved(int from, int to);

    boolean isFixed(int position);
}
