/*
 * Callbacks for a driver-detail screen. Each request (data load, two OCR calls, the car type
 * dictionary, edit, remove and delete) has a success method and a failure method, and every
 * failure takes a message string.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.bean.DriverInfoDetailBean;
import com.pelvira.driver.bean.DriverLisenceResultBean;
import com.pelvira.driver.bean.IdCard;
import com.pelvira.driver.model.CheXing;
import com.pelvira.driver.ui.view.base.BaseView;

public interface DriverInfoDetailView extends BaseView {
    void getDataSuccess(DriverInfoDetailBean bean);

    void getDataFailed(String msg);

    void OCRSuccess(IdCard idCard);

    void OCRFailed(String msg);

    void driverOCRSuccess(DriverLisenceResultBean bean);

    void driverOCRFailed(String msg);

    void getCarTypeDictSuccess(CheXing cheXing);

    void getCarTypeDictFailed(String msg);

    void editDriverInfoSuccess(String msg);

    void editDriverInfoFailed(String msg);

    void removeDriverSuccess(String msg);

    void removeDriverFailed(String msg);

    void deleteDriverSuccess(String msg);

    void deleteDriverFailed(String msg);
}
