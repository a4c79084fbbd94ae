/*
 * Supplies an empty page for the search screen's pager: it only names its layout and does nothing
 * when injected.
 */
package com.valrebex.app.view.searchview;

import android.view.View;

import com.valrebex.app.R;
import com.valrebex.app.base.BaseFragment;

public class SearchDetailFragment extends BaseFragment {
    @Override
    public int getContentView() {
        return R.layout.fragment_search_detail;
    }

    @Override
    protected void initInject(View view) {

    }
}
