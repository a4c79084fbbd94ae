/*
 * Invite page that shows a QR code for the stored invite link and lets the user share it.
 * initInject reads INVITE_HOST and INVITE_CODE from local storage, encodes host + "?code=" + code
 * as a 160dp QR bitmap and shows it. Tapping save_album captures the window as a PNG through
 * screenshot and copies the invite link to the clipboard. If a file path survives the capture, it
 * also opens a share chooser with that image. title_left closes the page.
 */
package com.valrebex.app.view.mineview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.valrebex.app.R;
import com.valrebex.app.application.MyApplication;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.QrCodeUtil;
import com.valrebex.app.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 邀请好友功能页
 */
public class InviteHomeActivity extends AppCompatActivity {

    @BindView(R.id.image_view)
    ImageView imageView;
    private String inviteCode;
    /**
     * Set by screenshot and reset to null when the write fails; onClick checks it to decide
     * whether to share.
     */
    private String filePath;    //截屏文件路径

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar color can only be set from API 21 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        setContentView(R.layout.activity_invite_home);
        ButterKnife.bind(this);
        initInject();
    }

    protected void initInject() {
        try {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tabs_color), 0);
            // Installs a VM policy built from a fresh builder, which replaces whatever policy was
            // active before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            ButterKnife.bind(this);
            inviteCode = ListDataSaveUtils.getLocalUrl(getApplicationContext(),"INVITE_CODE");
            // For host H and code C, the encoded text is H?code=C. The 160dp size is converted to
            // pixels for the device density. Any failure here is caught and leaves the image
            // empty.
            Bitmap bitmap = QrCodeUtil.createQRCode(ListDataSaveUtils.getLocalUrl(MyApplication.getContext(),"INVITE_HOST")+ "?code=" +inviteCode, Utils.dip2px(getApplicationContext(),160.0F));
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.save_album, R.id.title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_album:
                try {
                    // Continues only when Utils.isFastClick() returns true; otherwise the tap does
                    // nothing.
                    if (!Utils.isFastClick()) {
                        return;
                    } else {
                        // Runs synchronously before the clipboard copy, so filePath is current
                        // when the share check below reads it.
                        screenshot(true);  //生成截屏文件
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The clipboard gets the link built from the invite code, separately from
                        // the image.
                        ClipData mClipData = ClipData.newPlainText("Label", Utils.getLink(inviteCode));
                        cm.setPrimaryClip(mClipData);
                        Toast.makeText(getApplicationContext(), "复制成功,赶快去分享吧", Toast.LENGTH_SHORT).show();
                        //发送
                        if (filePath == null) {
                            return;
                        }
                        Uri uri = Uri.fromFile(new File(filePath));
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);  //传输图片或者文件
                        intent.setType("image/*");           //传输图片或者文件 采用流的方式
                        startActivity(Intent.createChooser(intent, "分享到"));   //附带分享描述

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * 截屏功能
     */
    private void screenshot(boolean isFile) {
        try {
            // The file name is the thread's CPU time in milliseconds, and the file sits in the
            // root of external storage.
            filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + SystemClock.currentThreadTimeMillis() + ".png";
            View dView = getWindow().getDecorView();
            //允许当前窗口保存缓存信息
            dView.setDrawingCacheEnabled(true);
            //这个是调用该方法，可以获取截图，如需要对截图进行操作，可以在此对该图片进行编译，压缩等，也可以转换流
            dView.buildDrawingCache();
            // Copies the decor view's drawing cache, so the bitmap holds what is currently on
            // screen.
            Bitmap bmp = Bitmap.createBitmap(dView.getDrawingCache());
            if (bmp == null) return;
            FileOutputStream os = null;
            try {
                // 图片文件路径
                File file = new File(filePath);
                os = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the path stops onClick from sharing a missing or partial file.
                filePath = null;
            } finally {
                // The stream is closed whether or not compress succeeded; errors on close are only
                // printed.
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            filePath = null;
        }
    }
}
