package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;

/** J26 vehicle details, J27 add a vehicle, J28 join a fleet. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        signIn("13800000070");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T open(Class<T> cls, String extra, String value) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(extra, value));
    }

    private static String download(Activity activity) throws Exception {
        click(activity, R.id.btn_download);
        until(() -> text(activity, R.id.tv_download).startsWith("已保存到 "));
        return new String(Files.readAllBytes(Paths.get(text(activity, R.id.tv_download).substring(5))), "UTF-8");
    }

    @Test
    public void addedVehicleFilledFromLicencesIsFoundAndUnknownPlateHasNoLicence() throws Exception {
        XinZengCheLiangActivity add = launch(XinZengCheLiangActivity.class);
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
        VehicleDetailActivity detail = open(VehicleDetailActivity.class, VehicleDetailActivity.EXTRA_ID,
                server.table("vehicles").get(0).get("id").getAsString());
        until(() -> text(detail, R.id.et_plate).equals("沪A12345"));
    }

    @Test
    public void detailShowsSavesDownloadsAndDeletesTheVehicle() throws Exception {
        server.add("vehicles", JsonParser.parseString("{id:7,plateNo:沪C1,plateColor:蓝色}").getAsJsonObject());
        VehicleDetailActivity detail = open(VehicleDetailActivity.class, VehicleDetailActivity.EXTRA_ID, "7");
        until(() -> text(detail, R.id.et_plate).equals("沪C1"));
        assertEquals("蓝色", ((Spinner) detail.findViewById(R.id.sp_color)).getSelectedItem());
        type(detail, R.id.et_owner, "张三");
        click(detail, R.id.btn_save);
        until(() -> "操作成功".equals(toast()));
        assertEquals("张三", server.find("vehicles", "7").get("owner").getAsString());
        assertEquals("车辆挂靠声明（模板）", download(detail));
        click(detail, R.id.btn_delete);
        until(detail::isFinishing);
        open(VehicleDetailActivity.class, VehicleDetailActivity.EXTRA_ID, "7");
        until(() -> "未找到该车辆".equals(toast()));
    }

    @Test
    public void appliesToFleetDownloadsTemplateAndFailedDownloadShowsMessage() throws Exception {
        ShenQingCheDuiActivity apply = open(ShenQingCheDuiActivity.class, ShenQingCheDuiActivity.EXTRA_TEMPLATE,
                System.getProperty("driver.server") + "/jeecg-boot/ntocc/template?name=授权委托书");
        type(apply, R.id.et_fleet, "F001");
        click(apply, R.id.btn_apply);
        until(() -> "操作成功".equals(toast()));
        assertEquals("授权委托书（模板）", download(apply));
        apply = open(ShenQingCheDuiActivity.class, ShenQingCheDuiActivity.EXTRA_TEMPLATE, "http://127.0.0.1:1/");
        click(apply, R.id.btn_download);
        until(() -> "下载失败".equals(toast()));
    }
}
