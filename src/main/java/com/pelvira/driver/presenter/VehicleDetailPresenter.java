/*
 * Loads, edits and deletes a vehicle record, runs two XingShiZheng lookups by plate number and
 * colour, and downloads a file, reporting every outcome through VehicleDetailView callbacks. Most
 * methods read the stored user's token when called and send it as X-Access-Token; the two
 * XingShiZheng lookups send none. getData, editVehicle and deleteVehicle use OkGo with fixed URLs
 * and Gson parsing, while CheLiangInfo and the lookups go through the inherited api and
 * requestInterface. DownLoadVehicle builds its own OkHttpClient and streams the response into the
 * external Download folder, reporting progress as it goes.
 */
package com.pelvira.driver.presenter;

import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.Res;
import com.pelvira.driver.bean.VehicleDetailBean;
import com.pelvira.driver.model.CheLiangInfo;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.XingShiZheng;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.VehicleDetailView;
import com.pelvira.driver.utils.LssUserUtil;
import com.pelvira.driver.utils.SubscriberUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Subscriber;

public class VehicleDetailPresenter extends BasePresenterImp<VehicleDetailView> {
    /**
     * Reassigned from the stored user at the start of getData, CheLiangInfo, editVehicle and
     * deleteVehicle; DownLoadVehicle uses locals of its own instead of these fields.
     */
    LssUserUtil userUtil;
    /**
     * A user must already be stored, since getResult().getToken() is read from it without any
     * check.
     */
    LSSLogin login;

