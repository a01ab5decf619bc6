/*
 * Adds a vehicle, runs XingShiZheng lookups for a plate and its Trailer, fetches CheLiangInfo, and
 * downloads a file, each reporting through XinZengCheLiangView callbacks. XinZengCheLiang and
 * DownLoadVehicle read the stored user's token themselves, CheLiangInfo takes its token as an
 * argument, and the lookups send none. Requests go through the inherited api and requestInterface,
 * except the download, which uses its own OkHttpClient and streams into the external Download
 * folder.
 */
package com.pelvira.driver.presenter;

import android.os.Environment;
import android.util.Log;

import com.pelvira.driver.model.CheLiangInfo;
import com.pelvira.driver.model.GongYong;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.XingShiZheng;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.XinZengCheLiangView;
import com.pelvira.driver.utils.LssUserUtil;
import com.pelvira.driver.utils.SubscriberUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Subscriber;

public class XinZengCheLiangPresenter extends BasePresenterImp<XinZengCheLiangView> {
    /**
     * Sends the map unchanged; on code 200 the view receives an empty string rather than the
     * server's message.
     */
    public void XinZengCheLiang(Map map) {
        LssUserUtil userUtil = new LssUserUtil(view.getContext());
        LSSLogin user = userUtil.getUser();
        requestInterface(api.XinZengCheLiang(user.getResult().getToken(),map),new Subscriber<GongYong>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any transport failure maps to one fixed message; only non-200 replies carry the
                // server's text.
                view.getXinZengCheLiangError("服务器繁忙");
            }

            @Override
            public void onNext(GongYong gongYong) {
                if (gongYong.code == 200){
                    view.getXinZengCheLiangSuccess("");
                }else {
                    view.getXinZengCheLiangError(gongYong.message);
                }
            }
        });
    }

    /**
     * Transport errors and non-200 codes both call the argument-less XingShiZhengError, so the
     * view gets no reason for the failure.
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
     * Sends the same request as XingShiZheng; only the Trailer callbacks differ.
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
     * The caller supplies the token, so this uses whatever token is passed rather than reading the
     * stored user.
     */
    public void CheLiangInfo(String token) {
        requestInterface(api.CheLiangInfo(token), new SubscriberUtil<CheLiangInfo>(CheLiangInfo.class) {
            @Override
            public void onError(Throwable e) {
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
     * Streams url into Download/filename on external storage. OkHttp's enqueue runs these
     * callbacks on a background thread, so the view methods called here run off the main thread.
     */
    public void DownLoadVehicle(String url, final String filename) {
        LssUserUtil userUtil = new LssUserUtil(view.getContext());
        LSSLogin login = userUtil.getUser();
        //创建okHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            // The outer try covers only building and enqueueing the request; for example, a
            // malformed url reaches the view with the exception message appended.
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

                    File dir = new File(savePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file;
                    try {
                        // Non-2xx responses are forced into the catch below, so nothing is written
                        // for them.
                        if (!response.isSuccessful()) throw new IOException();
                        is = response.body().byteStream();

                        long total = response.body().contentLength();
                        Log.d("TAG", "contentLength: " + total);
                        file = new File(savePath, filename);
                        // FileOutputStream opens without append, so an existing file with this
                        // name is replaced.
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // For example, 2048 bytes read of an 8192-byte total gives 0.25*100 =
                            // 25; when contentLength is -1 (unknown), the values come out
                            // negative.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            view.getDownLoadprogress(1,progress );
                        }
                        fos.flush();
                        // 下载完成
                        Log.i("SS", "文件下载成功");

                        view.getDownLoadSuccess(savePath,file);
                    } catch (Exception e) {
                        // Read, write and status failures all end in this one message, and a
                        // partly written file stays on disk.
                        view.getDownLoadError("下载失败");
                    } finally {
                        // Each stream is closed in its own try, so a failure closing one still
                        // lets the other close.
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
