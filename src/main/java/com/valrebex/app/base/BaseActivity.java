/*
 * Base for the app's activities. onCreate requests content transitions before the window content
 * exists, then inflates the subclass layout and colours the status and navigation bars from the
 * night-mode setting. It then binds views, calls initInject and registers on the event bus, and
 * onDestroy undoes this. Toast and loading-dialog helpers are shared, and on resume each activity
 * except LoginActivity becomes MyNetWork's activity.
 */
package com.valrebex.app.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.valrebex.app.R;
import com.valrebex.app.dialog.LoadingDialog;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.mineview.LoginActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static and shared by every subclass; each onCreate overwrites it, so it names the most
     * recently created activity.
     */
    public static String TAG="BaseActivity";

    private View mContentView;
    /**
     * Only the latest toast from showToast is kept, so cancelToast cancels that one alone.
     */
    private Toast sToast = null;
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature throws once content has been added, so it must come before super.onCreate
        // and setupLayout.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        setupLayout();
        EventBusUtils.register(this);

        TAG=getComponentName().getShortClassName();
    }

    public abstract int getContentView();

    private void setupLayout() {
        // The root view is kept so onTouchEvent can use its window token to hide the keyboard.
        mContentView = getLayoutInflater().inflate(getContentView(), null, false);
        setContentView(mContentView);
        // From Android M, an empty night-mode string means day mode, and the light status bar flag
        // gives dark status bar icons. Otherwise the flags are cleared, and the bar colour is the
        // second theme colour; older versions use status_color.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
            String mode = ListDataSaveUtils.getNightMode(getApplicationContext());
            // 根据模式的不同,设置状态栏文字的颜色
            if (TextUtils.isEmpty(mode)) {
                // 设置这个就把字体变为黑色了
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
            StatusBarUtil.setColor(this, ColorUtils.getThemeColors(getApplicationContext())[1], 0);
        }else {
            StatusBarUtil.setColor(this,ContextCompat.getColor(BaseActivity.this,R.color.status_color),0);
        }
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP) {
            String mode = ListDataSaveUtils.getNightMode(getApplicationContext());
            if (TextUtils.isEmpty(mode)) {
                // From Lollipop the navigation bar is white_dark in either mode.
                getWindow().setNavigationBarColor(ContextCompat.getColor(BaseActivity.this,R.color.white_dark));
            } else {
                getWindow().setNavigationBarColor(ContextCompat.getColor(BaseActivity.this, R.color.white_dark));
            }

        }

        // Binding happens after setContentView so the views exist, and initInject runs after
        // binding so subclasses can use bound views.
        ButterKnife.bind(this);
        initInject();
    }
    protected abstract void initInject();
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes reach here and hide the soft keyboard.
        Utils.closeInputMethod(this,mContentView.getWindowToken());
        return super.onTouchEvent(event);
    }

    @SuppressLint("ShowToast")
    public void showToast(String msg) {
        // Each call creates a new toast and replaces the reference without cancelling the earlier
        // one.
        sToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

    public void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }



    public void showLoadingDialog() {
        // A visible dialog is cancelled before a new one is made, so at most one shows. The back
        // key can dismiss it, but a touch outside cannot.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }


    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, releasing the dialog, the navigation dialog, the bus
        // registration and the toast.
        hideLoadingDialog();
        AppNavigation.destroyDialog();
        EventBusUtils.unRegister(this);
        cancelToast();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A LoginActivity never becomes MyNetWork.activity, so the previous activity stays there.
        if (this instanceof LoginActivity) {
            return;
        }
        MyNetWork.activity = this;

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusUtils.MessageEvent data) {


    }

    protected void Gone(View view){
        if(view!=null)
            view.setVisibility(View.GONE);
    }

    protected void VISIBLE(View view){
        if(view!=null)
            view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    protected boolean isEmpty(String string){
        return TextUtils.isEmpty(string);
    }
}
