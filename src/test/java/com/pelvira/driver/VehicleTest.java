/*
 * Drives the vehicle screens in Robolectric against the in-process DriverServer. It covers a
 * missing vehicle, adding one whose owner fields are filled by licence lookups, editing,
 * downloading and deleting a seeded vehicle, and applying to a fleet. Each test begins with
 * startServer and signIn, then waits with until on toast or field text. download saves a template
 * and reads the saved file back.
 */
package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.google.gson.JsonParser;
import com.pelvira.driver.ui.activity.ShenQingCheDuiActivity;
import com.pelvira.driver.ui.activity.VehicleDetailActivity;
import com.pelvira.driver.ui.activity.XinZengCheLiangActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Vehicle details, add a vehicle, join a fleet. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        // The detail test links its seeded vehicle to this user's record.
        signIn("13800000070");
    }

    /**
     * The label reads 已保存到 followed by a space and the path, a five-character prefix that
     * substring(5) strips. For example, the label 已保存到 /tmp/a.doc gives /tmp/a.doc, which is read
     * back as UTF-8.
     */
    private static String download(Activity activity) throws Exception {
        click(activity, R.id.btn_download);
        until(() -> text(activity, R.id.tv_download).startsWith("已保存到 "));
        return new String(Files.readAllBytes(Paths.get(text(activity, R.id.tv_download).substring(5))), "UTF-8");
    }

    @Test
    public void addedVehicleFilledFromLicencesIsFoundAndUnknownPlateHasNoLicence() throws Exception {
        VehicleDetailActivity none = menu("我的车辆");
        until(() -> "未找到该车辆".equals(toast()));
        // Clears Robolectric's recorded toasts, so the next wait passes only if the delete press
        // shows 未找到该车辆 again.
        ShadowToast.reset();
        click(none, R.id.btn_delete);
        until(() -> "未找到该车辆".equals(toast()));
        XinZengCheLiangActivity add = menu("添加车辆");
        until(() -> ((Spinner) add.findViewById(R.id.sp_color)).getCount() > 0);
        type(add, R.id.et_plate, "沪A1");
        click(add, R.id.btn_licence);
        until(() -> "未查到行驶证".equals(toast()));
        type(add, R.id.et_plate, "沪A12345");
        type(add, R.id.et_trailer_plate, "沪B6789挂");
        click(add, R.id.btn_licence);
        idle();
        click(add, R.id.btn_trailer_licence);
        until(() -> text(add, R.id.et_owner).equals("沪通物流") && text(add, R.id.et_trailer_owner).equals("沪通租赁"));
        click(add, R.id.btn_submit);
        until(add::isFinishing);
        VehicleDetailActivity detail = menu("我的车辆");
        until(() -> text(detail, R.id.et_plate).equals("沪A12345"));
    }

    @Test
    public void detailShowsSavesDownloadsAndDeletesTheVehicle() throws Exception {
        // The record already has id 7, so add keeps that id instead of taking one from nextId.
        // Later, find("vehicles", "7") matches it through the id's string form, "7".
        server.users.get("13800000070").add("tmsVehicleBean", server.add("vehicles",
                JsonParser.parseString("{id:7,plateNo:沪C1,plateColor:蓝色}").getAsJsonObject()));
        VehicleDetailActivity detail = menu("我的车辆");
        until(() -> text(detail, R.id.et_plate).equals("沪C1"));
        assertEquals("蓝色", ((Spinner) detail.findViewById(R.id.sp_color)).getSelectedItem());
        type(detail, R.id.et_owner, "张三");
        click(detail, R.id.btn_save);
        until(() -> "操作成功".equals(toast()));
        assertEquals("张三", server.find("vehicles", "7").get("owner").getAsString());
        assertEquals("车辆挂靠声明（模板）", download(detail));
        click(detail, R.id.btn_delete);
        until(detail::isFinishing);
        menu("我的车辆");
        until(() -> "未找到该车辆".equals(toast()));
    }

    @Test
    public void appliesToFleetDownloadsTemplateAndFailedDownloadShowsMessage() throws Exception {
        ShenQingCheDuiActivity apply = menu("申请车队");
        type(apply, R.id.et_fleet, "F001");
        click(apply, R.id.btn_apply);
        until(() -> "操作成功".equals(toast()));
        assertEquals("授权委托书（模板）", download(apply));
        // Forgetting every token makes any route registered as needing one answer 401.
        server.tokens.clear();
        click(apply, R.id.btn_download);
        until(() -> "下载失败".equals(toast()));
        ShadowToast.reset();
        // The next failure comes from the address rather than the token: driver.server now points
        // at port 1 on loopback instead of the started server.
        System.setProperty("driver.server", "http://127.0.0.1:1");
        click(apply, R.id.btn_download);
        until(() -> "下载失败".equals(toast()));
    }
}
