/*
 * Supplies guide tag cells to an AdapterView from a list of GuideSignBean.ResObjBean, one per tag
 * name. A selected tag gets a pink rounded background with black text, and an unselected one a
 * light background with the app text color. Views are reused through the convertView pattern, with
 * the holder stored in the view's tag, and theme colors are applied on every call.
 */
package com.valrebex.app.adapter.mine;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrebex.app.R;
import com.valrebex.app.bean.mine.GuideSignBean;
import com.valrebex.app.utils.ColorUtils;

import java.util.ArrayList;

/**
 * 引导setting
 */
public class GuideSignAdapter extends BaseAdapter {

    private ArrayList<GuideSignBean.ResObjBean> datas;
    private Context context;

    public GuideSignAdapter(ArrayList<GuideSignBean.ResObjBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // A cell's id is simply its position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        try {
            // A recycled view carries the holder that was set as its tag when it was first
            // inflated.
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_mine_guidesign, viewGroup, false);
                holder = new ViewHolder();
                holder.name = (TextView) view.findViewById(R.id.item_name);
                view.setTag(holder);
            }
            int[] themeColors = ColorUtils.getThemeColors(context);
            view.setBackgroundColor(themeColors[1]);
            // Both selection branches below replace this text color, so only the theme background
            // stays in effect.
            holder.name.setTextColor(themeColors[5]);
            GuideSignBean.ResObjBean bean = datas.get(i);
            if (bean.isSelected()) {
                holder.name.setBackgroundResource(R.drawable.solid_round_pink);
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                holder.name.setBackgroundResource(R.drawable.solid_round_light);
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
            holder.name.setText(bean.getVideoTagName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Caches the tag name TextView so it is looked up once per inflated cell.
     */
    class ViewHolder {
        TextView name;
    }
}
