/*
 * Shows the user's channels in a drag-sortable grid above a grid of recommended channels, lets the
 * user move entries between the two lists, and saves the lists. initInject loads both saved lists
 * into strList and recommList, builds the adapters over them and applies theme colors. The edit
 * label's text doubles as the mode flag: one value enables touch dragging, and the other disables
 * it and saves. Tapping a recommended item moves it into the channels and saves at once. A channel
 * item's click callback adds it back to recommList, and the touch listener uses the label text to
 * decide whether the enclosing scroll view may intercept drags.
 */
package com.valrebex.app.view.homepage;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huxq17.handygridview.HandyGridView;
import com.huxq17.handygridview.listener.OnItemCapturedListener;
import com.valrebex.app.R;
import com.valrebex.app.adapter.GridViewAdapter;
import com.valrebex.app.adapter.HandyGridViewAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.HandyForGridView;
import com.valrebex.app.mode.VideoTypeInfo;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.ListDataSaveUtils;

import java.util.ArrayList;
import java.util.List;

public class MyChannelActivity extends BaseActivity implements AdapterView.OnItemClickListener, HandyGridViewAdapter.OnItemClickListener {

    @BindView(R.id.handy_grid_view)
    HandyForGridView handyGridView;
    @BindView(R.id.recommend_grid)
    GridView recommendGridView;

    @BindView(R.id.out_layout)
    ViewGroup outLayout;
    @BindView(R.id.text_edit)
    TextView textEdit;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.text_view1)
    TextView textView1;
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private HandyGridViewAdapter adapter;
    private GridViewAdapter gridViewAdapter;
    /**
     * Backs the channel adapter, which receives this list in its constructor.
     */
    private List<VideoTypeInfo.ResObjBean> strList = new ArrayList<>();
    /**
     * Backs gridViewAdapter, and this activity edits it directly and then calls
     * notifyDataSetChanged.
     */
    private List<VideoTypeInfo.ResObjBean> recommList = new ArrayList<>();
    /**
     * Scratch list of channel names, cleared and rebuilt from the adapter data before each save.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void initInject() {
        // Both lists must be filled before the adapters are created, because each adapter is
        // handed its list.
        initData();
        initRecommendData();
        initHandyGridView();
        gridViewAdapter = new GridViewAdapter(getApplicationContext(), recommList, R.layout.item_recommend_text);
        // A transparent selector hides the default pressed highlight on recommended items.
        recommendGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        recommendGridView.setAdapter(gridViewAdapter);
        recommendGridView.setOnItemClickListener(this);
        themeChange();
    }

    public void themeChange() {
        // Both header texts take the same theme entry, and the scroll view uses the first entry
        // for its background.
        int[] themeColors = ColorUtils.getThemeColors(getApplicationContext());
        textView1.setTextColor(themeColors[4]);
        textView.setTextColor(themeColors[4]);
        scrollView.setBackgroundColor(themeColors[0]);
    }

    private void initHandyGridView() {
        adapter = new HandyGridViewAdapter(this, strList);
        handyGridView.setAdapter(adapter);
        // Starts in NONE, so dragging stays off until the edit label is tapped.
        setMode(HandyGridView.MODE.NONE);
        // With clipping off, a captured item scaled to 1.2 can draw past its parent's bounds.
        outLayout.setClipChildren(false);
        handyGridView.setAutoOptimize(false);
        handyGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves long presses unconsumed, so they are not swallowed here.
                return false;
            }
        });
        handyGridView.setOnItemCapturedListener(new OnItemCapturedListener() {
            @Override
            public void onItemCaptured(View v, int pos) {
                // The captured item is enlarged by 20% while held, and release restores scale 1.0.
                v.setScaleX(1.2f);
                v.setScaleY(1.2f);
            }

            @Override
            public void onItemReleased(View v, int pos) {
                v.setScaleX(1.0f);
                v.setScaleY(1.0f);
            }
        });
        handyGridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While editing, keep the parent scroll view from stealing drag gestures
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (textEdit.getText().equals("完成")) {
                            handyGridView.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            handyGridView.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger always hands interception back, so the scroll view
                        // can scroll again after a drag.
                        handyGridView.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                // Every event is still passed to the grid's own handler, and its result is
                // returned.
                return handyGridView.onTouchEvent(motionEvent);
            }
        });
        adapter.setItemClickListener(this);
    }

    @OnClick({R.id.text_edit, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_edit:
                // The label text is the edit state, and a tap switches to the other state.
                if (textEdit.getText().equals("编辑")) {
                    textEdit.setText("完成");
                    tips.setText("拖动排序");
                    setMode(HandyGridView.MODE.TOUCH);
                } else {
                    textEdit.setText("编辑");
                    tips.setText("点击切换");
                    setMode(HandyGridView.MODE.NONE);
                    // Names are rebuilt from the adapter's data at the moment of saving, so the
                    // saved names follow that list's current order.
                    stringList.clear();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        stringList.add(adapter.getData().get(i).getVideoTypeName());
                    }
                    ListDataSaveUtils.setChannelList(getApplicationContext(), adapter.getData());
                    ListDataSaveUtils.setChannelString(getApplicationContext(), stringList);
                    ListDataSaveUtils.setRecommendList(getApplicationContext(), recommList);
                }
                break;
            case R.id.close:
                // Closing finishes the activity without saving.
                finish();
                break;
        }
    }

    private void setMode(HandyGridView.MODE handyMode) {
        handyGridView.setMode(handyMode);
        // The adapter is in edit mode exactly when the grid is in TOUCH mode.
        adapter.setInEditMode(handyMode == HandyGridView.MODE.TOUCH);
    }

    public void initData() {
        strList.addAll(ListDataSaveUtils.getChannelList(getApplicationContext()));
    }

    private void initRecommendData() {
        recommList.addAll(ListDataSaveUtils.getRecommendList(getApplicationContext()));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_channel;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Moves the tapped recommendation into the channels. For example, with recommList [A, B,
        // C] and i = 1, B is added to the channel adapter and recommList becomes [A, C], then all
        // three lists are saved.
        try {
            adapter.addData(recommList.get(i));
            // Removal comes after the get, so index i still points at the tapped item when it is
            // added.
            recommList.remove(i);
            gridViewAdapter.notifyDataSetChanged();
            stringList.clear();
            for (int j = 0; j < adapter.getData().size(); j++) {
                stringList.add(adapter.getData().get(j).getVideoTypeName());
            }
            ListDataSaveUtils.setChannelList(getApplicationContext(), adapter.getData());
            ListDataSaveUtils.setChannelString(getApplicationContext(), stringList);
            ListDataSaveUtils.setRecommendList(getApplicationContext(), recommList);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(VideoTypeInfo.ResObjBean item) {
        // This only returns the item to the recommended list; it is saved on the next recommended
        // tap or when editing ends.
        recommList.add(item);
        gridViewAdapter.notifyDataSetChanged();
    }
}
