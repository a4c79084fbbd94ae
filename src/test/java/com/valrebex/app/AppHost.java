package com.valrebex.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.stub.StubServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lib.com.okhttp.request.OkhttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The host's part, for the start and the tests: a fresh process (the app's static state cleared), the
 * backend stand-in up with the app's stored host pointed at it, free disk space, FileDownloader's declared
 * services bound, and screens started from the intents the app sends, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected StubServer server;
    protected Application app;

    @Before
    public void hostUp() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(Utils.class, "lastClickTime", 0L);
        setStatic(ListDataSaveUtils.class, "spConfig", null);
        setStatic(ListDataSaveUtils.class, "spLogin", null);
        setStatic(OkhttpUtils.class, "preferences", null);
        app = RuntimeEnvironment.getApplication();
        ListDataSaveUtils.initShare(app);
        OkhttpUtils.initShare(app);
        server = new StubServer();
        server.start();
        app.getSharedPreferences("loginMessage", 0).edit().putString("API_HOST", server.url()).commit();
        ListDataSaveUtils.saveVersionCode(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        bindService(FileDownloadService.SharedMainProcessService.class);
        bindService(FileDownloadService.SeparateProcessService.class);
    }

    @After
    public void hostDown() {
        server.stop();
    }

    private void bindService(Class<? extends Service> cls) {
        Intent intent = new Intent(app, cls);
        Service service = Robolectric.buildService(cls, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), service.onBind(intent));
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the launcher activity from the launcher intent. */
    protected Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, info.activityInfo.name);
        return start(intent);
    }

    /** Starts an activity as the system does for the intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        T activity = (T) Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> cls) throws Exception {
        return start(new Intent(app, cls));
    }

    /** Waits for the app to start the next activity, and starts it. */
    protected <T extends Activity> T next() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(app).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return start(next[0]);
    }

    /** Runs the main looper (and its clock) until the condition holds, while the network answers. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The visible texts of a view tree. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
