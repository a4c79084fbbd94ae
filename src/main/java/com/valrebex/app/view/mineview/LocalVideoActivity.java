/*
 * Lists local videos handed over by the launching screen and opens the tapped one in
 * LocalVideoPlayerActivity. initInject reads the list from the localVideo extra, passes it to
 * MycacheAdapter and applies theme colors. onItemClick checks that the file exists on disk before
 * starting the player with its path and title.
 */
package com.valrebex.app.view.mineview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrebex.app.R;
import com.valrebex.app.adapter.MycacheAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.mode.VideoInfo;
import com.valrebex.app.utils.ColorUtils;

import java.io.File;
import java.util.ArrayList;

public class LocalVideoActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.relive)
    RelativeLayout relive;
    /**
     * initInject replaces this with the extra's list. onItemClick indexes it by the same position
     * the adapter shows.
     */
    private  ArrayList<VideoInfo> datas = new ArrayList<>();
    private MycacheAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_local_video;
    }

    @Override
    protected void initInject() {
        try{
            // A missing extra makes this null, and the adapter and onItemClick then receive that
            // null.
            datas = (ArrayList<VideoInfo>)getIntent().getSerializableExtra("localVideo");
            adapter = new MycacheAdapter<VideoInfo>(this,datas,R.layout.item_mycache);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            themeChange();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void themeChange(){
        int[] themeColors = ColorUtils.getThemeColors(getApplicationContext());
        relive.setBackgroundColor(themeColors[1]);
        titleName.setTextColor(themeColors[4]);
        view.setBackgroundColor(themeColors[3]);
        listView.setBackgroundColor(themeColors[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try{
            VideoInfo videoInfo = datas.get(position);
            // Files deleted since the list was built are reported with a toast instead of opening
            // the player.
            if(new File(videoInfo.getPath()).exists()){
                Intent intent = new Intent(this,LocalVideoPlayerActivity.class);
                intent.putExtra("path",videoInfo.getPath());
                intent.putExtra("title",videoInfo.getTitle());
                startActivity(intent);
            }else{
                showToast("文件不存在");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
