package com.valrebex.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.valrebex.app.base.MainActivity;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.mineview.GuideSignActivity;
import com.valrebex.stub.StubServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lib.com.okhttp.request.CommonOkHttpClient;
import lib.com.okhttp.request.OkhttpUtils;
import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, for the start and the tests: a fresh process (the app's static state cleared), the
 * backend stand-in up with the app's stored host pointed at it, free disk space, FileDownloader's declared
 * services bound, and screens started from the intents the app sends, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected StubServer server;
    protected Application app;
    private int toastsSeen;

    @Before
    public void hostUp() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        resetTapGuard();
        setStatic(ListDataSaveUtils.class, "spConfig", null);
        setStatic(ListDataSaveUtils.class, "spLogin", null);
        setStatic(OkhttpUtils.class, "preferences", null);
        app = RuntimeEnvironment.getApplication();
        ListDataSaveUtils.initShare(app);
        OkhttpUtils.initShare(app);
        server = new StubServer();
        server.start();
        app.getSharedPreferences("loginMessage", Context.MODE_PRIVATE).edit().putString("API_HOST", server.url()).commit();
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
        return start(nextIntent());
    }

    /** Waits for the intent of the next activity the app starts. */
    protected Intent nextIntent() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper (and its clock) until the condition holds, while the network answers. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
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

    /** Waits until the app's network calls (CommonOkHttpClient) are over and their answers handled. */
    protected void settle() throws Exception {
        final Dispatcher d = CommonOkHttpClient.okHttpClient.dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        idle();
    }

    /** From the launcher to the main screen, skipping the first-run tag choice as a user would. */
    protected MainActivity toMain() throws Exception {
        launch();
        return skipGuide(next());
    }

    /** From the start, logs in by the mine tab's login entry with a user's taps; returns the main screen it opens. */
    protected MainActivity login(String phone, String password) throws Exception {
        MainActivity main = toMain();
        tap(main.findViewById(R.id.mine));
        tap(main.findViewById(R.id.tv_login));
        signIn(next(), phone, password);
        return skipGuide(next());
    }

    /** On the tag choice (GuideSignActivity), taps its skip (R.id.title_right); returns the main screen. */
    protected MainActivity skipGuide(Activity screen) throws Exception {
        if (screen instanceof GuideSignActivity) {
            tap(screen.findViewById(R.id.title_right));
            screen = next();
        }
        return (MainActivity) screen;
    }

    /** Types phone and password on LoginActivity and taps its login button. */
    protected void signIn(Activity login, String phone, String password) throws Exception {
        ((TextView) login.findViewById(R.id.username)).setText(phone);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        tap(login.findViewById(R.id.loginSub));
    }

    /** A user's tap: the app's 2 s fast-click guard cleared, the click, then the main looper runs. */
    protected void tap(View view) throws Exception {
        resetTapGuard();
        view.performClick();
        idle();
    }

    /** Taps the screen's view of this id. */
    protected void tap(Activity screen, int id) throws Exception {
        tap(screen.findViewById(id));
    }

    /** Taps the visible view showing this text, or its nearest clickable parent. */
    protected void tapText(View root, String text) throws Exception {
        View v = byText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Clears Utils.isFastClick's time of the last tap, which drops taps within 2 s of it. */
    protected static void resetTapGuard() throws Exception {
        setStatic(Utils.class, "lastClickTime", 0L);
    }

    /** Waits for a toast with this text among those shown since the last one waited for. */
    protected void waitToast(String text) throws Exception {
        waitFor(() -> {
            List<Toast> shown = shadowOf(app).getShownToasts();
            for (int i = toastsSeen; i < shown.size(); i++) {
                if (text.equals(ReflectionHelpers.getField(shadowOf(shown.get(i)), "text"))) {
                    toastsSeen = i + 1;
                    return true;
                }
            }
            return false;
        });
    }

    /** Waits for a showing dialog of this class (another, such as the start's notice, may show over it). */
    protected <T extends Dialog> T dialog(final Class<T> cls) throws Exception {
        final Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (cls.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** The first visible view showing exactly this text, or null. */
    protected static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = byText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The text of the TextView of this id. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's TextView of this id. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Whether a TextView's text reads on the nearest solid colour it lies on (a contrast of at least 2.5 to 1). */
    protected static boolean readable(TextView view) {
        View under = view;
        while (!(under.getBackground() instanceof ColorDrawable) || ((ColorDrawable) under.getBackground()).getAlpha() < 255) {
            under = (View) under.getParent();
        }
        int background = ((ColorDrawable) under.getBackground()).getColor();
        return android.support.v4.graphics.ColorUtils.calculateContrast(view.getCurrentTextColor(), background) >= 2.5;
    }

    /** The view of the screen's fragment of this class, or null. */
    protected static View fragmentView(Activity screen, Class<?> cls) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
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
