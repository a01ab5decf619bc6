package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.pelvira.driver.ui.activity.LssLoginActivity;
import com.pelvira.driver.ui.activity.MainActivity;
import com.pelvira.driver.ui.activity.SplashActivity;
import com.pelvira.driver.utils.LssUserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start, sign-up, the main screen, the freight list. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    @Before
    public void setUp() throws Exception {
        // A new server per test keeps users, tokens and orders from leaking between tests, and it
        // re-enables ButterKnife's click debounce if an earlier test left it off.
        startServer();
    }

    @Test
    public void splashOpensLoginWithoutStoredLoginAndMainWithIt() throws Exception {
        // No login is stored yet, so the splash screen is expected to route to login and finish
        // itself.
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(LssLoginActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        // signIn stores the login locally, and that stored login is what the second splash launch
        // checks.
        signIn("13800000001");
        assertEquals(MainActivity.class.getName(), next(launch(SplashActivity.class)));
    }

    @Test
    public void signUpWithTheSmsCodeOpensMainAndWrongCodeShowsServerMessage() throws Exception {
        LssLoginActivity login = launch(LssLoginActivity.class);
        type(login, R.id.et_phone, "13800000002");
        click(login, R.id.btn_code);
        until(() -> "验证码已发送".equals(toast()));
        // Prefixing the server's real code with "x" makes a code that cannot match, which brings
        // back the server's rejection text.
        type(login, R.id.et_code, "x" + server.codes.get("13800000002"));
        click(login, R.id.btn_register);
        until(() -> "验证码错误".equals(toast()));
        type(login, R.id.et_code, server.codes.get("13800000002"));
        click(login, R.id.btn_register);
        // With the right code but no password the screen still stops, so the password prompt is
        // checked as its own step.
        until(() -> "请设置密码".equals(toast()));
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_register);
        // The screen finishes only after sign-up succeeds, so waiting on isFinishing also waits
        // for the network reply.
        until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login));
        // The token the app stored must map on the server to the new phone, which shows the stored
        // login came from this sign-up.
        String token = new LssUserUtil(login).getUser().getResult().getToken();
        assertEquals("13800000002", server.tokens.get(token));
    }

    @Test
    public void mainShowsBadgeAndUpdateNoticeAndHidesBadgeWhenRead() throws Exception {
        signIn("13800000003");
        // Setting unreadNumber on the server's user record before launch makes the main screen's
        // user fetch return 3.
        server.users.get("13800000003").addProperty("unreadNumber", 3);
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "2.0");
        // Adding a version record with versionCode 2 makes the app's update check show the dialog
        // titled 发现新版本.
        server.add("version", version);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.tv_notice);
        until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "发现新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        server.users.get("13800000003").addProperty("unreadNumber", 0);
        // Pausing and resuming makes the screen fetch the user again; with unreadNumber now 0, the
        // badge is expected to be GONE.
        controller.pause().resume();
        until(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void unknownTokenOpensLogin() throws Exception {
        signIn("13800000004");
        // Clearing the server's token map leaves the stored token unknown, so the main screen is
        // expected to send the driver to login.
        server.tokens.clear();
        MainActivity main = launch(MainActivity.class);
        until(() -> LssLoginActivity.class.getName().equals(next(main)));
    }

    @Test
    public void listShowsServerOrdersLoadsMorePagesAndResetClearsFilter() throws Exception {
        signIn("13800000005");
        for (int i = 0; i < 12; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("loadingName", "上海市");
            order.addProperty("lineTitleLeft", "上海市");
            order.addProperty("lineTitleRight", "宁波市");
            server.add("orders", order);
        }
        // The stored city seeds the origin filter that the reset button later clears, which puts
        // the origin label back to 始发地.
        Hawk.put("city", "上海市");
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // The first load shows 10 rows, and waiting for RefreshState.None makes sure the refresh
        // has settled before anything is read.
        until(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        // The first row reads 上海市 → 杭州市, not the 上海市 → 宁波市 route of the twelve seeded orders, so
        // it is an order the server already held.
        assertEquals("上海市 → 杭州市", routes(list).get(0));
        // autoLoadMore returns true when it starts a load; the second page brings the total to 13
        // rows.
        assertTrue(refresh.autoLoadMore());
        until(() -> list.getAdapter().getItemCount() == 13 && refresh.getState() == RefreshState.None);
        // After the last page the layout refuses another load-more, so false marks the end of the
        // list.
        assertFalse(refresh.autoLoadMore());

        // The reset button clears the origin filter; the unfiltered first page then includes a 苏州市
        // → 南京市 route and again holds 10 rows.
        click(main, R.id.tv_chongzhi);
        until(() -> routes(list).contains("苏州市 → 南京市"));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("始发地", text(main, R.id.tv_shifadi));
    }

    private static List<String> routes(RecyclerView list) {
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out at 480 by 8000 pixels before its rows are read; only the laid-out children are
        // collected.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<String> routes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            routes.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_route)).getText().toString());
        }
        return routes;
    }
}
