/*
 * Lets the user pick between one and three video tags, sends them to the server and then opens the
 * main screen. On setup it loads the saved tag ids, applies the theme, fetches the tag list and
 * marks the saved tags as selected. Taps on grid items toggle a tag, keeping each bean's flag and
 * the selected-id array in step. Submitting posts the ids as a comma list and, when the server
 * reports success, saves them locally with a done flag before moving on. The skip button saves
 * only the flag.
 */
package com.valrebex.app.view.mineview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrebex.app.R;
import com.valrebex.app.adapter.mine.GuideSignAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.base.MainActivity;
import com.valrebex.app.bean.mine.GuideSignBean;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;

import java.util.ArrayList;

import lib.com.okhttp.request.RequestParams;

import org.json.JSONException;

public class GuideSignActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.guide_sign_title)
    TextView guide_sign_title;
    @BindView(R.id.guide_sign_tip)
    TextView guide_sign_tip;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.guide_sign_container)
    View guide_sign_container;
    /**
     * Tag beans shown by the grid. The adapter reads this same list, so changes appear after
     * notifyDataSetChanged.
     */
    private ArrayList<GuideSignBean.ResObjBean> datas = new ArrayList<>();
    private GuideSignAdapter adapter;
    private String array_selected0;
    /**
     * Ids of the currently selected tags as Integers, in the order they were picked. Its size caps
     * the selection at three.
     */
    private JSONArray array_selected = new JSONArray();

    @Override
    protected void initInject() {
        try {
            array_selected0 = ListDataSaveUtils.getSingleValue(Constant.GUIDESIGNIDS);
            // The saved ids are stored as JSON array text, for example [3,7], so they are parsed
            // back only when something was saved.
            if (!TextUtils.isEmpty(array_selected0))
                array_selected = JSONArray.parseArray(array_selected0);
            themeChange();
            // When hideJump is true the skip button becomes invisible, which keeps its space in
            // the title bar instead of collapsing it.
            boolean hideJump = getIntent().getBooleanExtra("hideJump", false);
            if (hideJump) {
                title_right.setVisibility(View.INVISIBLE);
            }
            adapter = new GuideSignAdapter(datas, this);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);
            bindView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent event) {
        super.onMessageEvent(event);
        // Only theme-change events trigger a recolour; other events get only the base handling.
        if (event.getObj() instanceof ThemeInfo) {
            themeChange();
        }
    }

    public void themeChange() {
        try {
            int[] themeColors = ColorUtils.getThemeColors(getApplicationContext());
            container.setBackgroundColor(themeColors[0]);
            guide_sign_title.setTextColor(themeColors[4]);
            guide_sign_tip.setTextColor(themeColors[5]);
            title_right.setTextColor(themeColors[5]);
            // An empty night-mode value counts as day mode and picks the white rounded background;
            // any other value picks the black one.
            if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(this))) {
                guide_sign_container.setBackgroundResource(R.drawable.solid_corner_white);
            } else {
                guide_sign_container.setBackgroundResource(R.drawable.solid_corner_black);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindView() {
        MyNetWork.postOkhttp(MyUrl.getVideoTagList, new RequestParams(), new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String pResult) {
                try {
                    // An empty reply leaves the grid empty, since datas is filled only here.
                    if (TextUtils.isEmpty(pResult)) return;
                    GuideSignBean bean = JSONObject.parseObject(pResult, GuideSignBean.class);
                    datas.addAll(bean.getResObj());
                    for (int i = 0; i < datas.size(); i++) {
                        GuideSignBean.ResObjBean resObjBean = datas.get(i);
                        // Marks a tag selected when its id is one of the saved ids.
                        if (array_selected.contains(Integer.valueOf(resObjBean.getVideoTagId()))) {
                            resObjBean.setSelected(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String pResult) {

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_guidesign;
    }

    @OnClick({R.id.title_left, R.id.title_right, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                try {
                    // Skipping stores the same done flag as a successful submit but no ids. It
                    // opens the main screen without finishing this one.
                    ListDataSaveUtils.saveSingleValue(Constant.GUIDESIGN, Constant.GUIDESIGN);
                    startActivity(new Intent(GuideSignActivity.this, MainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.submit:
                onSubmit();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            GuideSignBean.ResObjBean bean = datas.get(position);
            // Deselecting clears the flag and removes the id by its index in the array. Selecting
            // is refused with a toast once three ids are held, so a tap on a fourth, unselected
            // tag changes nothing.
            if (bean.isSelected()) {
                bean.setSelected(false);
                int i = array_selected.indexOf(Integer.valueOf(bean.getVideoTagId()));
                array_selected.remove(i);
            } else if (array_selected.size() == 3) {
                showToast("最多只能选择三个标签！");
            } else {
                bean.setSelected(true);
                array_selected.add(Integer.valueOf(bean.getVideoTagId()));
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSubmit() {
        // At least one tag is required; with none, a toast asks for one and no request is sent.
        if (array_selected.size() == 0) {
            showToast("最少选择一个标签！");
            return;
        }
        RequestParams params = new RequestParams();
        // Strips the brackets from the JSON text, so ids [3,7] are sent as 3,7 in the tagIds
        // parameter.
        params.put("tagIds", array_selected.toJSONString().replace("[", "").replace("]", ""));
        MyNetWork.postOkhttp(MyUrl.addOrEdit, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String pResult) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(pResult);
                    int resCode = jsonObject.getInt("resCode");
                    String msg = jsonObject.getString("msg");
                    showToast(msg);
                    // resCode 1 means success: the done flag and the picked ids are saved so a
                    // later visit starts with the same tags selected, then the main screen opens
                    // and this one closes. Any other code only shows the server message.
                    if (resCode == 1) {
                        ListDataSaveUtils.saveSingleValue(Constant.GUIDESIGN, Constant.GUIDESIGN);
                        ListDataSaveUtils.saveSingleValue(Constant.GUIDESIGNIDS, array_selected.toJSONString());
                        startActivity(new Intent(GuideSignActivity.this, MainActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String pResult) {
                // A failed request shows the failure text passed to the callback.
                showToast(pResult);
            }
        });
    }
}
