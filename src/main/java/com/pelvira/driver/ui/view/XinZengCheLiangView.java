/*
 * Callbacks for one screen. The add request and the car info each have a success and a failure.
 * The XingShiZheng callbacks for the vehicle and the trailer fail without a message. The download
 * trio reports a path and File, progress as two ints, or an error.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.CheLiangInfo;
import com.pelvira.driver.model.XingShiZheng;
import com.pelvira.driver.ui.view.base.BaseView;

import java.io.File;

public interface XinZengCheLiangView extends BaseView {
    void getXinZengCheLiangSuccess(String msg);

    void getXinZengCheLiangError(String msg);

    void getCarInfoSuccess(CheLiangInfo bean);

    void getCarInfoFailed(String msg);

    void XingShiZhengSuccess(XingShiZheng xingShiZheng);

    void XingShiZhengError();

    void TrailerXingShiZhengSuccess(XingShiZheng xingShiZheng);

    void TrailerXingShiZhengError();

    void getDownLoadSuccess(String path, File file);

    void getDownLoadprogress(int a, int progress);

    void getDownLoadError(String msg);
}
