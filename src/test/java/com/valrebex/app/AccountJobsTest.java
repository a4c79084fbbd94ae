/*
 * Drives the app under Robolectric from its launcher screen as a user would, against the
 * StubServer that AppHost starts before each test. Each test reaches its screen by taps (toMain,
 * login, openLogin), types into fields, then lets the main looper run through waitFor, waitToast
 * or next until answers, toasts or started activities appear. Checks read the server's own records
 * (SMS codes, balances, ad clicks, customer ids) as well as screen texts. Dashboard views are
 * always looked up through mineView, and mine waits until the profile has loaded before anything
 * is read.
 */
package com.valrebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrebex.app.base.MainActivity;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.UserUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.mineview.BindMobileActivity;
import com.valrebex.app.view.mineview.GuideSignActivity;
import com.valrebex.app.view.mineview.LoginActivity;
import com.valrebex.app.view.mineview.MineFragment;
import com.valrebex.app.view.mineview.PasswordFActivity;
import com.valrebex.app.view.mineview.RegisterActivity;
import com.valrebex.app.view.mineview.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Account, profile, dashboard and theme, each from the app's start. */
public class AccountJobsTest extends AppHost {

    /** The dashboard shows the user's own profile, counts, badges, last watched and coins; every entry opens its screen. */
    @Test
    public void dashboardShowsMyDataAndOpensEachEntry() throws Exception {
        // The phone and password must match an account the StubServer knows, since the ID line is
        // later checked against this phone.
        final MainActivity main = login("13800000001", "111111");
        mine(main);
        final View mine = mineView(main);
        assertEquals("小月", text(mine, R.id.nick_name));
        assertEquals("ID: 13800000001", text(mine, R.id.id));
        assertEquals("1", text(mine, R.id.tv_fans));
        assertEquals("1", text(mine, R.id.tv_follow_user));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_go_me_index).getVisibility());
        // Coins come from a separate request, so the text is polled until it equals the server's
        // balance for customer 1001 instead of being asserted once.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(mine, R.id.tv_detail).equals(String.valueOf(server.balance("1001")));
            }
        });
        tap(mine, R.id.rl_feedback);
        // The feedback entry only sends an intent; starting it here plays the system's part so the
        // message screen can be driven.
        Activity service = start(shadowOf(app).getNextStartedActivity());
        type(service, R.id.et_msg_content, "你好");
        tap(service, R.id.ll_send_control);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(service.getWindow().getDecorView()).contains("你好");
            }
        });
        // Leaving the mine tab and coming back makes the dashboard reload; the wait needs three
        // grid items and a "1" in both badge views.
        tap(main, R.id.home_page);
        tap(main, R.id.mine);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((GridView) mine.findViewById(R.id.gridView)).getCount() == 3 && texts(mine.findViewById(R.id.tipview)).contains("1")
                        && texts(mine.findViewById(R.id.tip_service_img)).contains("1");
            }
        });
        assertTrue(texts(mine).contains("搞笑教学 6"));
        // ids and screens are parallel arrays: entry k must start a class whose name ends with "."
        // plus screens[k], and the dot keeps MyPersonaPageActivity from matching
        // PersonaPageActivity.
        int[] ids = {R.id.head, R.id.ll_send, R.id.ll_fans, R.id.rl_my_upload, R.id.watch_list, R.id.rl_liner_cache,
                R.id.text_integral_record, R.id.ll_detail, R.id.ll_exchange, R.id.text_popularize, R.id.rl_help, R.id.fl_msg, R.id.rl_setup};
        String[] screens = {"PersonaPageActivity", "PersonaPageActivity", "FollowListActivity", "MyPersonaPageActivity",
                "MergeOtherActivity", "MyCacheActivity", "YBTaskActivity", "IntegralRecordActivity", "YBExchangeCenterActivity",
                "InviteHomeActivity", "HelpCenterActivity", "MessageCenterActivity", "SettingActivity"};
        // Each check takes the intent off the started list without starting it, so the dashboard
        // stays in front for the next tap; an entry that starts nothing yields null and the test
        // errors.
        for (int k = 0; k < ids.length; k++) {
            tap(mine, ids[k]);
            assertTrue(screens[k], shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("." + screens[k]));
        }
        // This entry shows a toast instead of opening a screen.
        tap(mine, R.id.text_integral);
        assertEquals("该功能正在开发中，敬请期待！", ShadowToast.getTextOfLatestToast());
        tap(mine, R.id.ad);
        // The ad opens an ACTION_VIEW intent and also reports the click, which is polled until the
        // server counts exactly one.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.adClickCount() == 1;
            }
        });
    }

    /** Register with an SMS code, log out by opening the login screen, log back in, see my own data. */
    @Test
    public void registerLogOutAndLogBackIn() throws Exception {
        tap(openLogin(), R.id.login_register);
        RegisterActivity register = next();
        String phone = "13900000009";
        type(register, R.id.username, phone);
        // Requesting a code disables the button and shows a countdown ending in the suffix checked
        // below.
        tap(register, R.id.codeS);
        assertFalse(register.findViewById(R.id.codeS).isEnabled());
        assertTrue(text(register, R.id.codeS).endsWith("秒后重新获取"));
        // sms blocks until the server has issued a code for this phone, which also proves the
        // request reached it.
        type(register, R.id.code, sms(phone));
        type(register, R.id.password, "abc123");
        tap(register, R.id.loginSub);
        MainActivity registered = next();
        assertTrue(register.isFinishing());
        mine(registered);
        // The new account's default nickname ends with the phone's last four digits, 0009 here.
        assertEquals("用户0009", text(mineView(registered), R.id.nick_name));

        // Starting LoginActivity directly leaves the user logged out, checked by isLogin right
        // after; this is the log-out step.
        LoginActivity login = start(LoginActivity.class);
        assertFalse(UserUtils.isLogin());
        signIn(login, phone, "abc123");
        MainActivity again = next();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        mine(again);
        assertEquals("ID: " + phone, text(mineView(again), R.id.id));
        assertEquals("用户0009", text(mineView(again), R.id.nick_name));
    }

    /** A 10-digit phone gets no code; a wrong SMS code is refused with the server's msg. */
    @Test
    public void registerRefusesShortPhoneAndWrongCode() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        // Ten digits are refused before any request, so the button stays enabled.
        type(register, R.id.username, "1390000001");
        tap(register, R.id.codeS);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.codeS).isEnabled());
        type(register, R.id.username, "13900000010");
        tap(register, R.id.codeS);
        // Called only to wait until a code exists; its value is dropped so that a wrong code is
        // typed.
        sms("13900000010");
        type(register, R.id.code, "000000");
        type(register, R.id.password, "abc123");
        tap(register, R.id.loginSub);
        waitToast("验证码错误");
        assertFalse(register.isFinishing());
        // No customer id for the phone shows the refused registration created no account.
        assertNull(server.customerIdOf("13900000010"));
    }

    /** A wrong password shows the server's msg; the right one logs in, and remember-me fills the next login screen. */
    @Test
    public void loginWithRememberMe() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "13800000002", "000000");
        // waitToast moves its counter past this toast, so later waits see only newer ones.
        waitToast("密码错误");
        assertFalse(login.isFinishing());
        type(login, R.id.password, "222222");
        // Tapping passwordC is what ticks the remember-me checkBox.
        tap(login, R.id.passwordC);
        assertTrue(((CheckBox) login.findViewById(R.id.checkBox)).isChecked());
        tap(login, R.id.loginSub);
        MainActivity again = next();
        mine(again);
        assertEquals("阿星", text(mineView(again), R.id.nick_name));
        // The next login screen comes prefilled with both fields, yet the user is logged out
        // again.
        LoginActivity next = start(LoginActivity.class);
        assertEquals("13800000002", text(next, R.id.username));
        assertEquals("222222", text(next, R.id.password));
        assertFalse(UserUtils.isLogin());
    }

    /** Forgot password resets it with an SMS code; the new password then logs in. */
    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.passwordF);
        PasswordFActivity reset = next();
        type(reset, R.id.username, "13800000003");
        tap(reset, R.id.codeS);
        type(reset, R.id.code, sms("13800000003"));
        type(reset, R.id.password, "new333");
        tap(reset, R.id.loginSub);
        waitToast("密码修改成功");
        // The reset screen finishes back onto the same login instance, which signIn reuses.
        assertTrue(reset.isFinishing());
        signIn(login, "13800000003", "new333");
        MainActivity again = next();
        mine(again);
        assertEquals("Lily", text(mineView(again), R.id.nick_name));
    }

    /** A guest without a phone binds one from the settings screen; settings then show it masked. */
    @Test
    public void bindPhone() throws Exception {
        // No login here, so the dashboard and settings belong to a guest without a phone.
        MainActivity main = toMain();
        mine(main);
        tap(mineView(main), R.id.relative_setting);
        SettingActivity setting = next();
        // Settings load the profile asynchronously; the name must be filled before the mobile
        // entry is checked.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(setting, R.id.edit_name).length() > 0;
            }
        });
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_right_mobile).getVisibility());
        tap(setting, R.id.ll_mobile);
        BindMobileActivity bind = next();
        type(bind, R.id.et_mobile_num, "13900000111");
        tap(bind, R.id.tv_gain_verification_code);
        waitToast("验证码已发送");
        type(bind, R.id.et_verification_code, sms("13900000111"));
        tap(bind, R.id.tv_submit);
        waitToast("绑定成功");
        assertTrue(bind.isFinishing());
        tap(mineView(main), R.id.relative_setting);
        final SettingActivity again = next();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Masking keeps the first three and last three digits of 13900000111 with four
                // asterisks between.
                return text(again, R.id.edit_mobile).equals("1390****111");
            }
        });
    }

    /** Edit nickname and signature (the dashboard reloads on return), change the avatar by album and camera, open the tag choice. */
    @Test
    public void editProfile() throws Exception {
        MainActivity main = login("13800000001", "111111");
        mine(main);
        tap(mineView(main), R.id.rl_setup);
        // The intent is kept so a result can be delivered back to main once settings close.
        Intent open = shadowOf(app).getNextStartedActivity();
        final SettingActivity setting = start(open);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(setting, R.id.edit_name).equals("小月");
            }
        });
        assertEquals("1380****001", text(setting, R.id.edit_mobile));
        assertEquals("分享快乐每一天", text(setting, R.id.signature));
        // Album and camera run the same flow: the avatar tap opens a popup, the source inside it
        // is tapped, and each needs its own success toast, which the counter in waitToast keeps
        // apart.
        for (int source : new int[]{R.id.ll_album, R.id.ll_camera}) {
            tap(setting, R.id.iv_avatar);
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            tap(popup.getContentView(), source);
            waitToast("头像修改成功");
        }
        tap(setting, R.id.rl_choose_tag);
        GuideSignActivity tags = next();
        // Opened from settings, the tag choice hides its skip button, unlike the first run where
        // skipGuide taps it.
        assertEquals(View.INVISIBLE, tags.findViewById(R.id.title_right).getVisibility());
        type(setting, R.id.edit_name, "月亮&星星");
        type(setting, R.id.signature, "新的签名");
        tap(setting, R.id.title_right);
        waitToast("设置成功");
        assertTrue(setting.isFinishing());
        // Delivering RESULT_CANCELED with the saved intent fires main's result handling; the name
        // check shows the dashboard reloads even when the result is cancelled.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(mineView(main), R.id.nick_name).equals("月亮&星星");
            }
        });
    }

    /** Settings show the version and the cache size; clearing empties the app's cache folder. */
    @Test
    public void clearCacheAndVersion() throws Exception {
        // A 4096-byte file in the app's cache folder makes the shown size nonzero before clearing.
        File junk = new File(Utils.getCacheFile(app), "junk.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        MainActivity main = toMain();
        mine(main);
        tap(mineView(main), R.id.relative_setting);
        SettingActivity setting = next();
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, text(setting, R.id.version_name));
        assertFalse(text(setting, R.id.cache_text).equals("0B"));
        tap(setting, R.id.clear_cache);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The size reads 0B and the file is gone right after the tap, so clearing finishes within
        // that tap.
        assertEquals("0B", text(setting, R.id.cache_text));
        assertFalse(junk.exists());
    }

    /** The night switch stores the mode, re-themes the dashboard and, through ThemeInfo, the open main screen; and back. */
    @Test
    public void nightThemeReThemesOpenScreens() throws Exception {
        MainActivity main = toMain();
        mine(main);
        View bar = main.findViewById(R.id.radioGroup);
        // Index 1 of the theme colours is the tab bar's colour and index 0 the dashboard
        // background, as the asserts below use them.
        int day = ColorUtils.getThemeColors(app)[1];
        assertEquals(day, ((ColorDrawable) bar.getBackground()).getColor());
        // The switch toggles: this tap stores night mode and re-themes both views, the second tap
        // clears the mode.
        tap(mineView(main), R.id.sb_default);
        assertEquals("night", ListDataSaveUtils.getNightMode(app));
        int[] night = ColorUtils.getThemeColors(app);
        assertEquals(night[1], ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(night[0], ((ColorDrawable) mineView(main).findViewById(R.id.nscroll_box).getBackground()).getColor());
        tap(mineView(main), R.id.relative_setting);
        SettingActivity setting = next();
        // readable walks up to the first opaque ColorDrawable and needs a contrast of at least 2.5
        // to 1 against it.
        for (int id : new int[]{R.id.textView4, R.id.edit_name, R.id.signature, R.id.edit_mobile, R.id.version_name}) {
            assertTrue(readable((TextView) setting.findViewById(id)));
        }
        tap(mineView(main), R.id.sb_default);
        assertEquals("", ListDataSaveUtils.getNightMode(app));
        assertEquals(day, ((ColorDrawable) bar.getBackground()).getColor());
    }

    /** Shows the "mine" tab and waits for the dashboard's profile. */
    private void mine(final MainActivity main) throws Exception {
        // The ID line is filled only once the profile request has been handled.
        tap(main, R.id.mine);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(mineView(main), R.id.id).length() > 0;
            }
        });
    }

    /** From the start to the login screen, by the guest dashboard's login entry. */
    private LoginActivity openLogin() throws Exception {
        MainActivity main = toMain();
        mine(main);
        // tv_login is the guest dashboard's login entry.
        tap(mineView(main), R.id.tv_login);
        return next();
    }

    /**
     * Sets the text directly, with no tap, so neither the fast-click guard nor the looper is
     * touched.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Resolves the id inside root, so a dashboard id is found in the fragment view and not in
     * another tab's.
     */
    private void tap(View root, int id) throws Exception {
        tap(root.findViewById(id));
    }

    /** The dashboard's own view (other tabs hold views of the same ids). */
    private static View mineView(MainActivity main) {
        // fragmentView gives null until MineFragment is added, so this is used only after the mine
        // tab has been shown.
        return fragmentView(main, MineFragment.class);
    }

    /** The SMS code the stand-in issued for a phone, once it has. */
    private String sms(final String phone) throws Exception {
        // Codes are issued after the code request is answered, so the server is polled until one
        // exists.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.smsCode(phone) != null;
            }
        });
        // Reads the code again once it exists, the value typed into the code field.
        return server.smsCode(phone);
    }
}
