package com.valrebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.valrebex.app.base.MainActivity;
import com.valrebex.app.mode.VideoTypeInfo;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.UserUtils;
import com.valrebex.app.view.mineview.GuideSignActivity;
import com.valrebex.app.view.homepage.HomePagerFragment;
import com.valrebex.app.view.mineview.LoginActivity;
import com.valrebex.app.view.mineview.MineFragment;
import com.valrebex.app.view.sortview.SortFragment;
import com.valrebex.app.view.searchview.AttentionFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The launch, the first-run tag choice, the main shell and the two identities. */
public class StartJobsTest extends AppHost {

    @Test
    public void launchLogsInAsGuestAndStoresTheConfig() throws Exception {
        Activity guide = next(launch());
        assertTrue(guide instanceof GuideSignActivity);
        assertFalse(ListDataSaveUtils.getSingleValue(Constant.CUSTOMERID).isEmpty());
        assertEquals(server.url(), ListDataSaveUtils.getLocalUrl(app, "IMG_HOST"));
        assertEquals(server.url() + "/invite", ListDataSaveUtils.getLocalUrl(app, "INVITE_HOST"));
    }

    @Test
    public void launchDropsSavedChannelsTheServerNoLongerHas() throws Exception {
        List<VideoTypeInfo.ResObjBean> channels = new ArrayList<>();
        for (String name : new String[]{"推荐", "热门", "搞笑", "旧频道"}) {
            VideoTypeInfo.ResObjBean type = new VideoTypeInfo.ResObjBean();
            type.setVideoTypeName(name);
            channels.add(type);
        }
        ListDataSaveUtils.setChannelList(app, channels);
        ListDataSaveUtils.setChannelString(app, Arrays.asList("推荐", "热门", "搞笑", "旧频道"));
        next(launch());
        assertEquals(Arrays.asList("推荐", "热门", "搞笑"), ListDataSaveUtils.getChannelString(app));
        List<String> recommended = new ArrayList<>();
        for (VideoTypeInfo.ResObjBean type : ListDataSaveUtils.getRecommendList(app)) {
            recommended.add(type.getVideoTypeName());
        }
        assertEquals(5, recommended.size());
        assertFalse(recommended.contains("搞笑"));
    }

    @Test
    public void firstRunTagChoiceKeepsAtMostThreeAndSubmits() throws Exception {
        final GuideSignActivity guide = next(launch());
        final GridView grid = guide.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() > 3);
        guide.findViewById(R.id.submit).performClick();
        assertEquals("最少选择一个标签！", ShadowToast.getTextOfLatestToast());
        idle();
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(null, i, i);
        }
        assertEquals("最多只能选择三个标签！", ShadowToast.getTextOfLatestToast());
        guide.findViewById(R.id.submit).performClick();
        assertTrue(next() instanceof MainActivity);
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertEquals(3, com.alibaba.fastjson.JSON.parseArray(ListDataSaveUtils.getSingleValue(Constant.GUIDESIGNIDS)).size());
    }

    @Test
    public void mainShellSwitchesTabsAndExitsOnTheSecondBack() throws Exception {
        MainActivity main = toMain();
        main.findViewById(R.id.mine).performClick();
        idle();
        assertTrue(shown(main, MineFragment.class));
        assertFalse(shown(main, HomePagerFragment.class));
        main.findViewById(R.id.selfie).performClick();
        idle();
        assertTrue(shown(main, SortFragment.class));
        assertEquals("分类", text(main, R.id.selfie));
        main.onBackPressed();
        assertEquals("再按一次退出月亮视频", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aGuestIsSentToLoginWhereAUserIsNeededAndALoggedInUserIsNot() throws Exception {
        final MainActivity guest = toMain();
        guest.findViewById(R.id.search).performClick();
        final RadioGroup tabs = guest.findViewById(R.id.radioGroup);
        waitFor(() -> tabs.getCheckedRadioButtonId() == R.id.home_page);
        // each request that met 500500 asks for the login screen; the user sees one
        LoginActivity login = start(shadowOf(app).getNextStartedActivity());
        assertFalse(UserUtils.isLogin());
        ((EditText) login.findViewById(R.id.username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("111111");
        login.findViewById(R.id.loginSub).performClick();
        final Intent[] toMain = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
                toMain[0] = intent;
            }
            return toMain[0] != null;
        });
        MainActivity main = start(toMain[0]);
        assertTrue(UserUtils.isLogin());
        main.findViewById(R.id.search).performClick();
        idle();
        final ListView feed = main.findViewById(R.id.listView);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > 0);
        assertTrue(shown(main, AttentionFragment.class));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    private static boolean shown(MainActivity main, Class<?> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.isVisible();
            }
        }
        return false;
    }

    private <T extends Activity> T next(Activity launcher) throws Exception {
        return next();
    }
}
