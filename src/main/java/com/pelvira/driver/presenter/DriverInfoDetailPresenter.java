/*
 * Loads and edits a driver's details by sending OkGo requests to backend endpoints and reporting
 * each outcome to the attached DriverInfoDetailView. Each public method does the same steps. It
 * reloads the stored login to get the access token and builds one request. In the callback it
 * parses the body with GsonUtils into a response bean. It then calls the view's success method
 * when the bean's code is 200, or its failure method with the server message otherwise. Transport
 * errors go to the same failure method with the raw response body. Results arrive later through
 * the view, not as return values.
 */
package com.pelvira.driver.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.DriverInfoDetailBean;
import com.pelvira.driver.bean.DriverLisenceResultBean;
import com.pelvira.driver.bean.IdCard;
import com.pelvira.driver.bean.Res;
import com.pelvira.driver.model.CheXing;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.DriverInfoDetailView;
import com.pelvira.driver.utils.LssUserUtil;

public class DriverInfoDetailPresenter extends BasePresenterImp<DriverInfoDetailView> {

    /**
     * Every method shares this field and overwrites it at the start of each call, so the token
     * sent is whichever login is stored at that moment.
     */
    LssUserUtil userUtil;
    LSSLogin loginInfo;


    /**
     * Fetches one driver's details together with vehicle data. The tag string identifies this
     * request inside OkGo, so it can be cancelled by tag.
     */
    public void getData(String driverId) {
        // A stored login must exist, because getResult().getToken() is read from it without a
        // check.
        userUtil = new LssUserUtil(view.getContext());
        loginInfo = userUtil.getUser();

        OkGo.<String>get("https://api.example/jeecg-boot/ntocc/tmsDriver/getByDriverIdAndVehicle")
                .tag("ntocc/tmsDriver/getByDriverIdAndVehicle")
                .headers("X-Access-Token", loginInfo.getResult().getToken())
                .params("driverId", driverId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed before the code is checked, so a non-200 result still
                        // needs a JSON body that carries the message.
                        DriverInfoDetailBean codeBean = GsonUtils.fromJson(response.body(), DriverInfoDetailBean.class);
                        // Only code 200 counts as success. Any other code in a delivered response
                        // goes to the failure path with the server's message.
                        if (codeBean.code == 200) {
                            view.getDataSuccess(codeBean);
                        } else {
                            view.getDataFailed(codeBean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The view receives the raw error body as its message, not a parsed field.
                        view.getDataFailed(response.body());
                    }
                });
    }

    /**
     * Both image values travel as query parameters on a GET, in whatever string form the caller
     * passes.
     */
    public void cardOCR(String imagePositive,String imageBack) {
        userUtil = new LssUserUtil(view.getContext());
        loginInfo = userUtil.getUser();

        OkGo.<String>get("https://api.example/jeecg-boot/esign/idOCR2")
                .headers("X-Access-Token", loginInfo.getResult().getToken())
                .params("imageBack", imageBack)
                .params("imagePositive", imagePositive)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        IdCard codeBean = GsonUtils.fromJson(response.body(), IdCard.class);
                        if (codeBean.code == 200) {
                            // On 200 the whole parsed IdCard bean goes to the view, so the view
                            // reads the recognized fields itself.
                            view.OCRSuccess(codeBean);
                        } else {
                            view.OCRFailed(codeBean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.OCRFailed(response.body());
                    }
                });
    }
    /**
     * Runs recognition on a single driving-licence image given by imgUrl, with the same token,
     * parse and 200-check steps as cardOCR.
     */
    public void driverLisenceOCR(String imgUrl) {
        userUtil = new LssUserUtil(view.getContext());
        loginInfo = userUtil.getUser();

        OkGo.<String>get("https://api.example/jeecg-boot/esign/drivinglicence2")
                .headers("X-Access-Token", loginInfo.getResult().getToken())
                .params("imgUrl", imgUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DriverLisenceResultBean codeBean = GsonUtils.fromJson(response.body(), DriverLisenceResultBean.class);
                        if (codeBean.code == 200) {
                            view.driverOCRSuccess(codeBean);
                        } else {
                            view.driverOCRFailed(codeBean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.driverOCRFailed(response.body());
                    }
                });
    }

    /**
     * Fetches the vehicle-type dictionary items. The list is selected by the fixed dictId below,
     * so a different list needs a different id there.
     */
    public void getCarTypeDict() {
        userUtil = new LssUserUtil(view.getContext());
        loginInfo = userUtil.getUser();

        OkGo.<String>get("https://api.example/jeecg-boot/sys/dictItem/queryList")
                .headers("X-Access-Token", loginInfo.getResult().getToken())
                .params("dictId", "1252786410893733890")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CheXing codeBean = GsonUtils.fromJson(response.body(), CheXing.class);
                        if (codeBean.code == 200) {
                            view.getCarTypeDictSuccess(codeBean);
                        } else {
                            view.getCarTypeDictFailed(codeBean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.getCarTypeDictFailed(response.body());
                    }
                });
    }

    /**
     * Sends the edited driver as a JSON body with PUT. The caller builds the JSON, so its field
     * names must match what the edit endpoint accepts.
     */
    public void editDriverInfo(String json) {
        userUtil = new LssUserUtil(view.getContext());
        loginInfo = userUtil.getUser();

        OkGo.<String>put("https://api.example/jeecg-boot/ntocc/tmsDriver/edit")
                .headers("X-Access-Token", loginInfo.getResult().getToken())
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Res codeBean = GsonUtils.fromJson(response.body(), Res.class);
                        if (codeBean.code == 200) {
                            // Success passes only the server message to the view, not the bean.
                            view.editDriverInfoSuccess(codeBean.message);
                        } else {
                            view.editDriverInfoFailed(codeBean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.editDriverInfoFailed(response.body());
                    }
                });
    }

    /**
     * Removes a driver with a POST carrying a JSON body built by the caller. deleteDriver differs:
     * it sends only an id as a DELETE query parameter.
     */
    public void removeDriver(String json) {
        userUtil = new LssUserUtil(view.getContext());
        loginInfo = userUtil.getUser();

        OkGo.<String>post("https://api.example/jeecg-boot/ntocc/tmsDriver/removeDriver")
                .headers("X-Access-Token", loginInfo.getResult().getToken())
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Res codeBean = GsonUtils.fromJson(response.body(), Res.class);
                        if (codeBean.code == 200) {
                            view.removeDriverSuccess(codeBean.message);
                        } else {
                            view.removeDriverFailed(codeBean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.removeDriverFailed(response.body());
                    }
                });
    }

    /**
     * Deletes by id through a DELETE request with the id as a query parameter. The outcome goes to
     * deleteDriverSuccess or deleteDriverFailed with the server message.
     */
    public void deleteDriver(String id) {
        userUtil = new LssUserUtil(view.getContext());
        loginInfo = userUtil.getUser();

        OkGo.<String>delete("https://api.example/jeecg-boot/ntocc/tmsDriver/deleteDriver")
                .headers("X-Access-Token", loginInfo.getResult().getToken())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Res codeBean = GsonUtils.fromJson(response.body(), Res.class);
                        if (codeBean.code == 200) {
                            view.deleteDriverSuccess(codeBean.message);
                        } else {
                            view.deleteDriverFailed(codeBean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.deleteDriverFailed(response.body());
                    }
                });
    }
}
