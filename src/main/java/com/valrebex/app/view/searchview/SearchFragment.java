/*
 * Runs the search page: it shows hot keywords, "guess" keywords, an ad image and the saved search
 * history, and opens a detail screen for a chosen keyword. initInject applies theme colours,
 * attaches the two grid adapters to the shared hotDatas and guessDatas lists, requests the page
 * data once, and wires the tag, grid and keyboard listeners. Every search path ends in
 * goSearchDetail, which mirrors the keyword into the edit box and starts SearchDetailActivity.
 * Typed searches are also written to a short history list in storage, which setHistoryFlow reads
 * back into the tag layout on each onResume. A ThemeInfo event refreshes the three adapters and
 * re-runs themeChange.
 */
package com.valrebex.app.view.searchview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valrebex.app.R;
import com.valrebex.app.adapter.GridViewAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.mode.SearchInfo;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchFragment extends BaseFragment implements AdapterView.OnItemClickListener, TagFlowLayout.OnTagClickListener {

    @BindView(R.id.hot_gridView)
    GridView hotGridView;
    @BindView(R.id.history_flow)
    TagFlowLayout historyFlow;
    @BindView(R.id.search_gridView)
    GridView searchGridView;
    @BindView(R.id.mine_ad)
    ImageView mineAd;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.liner_history)
    LinearLayout linerHistory;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.my_liner)
    MyLinearLayout myLiner;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.text_history)
    TextView textHistory;
    @BindView(R.id.text_guess)
    TextView textGuess;
    @BindView(R.id.search)
    ImageView search;

    /**
     * Grid adapters are built in initInject over hotDatas and guessDatas, so appending to those
     * lists and notifying is how new keywords appear.
     */
    private GridViewAdapter hotwAdapter;
    private GridViewAdapter searchAdapter;

    private TagAdapter<String> tagAdapter;

    /**
     * Last successful response from getInfo; onClick reads its ad data, and stays null until that
     * response arrives.
     */
    private SearchInfo info;

    private List<String> hotDatas = new ArrayList<>();
    private List<String> guessDatas = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initInject(View view) {
        // Colours are applied first, after view binding, because themeChange touches most of the
        // bound views.
        themeChange();

        hotwAdapter = new GridViewAdapter<String>(getActivity(), hotDatas, R.layout.item_search_hot);
        hotGridView.setAdapter(hotwAdapter);
        hotGridView.setOnItemClickListener(this);

        searchAdapter = new GridViewAdapter<String>(getActivity(), guessDatas, R.layout.item_search_guess);
        searchGridView.setAdapter(searchAdapter);
        searchGridView.setOnItemClickListener(this);

        // The request is made only here, so the keyword lists are filled once per view creation.
        getInfo();
        historyFlow.setOnTagClickListener(this);

        // Any editor action, whatever its id, starts one search (Enter's key-up adds none) and is
        // reported as handled.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN){
                    return true;
                }
                searchVideo();
                return true;
            }
        });
    }

    /**
     * Rebuilds the history tags from storage each time, hiding the whole history block when the
     * saved list is empty.
     */
    private void setHistoryFlow() {
        final List<String> datas = ListDataSaveUtils.getSearchString(getActivity());
        tagAdapter = new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_tv,
                        historyFlow, false);
                // Each tag's text colour is read from the current theme when the tag view is
                // created, so notifyDataChanged after a theme change recolours the tags.
                int colors[] = ColorUtils.getThemeColors(getContext());
                tv.setTextColor(colors[4]);
                tv.setText(s);
                return tv;
            }
        };
        historyFlow.setAdapter(tagAdapter);

        if (datas.size() > 0) {
            linerHistory.setVisibility(View.VISIBLE);
        } else {
            linerHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume picks up history saved while another screen was in front, such as
        // from SearchDetailActivity.
        setHistoryFlow();
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only ThemeInfo events are handled; the null checks cover an event arriving before
        // initInject has created the adapters.
        if (messageEvent.getObj() instanceof ThemeInfo) {
            if (searchAdapter != null)
                searchAdapter.notifyDataSetChanged();
            if (hotwAdapter != null)
                hotwAdapter.notifyDataSetChanged();
            if (tagAdapter != null)
                tagAdapter.notifyDataChanged();
            themeChange();
        }
    }

    /**
     * The numeric indexes select entries of the theme colour array; background views share indexes
     * 0 and 1, the two headings and the tags use 4, and the search icon's tint uses 7.
     */
    public void themeChange() {
        int colors[] = ColorUtils.getThemeColors(getContext());
        liner.setBackgroundColor(colors[1]);
        myLiner.setSolidColor(colors[0]);
        searchGridView.setBackgroundColor(colors[0]);
        scrollView.setBackgroundColor(colors[0]);
        textGuess.setTextColor(colors[4]);
        textHistory.setTextColor(colors[4]);
        historyFlow.setBackgroundColor(colors[1]);
        hotGridView.setBackgroundColor(colors[1]);
        DrawableCompat.setTint(search.getDrawable(), colors[7]);
    }

    /**
     * Posts an empty body with the device's unique id and fills the keyword lists and ad image
     * from the response.
     */
    private void getInfo() {
        MyNetWork.requestPostNetWork(MyUrl.searchInfo, "",
                Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(String s) {
                        // Any parse or data error after this point is caught and ignored, leaving
                        // the lists and ad image empty.
                        hideLoadingDialog();
                        try {
                            info = JSON.parseObject(s, SearchInfo.class);
                            // Only a result code of 1 is treated as a successful payload.
                            if (info != null && info.getResCode() == 1) {
                                hotDatas.addAll(info.getResObj().getRecommendKeys());
                                hotwAdapter.notifyDataSetChanged();
                                guessDatas.addAll(info.getResObj().getGuessKeys());
                                searchAdapter.notifyDataSetChanged();
                                // The ad bitmap is loaded manually so the view's height can be set
                                // from the image before it is shown.
                                Glide.with(getActivity()).asBitmap().load(info.getAdInfoData().getImgUrl()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mineAd.getLayoutParams();
                                        // Half the bitmap's pixel height is passed to dip2px as a
                                        // dp value; for a 300 px tall image the view is sized for
                                        // 150 dp.
                                        layoutParams.height = Utils.dip2px(getActivity(), resource.getHeight() / 2);
                                        mineAd.setLayoutParams(layoutParams);

                                        mineAd.setImageBitmap(resource);
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFail(String response) {
                        // On failure the response body is parsed for a message to toast; an
                        // unparsable body shows nothing.
                        try {
                            BaseInfo info = JSON.parseObject(response, BaseInfo.class);
                            showToast(info.getMsg());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void goSearchDetail(String name) {
        // Clearing before setting puts the cursor at the end via setSelection, so the box shows
        // the keyword chosen from any list.
        editText.setText("");
        editText.setText(name);
        editText.setSelection(name.length());

        Intent intent = new Intent(getActivity(), SearchDetailActivity.class);
        intent.putExtra("key", name);
        startActivity(intent);
    }


    /**
     * Shared handler for the ad image and the search icon; ButterKnife's binder also routes both
     * through here.
     */
    @OnClick({R.id.mine_ad, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_ad:
                // Ad clicks are ignored until getInfo has stored a response that includes ad data.
                if (info == null || info.getAdInfoData() == null)
                    break;
                SearchInfo.AdInfoDataBean data = info.getAdInfoData();
                clickAd(data.getAdInfoId(), data.getJumpUrl());
                break;
            case R.id.search:
                searchVideo();
                break;
        }
    }

    /**
     * Saves a non-empty trimmed keyword to the front of the history, then always opens the detail
     * screen, even when the key is empty.
     */
    private void searchVideo() {//搜索
        String key = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            List<String> datas = ListDataSaveUtils.getSearchString(getActivity());
            boolean isIn = false;
            // An existing key is moved to index 0 and saved; e.g. history [a, b, c, d] and key "c"
            // becomes [c, a, b, d].
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).equals(key)) {
                    datas.remove(i);
                    datas.add(0, key);
                    ListDataSaveUtils.saveSearchString(getActivity(), datas);
                    isIn = true;
                }
            }
            // A new key is inserted at the front, dropping the last entry when four are stored;
            // e.g. [a, b, c, d] plus "e" becomes [e, a, b, c].
            if (!isIn) {//不存在
                if (datas.size() == 4)
                    datas.remove(datas.size() - 1);
                datas.add(0, editText.getText().toString().trim());
                ListDataSaveUtils.saveSearchString(getActivity(), datas);
                // The tag layout is rebuilt here only when a new key was added; a moved key shows
                // its new place the next time setHistoryFlow runs.
                setHistoryFlow();
            }
        }
        goSearchDetail(key);
    }

    /**
     * Opens the ad's jump URL, then reports the click with the ad id and a fixed SEARCH_PAGE
     * position; both callbacks ignore the server reply.
     */
    private void clickAd(int id, String url) {
        AppNavigation.navigateBrower(getActivity(), url);
        MyNetWork.requestPostNetWork(MyUrl.clickAd, "adInfoId=" + id + "&position=SEARCH_PAGE",
                Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFail(String response) {
                    }
                });
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // When Utils.isFastClick() returns false the tag click is consumed without navigating.
        if (!Utils.isFastClick()) return true;
        // The keyword is read again from storage by position, so it matches the list the tags were
        // built from as long as storage has not changed since.
        goSearchDetail(ListDataSaveUtils.getSearchString(getActivity()).get(position));
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!Utils.isFastClick()) return;
        // Both grids share this listener; the id of the clicked item view decides which data list
        // the position indexes.
        switch (view.getId()) {
            case R.id.hot_text:
                goSearchDetail(hotDatas.get(position));
                break;
            case R.id.guess_text:
                goSearchDetail(guessDatas.get(position));
                break;
        }
    }
}
