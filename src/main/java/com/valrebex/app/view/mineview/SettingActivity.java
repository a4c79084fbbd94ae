/*
 * Runs the user settings screen: nickname and signature editors, a masked phone number, the
 * avatar, the cache size, the app version, and theme colours for every section. onCreate binds the
 * views and fills in local details, and onResume calls getInfo each time the screen shows,
 * reloading the profile from the server. Tapping the avatar opens a bottom popup. A camera or
 * album choice there configures TakePhoto in initData, asks for a permission, and returns the
 * image through takeSuccess to uploadImg. The title-right button posts the nickname and signature,
 * and clear cache wipes the cache folder and Glide's cache. One shared loading dialog covers each
 * request, and a tap outside a focused EditText hides the keyboard.
 */
package com.valrebex.app.view.mineview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.customview.EmojiEditText;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.dialog.LoadingDialog;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.mode.UserHomeInfo;
import com.valrebex.app.net.HttpUtils;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.GlideCacheUtil;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import rx.functions.Action1;

/**
 * Extends TakePhotoActivity so that the photo library's capture and pick results come back through
 * takeSuccess, takeFail and takeCancel on this activity.
 */
public class SettingActivity extends TakePhotoActivity {

    @BindView(R.id.edit_mobile)
    TextView editMobile;
    @BindView(R.id.edit_name)
    EmojiEditText editName;
    @BindView(R.id.tv_right_mobile)
    TextView deleteMobile;
    @BindView(R.id.cache_text)
    TextView cacheText;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.rl_box)
    RelativeLayout rlBox;
    @BindView(R.id.ll_mobile)
    MyLinearLayout llMobile;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.relive)
    RelativeLayout relive;
    @BindView(R.id.clear_cache)
    MyLinearLayout clearCache;
    @BindView(R.id.relative2)
    RelativeLayout relative2;
    @BindView(R.id.relative1)
    RelativeLayout relative1;
    @BindView(R.id.relative3)
    RelativeLayout relative3;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.liner1)
    MyLinearLayout liner1;
    @BindView(R.id.signature)
    EmojiEditText signature;
    @BindView(R.id.rl_choose_tag)
    RelativeLayout rlChooseTag;
    @BindView(R.id.tv_right_arrow)
    TextView tvRightArrow;
    @BindView(R.id.tv_nick_name_hint)
    TextView tvNickNameHint;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    private String uploadImgUrl;
    private PopupWindow popupWindow;
    /**
     * Set only by getStar. It is true once the server returns a non-empty phone number, and while
     * it is true a tap on the mobile row does nothing.
     */
    private boolean haveMobile = false;
    /**
     * Filled lazily by getTakePhoto. initData must run before the permission callbacks use it, or
     * they would find it null.
     */
    private TakePhoto takePhoto;
    private RxPermissions rxPermissions;
    protected LoadingDialog mLoadingDialog;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Toast.makeText(SettingActivity.this, "头像修改成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SettingActivity.this, "头像修改失败", Toast.LENGTH_SHORT).show();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status and navigation bars are styled before setContentView. Views are bound only
        // after the layout is set, because ButterKnife.bind finds them in the content view.
        super.onCreate(savedInstanceState);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // An empty night-mode value is treated as day mode and gets dark status-bar icons. Any
            // other value clears the flags so the icons go back to light.
            if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext())))
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                getWindow().getDecorView().setSystemUiVisibility(0);
            // Index 1 of the theme colour array is the same colour themeChange uses for section
            // backgrounds, so the status bar matches them.
            StatusBarUtil.setColor(this, ColorUtils.getThemeColors(getApplicationContext())[1],0);

        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status_color),0);
        }

        // 设置虚拟按键的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext())))
                this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white_dark));
            else
                this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white_dark));
        }
        setContentView(R.layout.activity_setting);
        // Must come after setContentView and before initInject and the focus listeners, because
        // those read the bound fields.
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        // Fills in local details only: cache size, version and theme. The profile data comes later
        // from getInfo in onResume.
        initInject();

        editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus, isFirstOnClick goes back to true and isShowEnd to
                // false. Both are EmojiEditText fields, and setiingMessage's clearFocus calls also
                // take this path.
                if (!hasFocus){
                    editName.isFirstOnClick=true;
                    editName.isShowEnd=false;
                }
            }
        });

        signature.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    signature.isFirstOnClick=true;
                    signature.isShowEnd=false;
                }
            }
        });
    }

    protected void initInject() {
        try {
            // The size shown is the app cache folder plus Glide's image cache, so it matches what
            // clear cache deletes.
            long cacheSize = Utils.getFolderSize(new File(Utils.getCacheFile(getApplicationContext())))+ GlideCacheUtil.getInstance().getCacheSize(getApplicationContext());
            cacheText.setText(Utils.FormetFileSize(cacheSize));
            PackageInfo manager = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName.setText(manager.versionName);
            // All steps share one try block. If the cache size or package lookup throws, the
            // version text and theme colours are skipped as well.
            themeChange();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void themeChange(){
        // The array must have at least eight entries, since indices 0, 1, 3, 4 and 7 are read.
        // Index 1 colours section backgrounds, 3 the dividers, 4 the title and label text, 0 the
        // outer box and liner1, and 7 the back icon.
        int[] colors= ColorUtils.getThemeColors(getApplicationContext());

        relive.setBackgroundColor(colors[1]);
        clearCache.setSolidColor(colors[1]);
        relative2.setBackgroundColor(colors[1]);
        llMobile.setSolidColor(colors[1]);
        relative1.setBackgroundColor(colors[1]);
        textView.setBackgroundColor(colors[1]);
        textView1.setBackgroundColor(colors[1]);
        liner.setBackgroundColor(colors[1]);
        liner1.setSolidColor(colors[0]);
        textView4.setBackgroundColor(colors[1]);
        relative3.setBackgroundColor(colors[1]);
        titleName.setTextColor(colors[4]);
        titleRight.setTextColor(colors[4]);

        view.setBackgroundColor(colors[3]);
        view1.setBackgroundColor(colors[3]);
        view2.setBackgroundColor(colors[3]);
        view3.setBackgroundColor(colors[3]);
        view4.setBackgroundColor(colors[3]);
        view5.setBackgroundColor(colors[3]);
        line1.setBackgroundColor(colors[3]);
        line2.setBackgroundColor(colors[3]);

        rlBox.setBackgroundColor(colors[0]);

        textView.setTextColor(colors[4]);
        textView1.setTextColor(colors[4]);

        rlChooseTag.setBackgroundColor(colors[1]);


        // The tint is set on the drawable that titleLeft currently holds.
        DrawableCompat.setTint(titleLeft.getDrawable(), colors[7]);
    }


    /**
     * Returns the phone number as text to display and, as a side effect, sets haveMobile and the
     * visibility of deleteMobile. An empty or null input shows deleteMobile, clears haveMobile and
     * returns an empty string.
     */
    private String getStar(String str) {
        if (TextUtils.isEmpty(str)) {
            deleteMobile.setVisibility(View.VISIBLE);
            haveMobile = false;
            return "";
        } else {
            deleteMobile.setVisibility(View.GONE);
            haveMobile = true;
        }

        // Only 11-character numbers are masked: characters 4 to 7 become asterisks. For example,
        // 13812345678 becomes 1381****678. Other lengths are returned unchanged.
        if (str.length() == 11) {
            str = str.substring(0, 4) + "****" + str.substring(8);
        }
        return str;
    }

    @OnClick({R.id.ll_mobile, R.id.title_right, R.id.clear_cache, R.id.iv_avatar, R.id.edit_mobile, R.id.rl_choose_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_tag:
                AppNavigation.navigateChooseLikeTag(this);
                break;
            case R.id.title_right:
                setiingMessage();
                break;
            case R.id.iv_avatar:
                showChoosePicture();
                break;
            case R.id.ll_mobile:
                // Opens the bind-phone screen only when the server reported no phone number.
                // onResume then reloads the profile when the user comes back.
                if (!haveMobile)
                    AppNavigation.navigateBindMobile(this);
                break;
            case R.id.clear_cache:
                //清除应用缓存
                deleteAllFiles(new File(Utils.getCacheFile(getApplicationContext())));
                //清除glide缓存
                GlideCacheUtil.getInstance().clearImageAllCache(getApplicationContext());
                // The label is set straight to zero rather than measured again after the deletes,
                // so it does not reflect files that could not be removed.
                cacheText.setText("0B");
                Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void setiingMessage(){
        // The body is a URL-encoded string that starts with "&", and both values pass through
        // Uri.encode so spaces and symbols in the nickname or signature do not split the
        // parameters.
        String param = "&nickName=" + Uri.encode(editName.getText().toString()) +"&signature"
                + "=" + Uri.encode(signature.getText().toString());
        MyNetWork.requestPostNetWork(MyUrl.settings, param, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String jsonData) {
                try {
                    BaseInfo info = JSON.parseObject(jsonData, BaseInfo.class);
                    // Only a result code of 1 counts as saved. Clearing focus first resets the
                    // editors' flags through their focus listeners, and then the activity
                    // finishes.
                    if (info != null && info.getResCode() == 1) {
                        editName.clearFocus();
                        signature.clearFocus();
                        Toast.makeText(getApplicationContext(),"设置成功",Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(),"设置失败",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });

    }

    public boolean isEmail(String strEmail) {
        // The local part allows letters, digits, underscore, hyphen and dot. The domain is either
        // three bracketed dotted number groups or one or more dot-ended labels. It must end in a
        // 2–4 letter suffix or a 1–3 digit group, with an optional closing bracket. Number groups
        // are checked only by digit count.
        String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";

        Pattern p = Pattern.compile(strPattern);

        Matcher m = p.matcher(strEmail);

        return m.matches();

    }

    /**
     * Deletes everything under root, going down one branch at a time, but leaves root itself in
     * place. Children are removed before their directory because File.delete does not remove a
     * directory that still has entries.
     */
    private void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        // listFiles returns null for a missing folder, an unreadable folder or a plain file, so
        // those cases end the call with nothing deleted.
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) {
                        // For a plain file this recursive call returns at once, because listFiles
                        // gives null. The file is then removed by the delete below, and its result
                        // is not checked.
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
    }

    private void showChoosePicture(){
        // The popup is built once and reused. Its click handlers refer to the popupWindow field,
        // which is assigned before any of them can run.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_choose_picture, null);
            LinearLayout camera = (LinearLayout) view.findViewById(R.id.ll_camera);
            LinearLayout picture = (LinearLayout) view.findViewById(R.id.ll_album);
            LinearLayout linear = (LinearLayout) view.findViewById(R.id.liner_bottom);
            // The popup's bottom area takes theme colour 0 only when it is first built, so a later
            // theme change does not reach a popup that already exists.
            linear.setBackgroundColor(ColorUtils.getThemeColors(getApplicationContext())[0]);
            TextView close = (TextView) view.findViewById(R.id.close);
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCamera();

                    popupWindow.dismiss();
                }
            });
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPicture();
                    popupWindow.dismiss();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            // Passing true makes the popup focusable. Together with the transparent background and
            // setOutsideTouchable, this lets an outside tap or the back key close it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(view);

            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);


        }
        // Closes any copy that is already open, then shows the popup full width at the bottom of
        // the window that holds rlBox.
        popupWindow.dismiss();
        popupWindow.showAtLocation(rlBox, Gravity.BOTTOM, 0, 0);

    }


    @Override
    public TakePhoto getTakePhoto() {
        // Created on first use and cached, so initData and the permission callbacks all work on
        // the same instance. The implementation is wrapped by TakePhotoInvocationHandler.of(this)
        // before it is stored.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image's compressed file is uploaded. The album path asks for at most one
        // image through onPickMultiple(1).
        if (result.getImages() != null) {
            uploadImgUrl = result.getImages().get(0).getCompressPath();
            uploadImg(uploadImgUrl);
        }

    }


    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    //相机
    private void openCamera() {
        // initData runs before the permission request so that takePhoto is set and has its
        // compression options when the callback fires.
        initData();
        // Each capture gets a new file named from the current millisecond time, and the parent
        // folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/moonApp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override
            public void call(com.tbruyelle.rxpermissions.Permission permission) {
                // requestEach emits once for this permission. If it is denied, nothing happens and
                // the popup has already been dismissed.
                if (permission.granted) {
                    takePhoto.onPickFromCapture(imageUri);
                }
            }
        });

    }

    //相册
    private void openPicture() {
        initData();
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override
            public void call(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission.granted) {
                    takePhoto.onPickMultiple(1);
                }
            }
        });


    }


    private void initData() {
        takePhoto = getTakePhoto();
        // The compression options are a size limit of 50 * 1024 = 51200 and a pixel limit of 800,
        // with the raw image kept. They are applied again on each camera or album choice.
        org.devio.takephoto.compress.CompressConfig takeOptions = new org.devio.takephoto.compress.CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).enableReserveRaw(true).create();
        takePhoto.onEnableCompress(takeOptions, true);
        TakePhotoOptions.Builder compressConfig = new TakePhotoOptions.Builder();
        // Turns off the library's own gallery option before the options are set on takePhoto.
        compressConfig.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(compressConfig.create());

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreate reloads the profile every time the screen returns
        // to the foreground, for example after the bind-phone or tag screens.
        getInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels a dialog that is still showing so it is not left attached to the finished
        // activity.
        hideLoadingDialog();
    }

    public void uploadImg(final String fileUrl){
        showLoadingDialog();
        final File file = new File(fileUrl);
        // The progress listener is empty, so upload progress is not shown. Only the loading dialog
        // signals that the request is running.
        RequestBody fileBody = MyNetWork.createCustomRequestBody(MultipartBody.FORM, file, new MyNetWork.ProgressListener() {
            @Override
            public void onProgress(long totalBytes, long remainingBytes, boolean done) {
            }
        });
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imageFile", file.getName(), fileBody).build();
        MyNetWork.uploadtWork(body, MyUrl.CHANGE_USER_AVATAR, Utils.getUniqueID(getApplicationContext()),
                new MyNetWork.OnUploadResponse() {
                    @Override
                    public void onSuccess(String jsonData) {
                        try {
                            hideLoadingDialog();
                            if (HttpUtils.isSuccess(jsonData)) {
                                // The toast goes through the handler, while the new avatar is
                                // loaded from the local file on the UI thread. It is not fetched
                                // again from the server.
                                handler.sendEmptyMessage(1);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.with(getApplicationContext()).load(new File(fileUrl)).into(ivAvatar);
                                    }
                                });

                            } else
                                handler.sendEmptyMessage(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // A failed upload only closes the dialog. No message is shown, and the
                        // avatar keeps its old image.
                        hideLoadingDialog();
                    }
                });
    }


    private void getInfo() {
        showLoadingDialog();
        // An empty parameter string is sent. The user is identified by the device unique ID passed
        // with the request.
        MyNetWork.requestPostNetWork(MyUrl.getUserHome, "", Utils.getUniqueID(this),
                new MyNetWork.OnNetWorkResponse() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String jsonData) {
                        try {
                            hideLoadingDialog();
                            UserHomeInfo info = JSON.parseObject(jsonData, UserHomeInfo.class);
                            // Fields are filled only when the result code is 1. Any other code, or
                            // a parse error caught below, leaves the current values in place.
                            if (info != null && info.getResCode() == 1) {
                                UserHomeInfo.ResObjBean bean = info.getResObj();
                                editName.setText(bean.getNickName());
                                // Passing the phone through getStar also updates haveMobile and
                                // the visibility of deleteMobile.
                                editMobile.setText(getStar(bean.getPhone()));
                                signature.setText(bean.getSignature());

                                // The avatar URL is the configured icon base joined directly to
                                // the returned head path.
                                Utils.setHeadGlideImage(getApplicationContext(), Utils.getIconUrl(getApplicationContext()) + bean.getHeadUrl(), ivAvatar);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        hideLoadingDialog();
                    }
                });
    }

    public void showLoadingDialog() {
        // If the dialog is already showing it is cancelled before being shown again, so
        // overlapping requests reuse one dialog rather than stacking new ones.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(SettingActivity.this);
            // Back can cancel the dialog, but taps outside it do not.
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on the first touch of a gesture. The event is always passed on to super, so
        // the tapped view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Returns whether the keyboard was hidden for v's window. It is false when no input
            // method service is available.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 判断当前点击屏幕的位置是否在编辑框的范围之外
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. A null focus or any other view type returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside. For a field
            // at left 100 and top 200, sized 300 by 50, the keyboard stays only for 100 < x < 400
            // and 200 < y < 250.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
