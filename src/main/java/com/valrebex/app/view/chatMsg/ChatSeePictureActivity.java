/*
 * Shows one image whose URL arrives in the launching intent's "imgUrl" extra. Glide loads it into
 * the bound picture view, and tapping the close view finishes the activity.
 */
package com.valrebex.app.view.chatMsg;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrebex.app.R;
import com.valrebex.app.base.BaseActivity;

public class ChatSeePictureActivity extends BaseActivity {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected void initInject() {
        // A missing extra gives null, which isEmpty treats like an empty string, so both cases
        // show the toast.
        final String imgUrl = getIntent().getStringExtra("imgUrl");
        if (TextUtils.isEmpty(imgUrl)) {
            showToast("获取图片失败");
        } else {
            // ivPicture must already be bound here, or Glide has no target view.
            Glide.with(this).load(imgUrl).into(ivPicture);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_chat_see_picture;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick(R.id.iv_close)
    public void onViewClicked(View v) {
        // Only the close view's id finishes the activity; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
