/*
 * Callbacks for a vehicle-detail screen, with success and failure for data load, car info, edit
 * and delete. The XingShiZheng results for the vehicle and the trailer fail without a message. The
 * download trio reports a finished path and File, progress as two ints, or an error.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.bean.VehicleDetailBean;
import com.pelvira.driver.model.CheLiangInfo;
import com.pelvira.driver.model.XingShiZheng;
import com.pelvira.driver.ui.view.base.BaseView;

import java.io.File;

public interface VehicleDetailView extends BaseView {
    void getDataSuccess(VehicleDetailBean bean);

    void getDataFailed(String msg);

    void getCarInfoSuccess(CheLiangInfo bean);

    void getCarInfoFailed(String msg);

    void editSuccess(String msg);

    void editFailed(String msg);

    void deleteSuccess(String msg);

    void deleteFailed(String msg);

    void XingShiZhengSuccess(XingShiZheng xingShiZheng);

    void XingShiZhengError();

    void TrailerXingShiZhengSuccess(XingShiZheng xingShiZheng);

    void TrailerXingShiZhengError();

    void getDownLoadSuccess(String path, File file);

    void getDownLoadprogress(int a, int progress);

    void getDownLoadError(String msg);
}
