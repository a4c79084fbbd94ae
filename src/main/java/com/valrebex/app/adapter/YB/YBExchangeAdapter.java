/*
 * Binds each exchange item into a list row: title, validity date, price in Y币 and an icon loaded
 * through Glide, with colors chosen for day or night mode. Items whose getStatus() is true get an
 * action button that hands the item to the registered ExchangeListener. Other items show their
 * description on a finished-style badge and have no click handler. The listener is held in one
 * field and read at click time, so it may be set before or after rows are bound.
 */
package com.valrebex.app.adapter.YB;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.lib_adapter.supportadapter.CommonAdapter;
import com.common.lib_adapter.supportadapter.ViewHolder;
import com.valrebex.app.R;
import com.valrebex.app.bean.YB.YBExchangeItem;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;

import java.util.List;

public class YBExchangeAdapter extends CommonAdapter<YBExchangeItem> {

    /**
     * Null until setExchangeListener is called; taps that arrive while it is null do nothing.
     */
    private ExchangeListener exchangeListener;

    public YBExchangeAdapter(Context context, List<YBExchangeItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    public void setExchangeListener(ExchangeListener exchangeListener){
        this.exchangeListener=exchangeListener;
    }

    @Override
    public void convert(ViewHolder holder, final YBExchangeItem item) {
        try {

            holder.setText(R.id.tv_item_title,item.getIntegralConvertTypeName());
            if(ColorUtils.isDayMode(mContext)) {
                holder.setTextColor(R.id.tv_item_title,ContextCompat.getColor(mContext,R.color.yb_exchange_item_title));
            } else {
                holder.setTextColor(R.id.tv_item_title,ContextCompat.getColor(mContext,R.color.yb_exchange_item_title_night));

            }

            // Empty or null dates and prices hide their views instead of showing blank text;
            // because rows are recycled, both branches set visibility explicitly.
            if(TextUtils.isEmpty(item.getInDate())){
                holder.setVisible(R.id.tv_item_time_of_validity,false);
            }else{
                holder.setVisible(R.id.tv_item_time_of_validity,true);
                holder.setText(R.id.tv_item_time_of_validity,item.getInDate());
            }
            if(TextUtils.isEmpty(item.getIntegral())){
                holder.setVisible(R.id.tv_item_price,false);
            }else{
                holder.setVisible(R.id.tv_item_price,true);
                // The integral string gets a Y币 suffix, e.g. "500" becomes "500Y币".
                holder.setText(R.id.tv_item_price,item.getIntegral()+"Y币");
            }
            // The image path goes through Utils.getCompleteImgUrl before Glide loads it into the
            // icon view.
            Glide.with(mContext).load(Utils.getCompleteImgUrl(mContext,item.getConvertImageUrl())).into((ImageView) holder.getView(R.id.iv_item_icon));
            if(item.getStatus()){
                /**
                 * 可兑换
                 */
                holder.setText(R.id.tv_item_status,"立即兑换");
                holder.setBackground(R.id.tv_item_status,ContextCompat.getDrawable(mContext,R.drawable.bg_exchange_item_status_day));
                holder.setTextColor(R.id.tv_item_status,ContextCompat.getColor(mContext,R.color.yb_exchange_item_status));

                // Forces the price view visible for exchangeable items, overriding the
                // empty-integral hiding above.
                holder.setVisible(R.id.tv_item_price,true);
                // Re-applies text color and background for the current mode, so in night mode the
                // day values set just above are replaced.
                if(ColorUtils.isDayMode(mContext)) {
                    Log.d("YBExchangeAdapter","白天模式");
                    holder.setTextColor(R.id.tv_item_status,ContextCompat.getColor(mContext,R.color.yb_exchange_item_status));
                    holder.setBackground(R.id.tv_item_status,ContextCompat.getDrawable(mContext,R.drawable.bg_exchange_item_status_day));
                } else {
                    Log.d("YBExchangeAdapter","夜间模式");
                    holder.setTextColor(R.id.tv_item_status,ContextCompat.getColor(mContext,R.color.yb_exchange_item_status_night));
                    holder.setBackground(R.id.tv_item_status,ContextCompat.getDrawable(mContext,R.drawable.bg_exchange_item_status_night));

                }

                // The anonymous listener captures this row's item; rebinding the row replaces it
                // with a listener for the new item.
                holder.setOnClickListener(R.id.tv_item_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(exchangeListener!=null) {
                            exchangeListener.exchange(item);
                        }
                    }
                });
            } else {
                /**
                 * 已兑换
                 */
                holder.setText(R.id.tv_item_status,item.getDescription());
                holder.setBackground(R.id.tv_item_status,ContextCompat.getDrawable(mContext,R.drawable.bg_yb_exchange_item_finish));
                holder.setTextColor(R.id.tv_item_status,ContextCompat.getColor(mContext,R.color.yb_exchange_item_finish));
                // Clears any listener left from an exchangeable item this recycled row showed
                // before, so tapping a finished item does nothing.
                holder.getView(R.id.tv_item_status).setOnClickListener(null);
            }
        } catch (Exception e) {
            // A failure partway through leaves the row partly updated; the exception is only
            // printed.
            e.printStackTrace();
        }
    }
    /**
     * Implemented by the host to act on the item whose button was tapped.
     */
    public interface ExchangeListener{
        void exchange(YBExchangeItem item);
    }
}
