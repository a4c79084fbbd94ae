/*
 * Runs the app's launch screen. After setting up a full-screen window it asks for storage write
 * permission, then chains network calls that log in, load the configuration and, when channels are
 * already stored, reconcile them with the server's video types. Each step starts the next from its
 * success callback; a non-1 result code, an empty parse or a network failure shows the
 * network-instability toast and finishes the activity. The chain ends with an animation on
 * imageView, after which GuideSignActivity or MainActivity is started depending on whether the
 * GUIDESIGN value is stored. screenH, half the display height, sets where that animation ends.
 */
package com.valrebex.app.view.mineview;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.base.MainActivity;
import com.valrebex.app.mode.ConfigListInfo;
import com.valrebex.app.mode.IndexLoginInfo;
import com.valrebex.app.mode.VideoTypeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.AppUtils;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.IAnimatorUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

//入口
public class IndexActivity extends AppCompatActivity {
    /**
     * Half the display width and half the display height in pixels once onCreate has run; 400
     * applies only before that.
     */
    private int screenW = 400;
    private int screenH = 400;
    /**
     * Filled by ButterKnife.bind in onCreate through the view binder and read by both launch
     * animations, so it must not be used before that bind.
     */
    @BindView(R.id.image_view)
    ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Overwritten with an empty string at every launch, before any network call is made.
        ListDataSaveUtils.saveuploadLimit(getApplicationContext(), "");
        //保存版本号 如果版本号登陆版本号不一致的话就清空保存的服务器地址
        if (AppUtils.getAppVersionCode(this) != ListDataSaveUtils.getLocalVersionCode()) {
            ListDataSaveUtils.clearHostUrl(this);
        }
        // The save comes after the comparison so the clear happens only on the first launch after
        // the version code changes; saving first would make the two values always equal.
        ListDataSaveUtils.saveVersionCode(AppUtils.getAppVersionCode(this));