    /**
     * Fetches one vehicle by id with a GET. The tag groups this request in OkGo so requests
     * carrying that tag can be cancelled together.
     */
    public void getData(String id) {
        userUtil = new LssUserUtil(view.getContext());
        login = userUtil.getUser();
        OkGo.<String>get("https://api.driver.example/jeecg-boot/ntocc/tmsVehicle/queryById")//
                .headers("X-Access-Token", login.getResult().getToken())
                .params("id",id)
                .tag("ntocc/tmsVehicle/queryById")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as VehicleDetailBean regardless of code, so code and
                        // message come from the JSON envelope; any code other than 200 passes the
                        // server's message to getDataFailed.
                        VehicleDetailBean vehicleDetailBean = GsonUtils.fromJson(response.body(), VehicleDetailBean.class);
                        if (vehicleDetailBean.code == 200){
                            view.getDataSuccess(vehicleDetailBean);
                        }else {
                            view.getDataFailed(vehicleDetailBean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On an HTTP or network failure the raw response body is handed to the
                        // view as the message without being parsed.
                        super.onError(response);
                        view.getDataFailed(response.body());
                    }
                });
    }

    /**
     * Unlike the OkGo calls, this goes through the shared api and requestInterface; SubscriberUtil
     * is given the bean class and delivers a typed CheLiangInfo to onSuccess.
     */
    public void CheLiangInfo() {
        userUtil = new LssUserUtil(view.getContext());
        login = userUtil.getUser();
        requestInterface(api.CheLiangInfo(login.getResult().getToken()), new SubscriberUtil<CheLiangInfo>(CheLiangInfo.class) {
            @Override
            public void onError(Throwable e) {
                // Transport errors collapse into one fixed message, and the server's message is
                // not used on this path.
                view.getCarInfoFailed("服务器繁忙,请稍后再试");
            }

            @Override
            public void onSuccess(CheLiangInfo bean) {
                if (bean.code == 200) {
                    view.getCarInfoSuccess(bean);
                } else {
                    view.getCarInfoFailed(bean.message);
                }
            }
        });
    }

    /**
     * The caller's JSON string is sent unchanged as the PUT body, so its shape is the caller's
     * responsibility.
     */
    public void editVehicle(String json) {
        userUtil = new LssUserUtil(view.getContext());
        login = userUtil.getUser();
        OkGo.<String>put("https://api.driver.example/jeecg-boot/ntocc/tmsVehicle/edit")//
                .headers("X-Access-Token", login.getResult().getToken())
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both branches forward res.message, so the view shows the server's text
                        // on success as well as on failure.
                        Res res = GsonUtils.fromJson(response.body(), Res.class);
                        if (res.code == 200){
                            view.editSuccess(res.message);
                        }else {
                            view.editFailed(res.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.editFailed(response.body());
                    }
                });

    }

    /**
     * Deletes by id with a DELETE request carrying id as a parameter; the result is handled the
     * same way as in editVehicle.
     */
    public void deleteVehicle(String id) {
        userUtil = new LssUserUtil(view.getContext());
        login = userUtil.getUser();
        OkGo.<String>delete("https://api.driver.example/jeecg-boot/ntocc/tmsVehicle/delete")//
                .headers("X-Access-Token", login.getResult().getToken())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Res res = GsonUtils.fromJson(response.body(), Res.class);
                        if (res.code == 200){
                            view.deleteSuccess(res.message);
                        }else {
                            view.deleteFailed(res.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // As in the other OkGo calls, the raw body becomes the failure message.
                        view.deleteFailed(response.body());
                    }
                });

    }

    /**
     * Looks up by plate number and colour without an access token. Transport errors and non-200
     * codes both call the argument-less XingShiZhengError, so the view cannot tell the two cases
     * apart.
     */
    public void XingShiZheng(String plateNo, String plateColor) {
        requestInterface(api.XingShiZheng(plateNo,plateColor),new Subscriber<XingShiZheng>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.XingShiZhengError();
            }

            @Override
            public void onNext(XingShiZheng xingShiZheng) {
                if (xingShiZheng.code == 200){
                    view.XingShiZhengSuccess(xingShiZheng);
                }else {
                    view.XingShiZhengError();
                }
            }
        });


    }
    /**
     * Sends the same api.XingShiZheng request as XingShiZheng; only the view callbacks differ, so
     * the screen can route this result to its Trailer handlers.
     */
    public void TrailerXingShiZheng(String plateNo, String plateColor) {
        requestInterface(api.XingShiZheng(plateNo,plateColor),new Subscriber<XingShiZheng>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.TrailerXingShiZhengError();
            }

            @Override
            public void onNext(XingShiZheng xingShiZheng) {
                if (xingShiZheng.code == 200){
                    view.TrailerXingShiZhengSuccess(xingShiZheng);
                }else {
                    view.TrailerXingShiZhengError();
                }
            }
        });


    }

    /**
     * Streams url into Download/filename on external storage. OkHttp's enqueue runs onFailure and
     * onResponse on a background thread, so every view method called inside them runs off the main
     * thread.
     */
    public void DownLoadVehicle(String url, final String filename) {
        LssUserUtil userUtil = new LssUserUtil(view.getContext());
        LSSLogin login = userUtil.getUser();
        //创建okHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            // The outer try covers only building and enqueueing the request; for example, a
            // malformed url makes Request.Builder throw, and that error reaches the view with the
            // exception message appended.
            final Request request = new Request.Builder().addHeader("X-Access-Token", login.getResult().getToken()).url(url).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("SS", "下载失败");
                    view.getDownLoadError("下载失败");
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    // 储存下载文件的目录
                    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/";

                    // The directory is created before the response is checked, so even a failed
                    // download leaves the Download folder in place.
                    File dir = new File(savePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file;
                    try {
                        // Throwing here sends non-2xx responses to the catch below, so the error
                        // callback fires and no error page is written to disk.
                        if (!response.isSuccessful()) throw new IOException();
                        is = response.body().byteStream();

                        // contentLength is -1 when the server sends no length, and in that case
                        // the progress values below come out negative.
                        long total = response.body().contentLength();
                        Log.d("TAG", "contentLength: " + total);
                        // FileOutputStream opens without append, so an existing file with the same
                        // name is overwritten.
                        file = new File(savePath, filename);
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Progress is reported after each read of up to 2048 bytes; for
                            // example, 4096 bytes read of a 16384-byte total gives 4096/16384*100
                            // = 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            view.getDownLoadprogress(1,progress );
                        }
                        fos.flush();
                        // 下载完成
                        Log.i("SS", "文件下载成功");

                        // Reached only after the whole stream has been copied and flushed.
                        view.getDownLoadSuccess(savePath,file);
                    } catch (Exception e) {
                        // Every failure inside the try, including the forced IOException and write
                        // errors, ends in the same message, and any partly written file stays on
                        // disk.
                        view.getDownLoadError("下载失败");
                    } finally {
                        // Each stream is closed in its own try, so a failure closing one does not
                        // stop the other from closing.
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } catch (Exception e) {
            view.getDownLoadError("下载失败"+e.getLocalizedMessage());
        }
    }
}
