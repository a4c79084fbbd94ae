/*
 * Hosts the main screen: a bottom RadioGroup switches among four fragments in one container and
 * logs each switch as a statistics event, and an upload button opens UploadActivity. During setup
 * it colors the bar from the theme, binds the file download service through TasksManager, and half
 * a second later asks the server for a newer version. A newer version opens UpdateDialog, whose
 * confirm button downloads the APK, checks its signer and starts the installer; with no update, a
 * notice request reuses the same dialog instead. Event-bus messages recolor the bar or switch
 * tabs, and tabPosition keeps the last recorded tab so NoLogin can return to it.
 */
package com.valrebex.app.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.liulishuo.filedownloader.FileDownloader;
import com.valrebex.app.R;
import com.valrebex.app.bean.statistics.RecordCountEvent;
import com.valrebex.app.dialog.UpdateDialog;
import com.valrebex.app.mode.MessageCenterInfo;
import com.valrebex.app.mode.NoLogin;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.mode.VersionInfo;
import com.valrebex.app.mode.VideoInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.service.YBTaskService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.StatisUtils;
import com.valrebex.app.utils.TaskUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.homepage.HomePagerFragment;
import com.valrebex.app.view.mineview.MineFragment;
import com.valrebex.app.view.searchview.AttentionFragment;
import com.valrebex.app.view.searchview.SearchFragment;
import com.valrebex.app.view.sortview.SortFragment;
import com.valrebex.app.view.uploadview.UploadActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.home_page)
    RadioButton homePager;
    private HomePagerFragment homePagerFragment;
    private SortFragment selfieFragment;
    private AttentionFragment attentionFragment;
    private SearchFragment searchFragment;
    private MineFragment mineFragment;

    @BindView(R.id.upload)
    TextView upload;
    /**
     * The switches that follow only check radioGroup, so onCheckedChanged picks which fragment is
     * shown.
     */
    private boolean isTest = true;
    private UpdateDialog updateDialog;
    private String versionName;
    private boolean forceUpdate;
    /**
     * Updated for the home, selfie and mine tabs but not for the search tab, so a NoLogin event
     * returns to the last of those three.
     */
    private int tabPosition = R.id.home_page;
    /**
     * Stay at 400 until initInject replaces them with half the display size.
     */
    private int screenW = 400;
    private int screenH = 400;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @TargetApi(value = 21)
    @Override
    protected void initInject() {
        // Runs before anything else because it sets the bar and upload backgrounds on the bound
        // views.
        themeChange();
        updateDialog = new UpdateDialog(this);
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // If the lookup fails, versionName stays null, and the comparison in updateVersion
            // then throws inside its own catch, so no update is offered.
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Passes only a weak reference, so the static TasksManager singleton never keeps this
        // activity alive.
        TasksManager.getImpl().onCreate(new WeakReference<>(MainActivity.this));
        // Shows the home fragment before the listener is attached, so this first display logs no
        // tab-click event.
        initFragment1();
        radioGroup.setOnCheckedChangeListener(this);

        // The Handler is made on the main thread, so updateVersion starts there 500 ms after
        // setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateVersion();
            }
        }, 500);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Half the display size in pixels; for example, a 1080×1920 screen gives 540 and 960.
        screenW = dm.widthPixels / 2;
        screenH = dm.heightPixels / 2;
        StatisService.uploadRecordCountData();

    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent event) {
        super.onMessageEvent(event);
        // ThemeInfo recolors the bar. VideoInfo switches to the home tab. NoLogin re-checks the
        // last recorded tab. RadioGroup.check does nothing when the id is already checked, so no
        // tab event fires if that tab is the current one.
        if (event.getObj() instanceof ThemeInfo) {
            themeChange();
        } else if (event.getObj() instanceof VideoInfo) {
            radioGroup.check(R.id.home_page);
        } else if (event.getObj() instanceof NoLogin) {
            radioGroup.check(tabPosition);
        }
    }

    public void themeChange() {
        // Only the second theme color is used, as the bar background.
        int[] colors = ColorUtils.getThemeColors(getApplicationContext());
        radioGroup.setBackgroundColor(colors[1]);
        // An empty night-mode value picks the light upload icon; any other value picks the dark
        // one.
        if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext()))) {
            upload.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.shangchuang));
        } else {
            upload.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.shangchuangdark));
        }
    }

    /**
     * Acts only on resCode 1. The versions are compared numerically part by part, so "1.9" sorts
     * below "1.10". The notice request runs only when no update is
     * offered, so the update prompt and notices never share the dialog.
     */
    private void updateVersion() {
        MyNetWork.requestPostNetWork(MyUrl.getVersion, "", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    VersionInfo versionInfo = JSON.parseObject(response, VersionInfo.class);
                    if (versionInfo != null && versionInfo.getResCode() == 1) {
                        VersionInfo.ResObjBean resObj = versionInfo.getResObj();
                        // The equality test skips the numeric comparison when the strings match
                        // exactly; a higher local version such as 2.1 against 2.0 also offers no
                        // update.
                        if (!versionName.equals(resObj.getAppVersion())
                                && compareVersion(versionName, resObj.getAppVersion()) < 0) {
                            updateDialog.show();
                            // Only the exact value "Y" forces the update, which hides the skip
                            // button so the dialog can't be dismissed from it.
                            forceUpdate = resObj.getIsForce().equals("Y");
                            if (forceUpdate) {
                                updateDialog.getnoUpgrade().setVisibility(View.GONE);
                            } else {
                                updateDialog.getnoUpgrade().setVisibility(View.VISIBLE);
                            }
                            updateDialog.getnoUpgrade().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateDialog.cancel();
                                }
                            });
                            updateDialog.getDownText().setGravity(Gravity.CENTER);
                            updateDialog.getDownText().setTextSize(15);
                            updateDialog.getDownText().getPaint().setFakeBoldText(true);
                            // Centers, bolds and sets the fixed upgrade prompt on the shared
                            // message view, which getNoticeMessage otherwise fills with notice
                            // text.
                            updateDialog.getDownText().setText("发现最新版本,请点击确定升级.");
                            // Once confirmed, the buttons and message are hidden and the progress
                            // row replaces them until the download fails.
                            updateDialog.getUpdate().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateDialog.getUpdate().setVisibility(View.GONE);
                                    updateDialog.getnoUpgrade().setVisibility(View.GONE);
                                    updateDialog.getDownText().setVisibility(View.GONE);
                                    updateDialog.getLinerDownload().setVisibility(View.VISIBLE);
                                    // The dialog's own progress bar and text view are passed in so
                                    // the download listener can update them directly.
                                    downLoadAPk(resObj.getAndroidUrl(), resObj.getAppVersion(), updateDialog.getProgressBar(), updateDialog.getTextView(), updateDialog);
                                }
                            });
                        } else {
                            getNoticeMessage();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Compares dot-separated versions one part at a time as numbers and returns the first
     * difference. Missing parts count as zero, so "1.2" equals "1.2.0". For "1.9" against "1.10",
     * the second parts 9 and 10 give -1.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(versionPart(x, i), versionPart(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        // Keeps only the part's leading digits: "3-beta" yields 3, and "rc1" yields an empty
        // string and so 0. A run of digits too long for a long makes parseLong throw.
        String digits = parts[i].replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private void getNoticeMessage() {
        MyNetWork.requestPostNetWork(MyUrl.getnoticeList, "", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    MessageCenterInfo messageCenterInfo = JSON.parseObject(response, MessageCenterInfo.class);
                    // Needs resCode 1 and a non-empty list; only the first notice's content is
                    // shown.
                    if (messageCenterInfo != null && messageCenterInfo.getResCode() == 1 && messageCenterInfo.getResObj() != null && messageCenterInfo.getResObj().size() > 0) {
                        updateDialog.show();
                        // Turns the dialog into a notice: the notice control is shown, the update
                        // and skip buttons are hidden, and the message view gets the notice text.
                        updateDialog.getNotice().setVisibility(View.VISIBLE);
                        updateDialog.getUpdate().setVisibility(View.GONE);
                        updateDialog.getnoUpgrade().setVisibility(View.GONE);
                        updateDialog.getDownText().setText(messageCenterInfo.getResObj().get(0).getNoticeContent());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }


    private void downLoadAPk(String url, String name, final ProgressBar progressBar, final TextView textView, final Dialog dialog) {
        // A version name with any path separator aborts the download, so the file can only land
        // directly in the cache directory as <name>.apk.
        if (name != null && (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0
                || name.indexOf(File.separatorChar) >= 0)) {
            return;
        }
        // Utils.getCacheFile's result is joined directly with the name, so it has to end in a
        // separator for the file to land inside that directory.
        final String downloadPath = Utils.getCacheFile(getApplicationContext()) + name + ".apk";
        FileDownloadLargeFileListener downloadListener = new FileDownloadLargeFileListener() {
            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, final long soFarBytes, final long totalBytes) {
                // Percentage from bytes so far over total, truncated; for example, 512 of 2048
                // bytes gives 25. The same value is computed twice, once for the bar and once for
                // the label.
                progressBar.setProgress((int) (soFarBytes / (float) totalBytes * 100));
                textView.setText("下载进度：" + (int) (soFarBytes / (float) totalBytes * 100) + "%");
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is closed before the signer check, so an APK that fails the
                        // check is simply not installed and the user sees nothing more.
                        dialog.dismiss();
                        File apkFile = new File(downloadPath);
                        if (hasSameSigner(apkFile)) {
                            autoInstallApk(apkFile);
                        }
                    }
                });
            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restores the prompt layout so the user can press update again; the skip
                        // button comes back only when the update isn't forced.
                        updateDialog.getLinerDownload().setVisibility(View.GONE);
                        updateDialog.getDownText().setVisibility(View.VISIBLE);
                        updateDialog.getUpdate().setVisibility(View.VISIBLE);
                        updateDialog.getnoUpgrade().setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
                    }
                });
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        // create the download task for the url, save it to downloadPath and start it
        FileDownloader.getImpl().create(url).setPath(downloadPath).setListener(downloadListener).start();
    }


    /**
     * Returns true only when the archive parses, declares this app's package name, and its
     * signature array equals the installed one element by element in the same order. If the
     * installed app reports no signatures, the result is false.
     */
    private boolean hasSameSigner(File apk) {
        PackageManager manager = getPackageManager();
        PackageInfo archive = manager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = manager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = installed.signatures;
            Signature[] downloaded = archive.signatures;
            return own != null && own.length > 0 && Arrays.equals(own, downloaded);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void autoInstallApk(File file) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        // Before Android N a file URI is passed. From N on, a file URI handed to another app
        // throws, so a FileProvider content URI with a read grant is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string has to match the FileProvider declared in the manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(MainActivity.this, "com.valrebex.app.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    /**
     * Shows the home tab. On the first call it uses replace, which removes anything already in
     * frame_layout; later calls only hide the others and show this one.
     */
    private void initFragment1() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (homePagerFragment == null) {
            homePagerFragment = new HomePagerFragment();
            fragmentTransaction.replace(R.id.frame_layout, homePagerFragment);
        }
        hideFragment(fragmentTransaction);
        fragmentTransaction.show(homePagerFragment);
        fragmentTransaction.commit();
    }

    /**
     * Each tab fragment is created and added once, on its first selection. After that the tab is
     * switched by hiding and showing, so fragment state is kept.
     */
    private void initFragment2() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (selfieFragment == null) {
            selfieFragment = new SortFragment();
            fragmentTransaction.add(R.id.frame_layout, selfieFragment);
        }
        hideFragment(fragmentTransaction);
        fragmentTransaction.show(selfieFragment);
        fragmentTransaction.commit();
    }

    private void initFragment3() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (attentionFragment == null) {
            attentionFragment = new AttentionFragment();
            fragmentTransaction.add(R.id.frame_layout, attentionFragment);
        }
        hideFragment(fragmentTransaction);
        fragmentTransaction.show(attentionFragment);
        fragmentTransaction.commit();
    }

    private void initFragment4() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            fragmentTransaction.add(R.id.frame_layout, mineFragment);
        }
        hideFragment(fragmentTransaction);
        fragmentTransaction.show(mineFragment);
        fragmentTransaction.commit();
    }

    /**
     * Hides every fragment created so far in the given transaction; the caller then shows one, so
     * exactly one created tab is visible after the commit.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (homePagerFragment != null) {
            fragmentTransaction.hide(homePagerFragment);
        }
        if (selfieFragment != null) {
            fragmentTransaction.hide(selfieFragment);
        }
        if (attentionFragment != null) {
            fragmentTransaction.hide(attentionFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        try {
            switch (checkedId) {
                case R.id.home_page:
                    tabPosition = R.id.home_page;
                    initFragment1();
                    RecordCountEvent event = new RecordCountEvent();
                    event.setEventType("homeClickCount");
                    event.setCreateTime(TaskUtils.getCalenderTime());
                    event.setEventName("首页");
                    StatisUtils.saveMainTabClick(event);
                    break;
                case R.id.selfie:
                    tabPosition = R.id.selfie;
                    initFragment2();
                    event = new RecordCountEvent();
                    event.setEventType("classClickCount");
                    event.setCreateTime(TaskUtils.getCalenderTime());
                    event.setEventName("分类");
                    StatisUtils.saveMainTabClick(event);
                    break;
                case R.id.search:
                    // tabPosition is not set here, so it still refers to the tab shown before this
                    // one.
                    initFragment3();
                    event = new RecordCountEvent();
                    event.setEventType("followClickCount");
                    event.setCreateTime(TaskUtils.getCalenderTime());
                    event.setEventName("关注");
                    StatisUtils.saveMainTabClick(event);
                    break;
                case R.id.mine:
                    tabPosition = R.id.mine;
                    initFragment4();
                    event = new RecordCountEvent();
                    event.setEventType("myCenterClickCount");
                    event.setCreateTime(TaskUtils.getCalenderTime());
                    event.setEventName("我的");
                    StatisUtils.saveMainTabClick(event);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.upload)
    public void onClick(View view) {
        try {
            // The page code is set before saveUploadEvent is called, and the UploadActivity starts
            // before the tab-click event is recorded.
            StatisService.uploadVideoPrePageCode = "1001";
            StatisService.saveUploadEvent();
            Intent intent = new Intent(getApplicationContext(), UploadActivity.class);
            startActivity(intent);
            RecordCountEvent event = new RecordCountEvent();
            event.setEventType("uploadClickCount");
            event.setCreateTime(TaskUtils.getCalenderTime());
            event.setEventName("上传");
            StatisUtils.saveMainTabClick(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Process-wide singleton through the holder idiom: HolderClass is loaded, and INSTANCE built,
     * on the first getImpl call. It manages the download service connection listener and a task
     * array that releaseTask clears.
     */
    public static class TasksManager {

        private static final class HolderClass {
            private static final TasksManager INSTANCE = new TasksManager();
        }

        public static TasksManager getImpl() {
            return HolderClass.INSTANCE;
        }


        public void releaseTask() {
            taskSparseArray.clear();
        }

        private SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();


        private FileDownloadConnectListener listener;

        /**
         * Removes any earlier listener before adding a new one, so at most one from this manager
         * is registered at a time.
         */
        private void registerServiceConnectionListener(final WeakReference<MainActivity> activityWeakReference) {
            if (listener != null) {
                FileDownloader.getImpl().removeServiceConnectListener(listener);
            }
            listener = new FileDownloadConnectListener() {

                @Override
                public void connected() {
                    if (activityWeakReference == null || activityWeakReference.get() == null) {
                        return;
                    }
                }

                @Override
                public void disconnected() {
                    if (activityWeakReference == null || activityWeakReference.get() == null) {
                        return;
                    }
                }
            };
            FileDownloader.getImpl().addServiceConnectListener(listener);
        }

        private void unregisterServiceConnectionListener() {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
            listener = null;
        }


        /**
         * When the service is already connected, no listener is registered, and onDestroy then
         * passes a null listener to removeServiceConnectListener.
         */
        public void onCreate(WeakReference<MainActivity> activityWeakReference) {
            // bind the download service if it is not connected yet
            if (!FileDownloader.getImpl().isServiceConnected()) {
                FileDownloader.getImpl().bindService();
                registerServiceConnectionListener(activityWeakReference);
            }
        }

        public void onDestroy() {
            unregisterServiceConnectionListener();
            releaseTask();
        }


    }

    @Override
    protected void onDestroy() {
        // Runs in this order: the manager's listener is removed and its tasks cleared, downloads
        // are paused, the service is unbound if idle, and then the global monitor is released.
        TasksManager.getImpl().onDestroy();
        // shut down the file downloader
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().unBindServiceIfIdle();
        FileDownloadMonitor.releaseGlobalMonitor();
        // Dismissing a showing dialog here keeps its window from outliving the activity.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        // Glide's RequestManager.pauseRequests has to run on the main thread, so the call is
        // skipped anywhere else.
        if (Util.isOnMainThread()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
        super.onDestroy();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked; the event is always passed on afterwards,
        // so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public static Boolean hideInputMethod(Context context, View v) {
        // Returns false when no input method service is available; otherwise it returns what
        // hideSoftInputFromWindow reports.
        Boolean isSuccess = false;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            isSuccess = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return isSuccess;
    }


    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * bounds. The comparison is strict, so a field at left 100 and width 200 keeps the keyboard
     * only for x from just above 100 to just below 300.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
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

    @Override
    public void onBackPressed() {
        // isFastClick returns true on the first press or after a 2-second gap, and that press only
        // shows the toast. A second press within 2 seconds finishes the activity.
        if (isFastClick()) {
            Toast.makeText(getApplicationContext(), "再按一次退出月亮视频", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "index" extra means 1, the home tab; values outside 1 to 4 leave the current
        // tab as it is.
        int position = intent.getIntExtra("index", 1);
        int checkId;
        switch (position) {
            case 1:
                checkId = R.id.home_page;
                radioGroup.check(checkId);
                break;
            case 2:
                checkId = R.id.selfie;
                radioGroup.check(checkId);
                break;
            case 3:
                checkId = R.id.search;
                radioGroup.check(checkId);
                break;
            case 4:
                checkId = R.id.mine;
                radioGroup.check(checkId);
                break;
        }
    }

    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static and starting at 0, so the first call in the process always returns true, and the
     * value is shared by every instance of this activity.
     */
    private static long lastClickTime;

    // returns true when at least MIN_CLICK_DELAY_TIME has passed since the previous call
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated on every call, so each press restarts the 2-second window.
        lastClickTime = currentClickTime;
        return flag;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both calls run on every resume, not only on first start.
        StatisService.uploadStaticData();
        YBTaskService.signIn(this);
    }
}