        // Lollipop and later get a transparent status bar colour, KitKat gets the
        // translucent-status flag, and older versions leave the status bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status bar
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);// 实现全屏功能
        // Binding must follow setContentView, since the view is looked up in the inflated layout.
        ButterKnife.bind(IndexActivity.this);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1080x1920 display gives screenW 540 and screenH 960.
        screenW = outMetrics.widthPixels / 2;
        screenH = outMetrics.heightPixels / 2;
        rxPermissions = new RxPermissions(IndexActivity.this);
        // Everything else runs from the permission result, so the network chain does not start
        // until the user answers the request.
        checkPermission();
    }

    private RxPermissions rxPermissions;

    /**
     * Login posts with no parameters and only continues on resCode 1. Any other code, or an
     * exception while reading the reply, shows a toast and finishes the activity.
     */
    private void login() {
        MyNetWork.postOkhttpShowServerErrorToast(MyUrl.login, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    IndexLoginInfo networkInfo = JSON.parseObject(result, IndexLoginInfo.class);
                    if (networkInfo != null) {
                        if (networkInfo.getResCode() == 1) {
                            IndexLoginInfo.ResObjBean resObjBean = networkInfo.getResObj();
                            // A null customer info throws here and lands in the catch, so it is
                            // handled like a bad reply.
                            ListDataSaveUtils.saveSingleValue(Constant.CUSTOMERID, resObjBean.getCustomerInfo().getCustomerId());
                            getConfigList(resObjBean.getCustomerInfo().getInvitedCode());
                            // Returning skips the toast and finish below, which every failure path
                            // falls through to.
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showToast("检查到您的网络不稳定");
                IndexActivity.this.finish();
            }

            @Override
            public void onFail(String Message) {
                showToast("检查到您的网络不稳定");
                IndexActivity.this.finish();
            }

            @Override
            public void onComplete() {
            }
        }, false);
    }

    /**
     * Uses the application context and centres the toast; callers here call finish right after it.
     */
    public void showToast(String text) {
        Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Stores the configuration, with the invite code from login attached, as the saved login user.
     * Success goes to checkTabs when a channel list is already stored and straight to
     * goMainActivity otherwise; failures toast and finish as in login.
     */
    private void getConfigList(final String inviteCode) {
        MyNetWork.postOkhttpShowServerErrorToast(MyUrl.getConfigList, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    ConfigListInfo networkInfo = JSON.parseObject(result, ConfigListInfo.class);
                    if (networkInfo != null) {
                        if (networkInfo.getResCode() == 1) {
                            networkInfo.getResObj();
                            networkInfo.setInviteCode(inviteCode);
                            ListDataSaveUtils.saveLoginUser(getApplicationContext(), networkInfo);
                            if (ListDataSaveUtils.getChannelList(getApplicationContext()).size() > 0) {
                                checkTabs();
                            } else {
                                goMainActivity();
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showToast("检查到您的网络不稳定");
                IndexActivity.this.finish();
            }

            @Override
            public void onFail(String Message) {
                showToast("检查到您的网络不稳定");
                IndexActivity.this.finish();
            }

            @Override
            public void onComplete() {
            }
        }, false);
    }

    //跳转
    private void goMainActivity() {
        // The end offset is -screenH plus the image height; with screenH 960 and a 200-pixel image
        // it is -760.
        IAnimatorUtils.translationY(false, imageView, 0, -screenH + imageView.getHeight(), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Posting with zero delay runs the navigation as a later message on this thread's
                // looper instead of inside the animation callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty GUIDESIGN value sends the user to GuideSignActivity; any stored
                        // value goes to MainActivity.
                        if (TextUtils.isEmpty(ListDataSaveUtils.getSingleValue(Constant.GUIDESIGN))) {
                            startActivity(new Intent(IndexActivity.this, GuideSignActivity.class));
                        } else {
                            startActivity(new Intent(IndexActivity.this, MainActivity.class));
                        }
                        // Zero resources turn off the transition animation, and finishing removes
                        // the launch screen from the back stack.
                        IndexActivity.this.overridePendingTransition(0, 0);
                        IndexActivity.this.finish();
                    }
                }, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    //判断首页需要的channel
    private void checkTabs() {
        // Reconciles the stored channel names, channel list and recommend list against the
        // server's video types, matched by type name, then runs the same animation and navigation
        // as goMainActivity.
        MyNetWork.postOkhttp(MyUrl.getVideoTypes, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    VideoTypeInfo networkInfo = JSON.parseObject(result, VideoTypeInfo.class);
                    if (networkInfo != null && networkInfo.getResCode() == 1) {
                        // Duplicate type names collapse to the last entry. Each name later found
                        // in a stored list is removed from this map, so what remains are server
                        // types stored in neither list.
                        Map<String, VideoTypeInfo.ResObjBean> check_map = new HashMap<>();
                        List<VideoTypeInfo.ResObjBean> resObjBeanList = networkInfo.getResObj();
                        for (int i = 0; i < resObjBeanList.size(); i++) {
                            check_map.put(resObjBeanList.get(i).getVideoTypeName(), resObjBeanList.get(i));
                        }
                        List<String> strings = ListDataSaveUtils.getChannelString(getApplicationContext());
                        List<VideoTypeInfo.ResObjBean> mList = ListDataSaveUtils.getChannelList(getApplicationContext());
                        // Starting at index 2 keeps the first two channels whatever the server
                        // returns. Names and list entries are removed at the same index, so the
                        // two stored lists are treated as parallel, and i-- rechecks the element
                        // that shifted into place. Example: names [A,B,C,D] against server types
                        // {C,E}: C stays and leaves the map, D is dropped, giving [A,B,C] with E
                        // still in the map.
                        for (int i = 2; i < strings.size(); i++) {
                            if (check_map.get(strings.get(i)) != null) {
                                check_map.remove(strings.get(i));
                            } else {
                                strings.remove(i);
                                mList.remove(i);
                                i--;
                            }
                        }
                        ListDataSaveUtils.setChannelList(getApplicationContext(), mList);
                        ListDataSaveUtils.setChannelString(getApplicationContext(), strings);
                        List<VideoTypeInfo.ResObjBean> mList2 = ListDataSaveUtils.getRecommendList(getApplicationContext());
                        // Recommended entries are filtered the same way but from index 0.
                        // Continuing the example, a recommend list [D,E] loses D and matches E,
                        // leaving [E] and an empty map.
                        for (int i = 0; i < mList2.size(); i++) {
                            String name = mList2.get(i).getVideoTypeName();
                            if (check_map.get(name) != null) {
                                check_map.remove(name);
                            } else {
                                mList2.remove(i);
                                i--;
                            }
                        }
                        // Server types still in the map are appended, so types missing from both
                        // stored lists end up in the recommend list.
                        if (check_map.size() > 0) {
                            mList2.addAll(check_map.values());
                        }
                        ListDataSaveUtils.setRecommendList(getApplicationContext(), mList2);
                        IAnimatorUtils.translationY(false, imageView, 0, -screenH + imageView.getHeight(), new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (TextUtils.isEmpty(ListDataSaveUtils.getSingleValue(Constant.GUIDESIGN))) {
                                            startActivity(new Intent(IndexActivity.this, GuideSignActivity.class));
                                        } else {
                                            startActivity(new Intent(IndexActivity.this, MainActivity.class));
                                        }
                                        IndexActivity.this.overridePendingTransition(0, 0);
                                        IndexActivity.this.finish();
                                    }
                                }, 0);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();
                    } else {
                        showToast("检查到您的网络不稳定");
                        IndexActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while parsing or reconciling clears all three stored lists and
                    // still goes on to the next screen, unlike the other failure paths, which
                    // finish.
                    ListDataSaveUtils.setChannelList(getApplicationContext(), new ArrayList<VideoTypeInfo.ResObjBean>());
                    ListDataSaveUtils.setChannelString(getApplicationContext(), new ArrayList<String>());
                    ListDataSaveUtils.setRecommendList(getApplicationContext(), new ArrayList<VideoTypeInfo.ResObjBean>());
                    goMainActivity();
                }
            }

            @Override
            public void onFail(String Message) {
                showToast("检查到您的网络不稳定");
                IndexActivity.this.finish();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //检查权限
    private void checkPermission() {
        // Only write-external-storage is requested; a grant starts login, and a denial finishes
        // the activity without a message.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            login();
                        } else {
                            IndexActivity.this.finish();
                        }
                    }
                });
    }
}
