/*
 * Sets up process-wide services once when the app process starts. These are preference and
 * download helpers, global refresh header and footer builders, static contexts for the network and
 * stats helpers, metrics, the default Realm database and task utilities, and then two services are
 * started. Static accessors expose the application context, the currently resumed activity, one
 * lazily built OkHttpClient, a connection counter and a two-decimal formatter. The lifecycle
 * callbacks keep the resumed-activity reference current.
 */
package com.valrebex.app.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.valrebex.app.R;
import com.valrebex.app.net.HttpUtils;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.service.YBTaskService;
import com.valrebex.app.utils.ClassicsHeader;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.StatisUtils;
import com.valrebex.app.utils.TaskUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.widget.LoadMoreFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import lib.com.okhttp.request.OkhttpUtils;

import okhttp3.OkHttpClient;

/**
 * Registered with itself as ActivityLifecycleCallbacks so it can track the resumed activity; only
 * onActivityResumed and onActivityDestroyed do anything.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks{

    /**
     * Set in onCreate, so getContext returns null if called before the application has been
     * created.
     */
    private static Context context;
    /**
     * Filled only by getOkhttp; code that reads this public field directly sees null until
     * getOkhttp has run once.
     */
    public static OkHttpClient okHttpClient;
    /**
     * Static, so it holds the resumed activity until onActivityDestroyed releases it; null when no
     * activity has resumed yet or the held one was destroyed.
     */
    private static Activity mFrontActivity;
    /**
     * Starts at 1 and changes only through setNetConnectCount.
     */
    private  static int netConnectCount=1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so the warning flag is set before any other setup code runs.
        closeAndroidPDialog();
        ListDataSaveUtils.initShare(this);
        OkhttpUtils.initShare(this);
        MultiDex.install(this);
        FileDownloader.setup(this);
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
        initSmartRefresh();
        // These helpers take the Application through static fields rather than parameters, so each
        // keeps it for the life of the process.
        MyNetWork.context=this;
        HttpUtils.context=this;
        StatisUtils.context=this;
        // Crash reporting is turned off in this config; the config is activated before activity
        // auto-tracking is enabled for this application.
        YandexMetricaConfig config = YandexMetricaConfig
                .newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY")
                .withCrashReporting(false)
                .build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);

        initRealm();
        TaskUtils.init(this);
        // Both services start last, after the default Realm configuration is set and TaskUtils is
        // initialised.
        YBTaskService.intent2Start(getApplicationContext());
        StatisService.intent2Start(getApplicationContext());
    }

    // Suppresses the hidden-API warning dialog shown on Android P
    private void closeAndroidPDialog(){
        try {
            // Any failure here is only printed, and the second block still runs.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // currentActivityThread is static, hence invoke(null). The flag is set on that
            // instance, and if the class, method or field is absent the exception is printed and
            // startup continues.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getNetConnectCount() {
        return netConnectCount;
    }

    public static void setNetConnectCount(int netConnectCount) {
        MyApplication.netConnectCount = netConnectCount;
    }

    private void initSmartRefresh() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer=new ClassicsFooter(context);
                footer.setMinimumHeight(Utils.dip2px(context,50));
                footer.setDrawableSize(20);
                // The layout receives this LoadMoreFooter, with a minimum height of 60 dp
                // converted to pixels for the device density.
                LoadMoreFooter moreFooter=new LoadMoreFooter(context);
                moreFooter.setMinimumHeight(Utils.dip2px(context,60));
                return moreFooter;


            }
        });
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Holds the most recently resumed activity; onActivityDestroyed clears it when that
        // activity is destroyed.
        mFrontActivity = activity;
    }

    public static Context getContext(){

        return context;
    }

    public static Activity getFrontActivity() {
        return mFrontActivity;
    }

    public static OkHttpClient getOkhttp(){
        // The client is built once, with two-hour connect, read and write timeouts, and later
        // calls return that same instance.
        if(okHttpClient==null) {
            okHttpClient = new OkHttpClient.Builder()
                    //设置超时时间
                    .connectTimeout(2, TimeUnit.HOURS)
                    .readTimeout(2, TimeUnit.HOURS)
                    .writeTimeout(2, TimeUnit.HOURS)
                    .build();

            return okHttpClient;
        }else{
            return okHttpClient;
        }
    }

    public static DecimalFormat getFormat(){
        // Returns a new formatter on each call; "0.00" keeps at least one integer digit and
        // exactly two decimals, so 0.5 formats as "0.50".
        return new DecimalFormat("0.00");

    }

    private void initRealm(){
        // Realm.init must run before the configuration is built and set as default. With
        // deleteRealmIfMigrationNeeded, a schema change deletes the stored data instead of
        // migrating it.
        Realm.init(this);
        RealmConfiguration mRealmConfiguration = new RealmConfiguration.Builder()
                .name("moonapp.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(mRealmConfiguration);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the one held, so destroying a background
        // activity does not drop a newer resumed one.
        if (mFrontActivity == activity) {
            mFrontActivity = null;
        }
    }
}
