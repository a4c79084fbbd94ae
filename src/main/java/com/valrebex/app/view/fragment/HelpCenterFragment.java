/*
 * Shows the help entries for one help type in a vertical list and posts the tapped entry as an
 * event. initInject wires the list and adapter, then requests the entries for the type id stored
 * in the arguments under "id". On a response with resCode 1, the shared datas list is refilled in
 * place and the adapter is notified. The click callback reads from that same list.
 */
package com.valrebex.app.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.mine.HelpCenterAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.mode.HelpCenterByTypeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterFragment extends BaseFragment implements HelpCenterAdapter.OnItemClickListener {

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;

    /**
     * Filled only by responses with resCode 1. Each such response replaces the entries.
     */
    private List<HelpCenterByTypeInfo.ResObjBean> datas = new ArrayList<>();
    private HelpCenterAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.fragment_help_center;
    }

    @Override
    protected void initInject(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets this very list, so onSuccess must clear and refill it rather than
        // assign a new one if the adapter is to see the change.
        adapter = new HelpCenterAdapter(getContext(), datas);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        getHelpCenterByType(getArguments().getInt("id"));
    }

    private void getHelpCenterByType(int helpTypeId) {
        MyNetWork.requestPostNetWork(MyUrl.getHelpCenterByType, "helpTypeId=" + helpTypeId, Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    HelpCenterByTypeInfo tempInfo = JSON.parseObject(result, HelpCenterByTypeInfo.class);
                    if (tempInfo != null && tempInfo.getResCode() == 1) {
                        datas.clear();
                        datas.addAll(tempInfo.getResObj());
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A response that fails to parse leaves the list as it was. A failed request
                    // does the same, since onFail is empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    @Override
    public void onClick(int position) {
        // With no entries loaded, a tap posts nothing; otherwise the entry at that position goes
        // to the event bus.
        if (datas != null && datas.size() > 0) {
            EventBusUtils.postEvent(datas.get(position));
        }
    }
}
