/*
 * Downloads a file into the public Download folder with progress updates and sends a
 * ShenQingCheDui request for ShenQingCheDuiView. DownLoadDriver builds an OkHttp request that
 * carries the token, then enqueues it on the client from Net. The callback creates the folder if
 * needed, streams the body to disk in 2048-byte chunks, reports a percentage after each chunk,
 * then reports success with the folder and file. ShenQingCheDui sends the map through the Retrofit
 * service on an RxJava chain that is subscribed on io and observed on the main thread. A body code
 * of 200 becomes a success message and any other code an error.
 */
package com.pelvira.driver.presenter;

import android.os.Environment;
import android.util.Log;

import com.pelvira.driver.model.GongYong;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.ShenQingCheDuiView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShenQingCheDuiPresenter extends BasePresenterImp<ShenQingCheDuiView> {
    //下载文件到Download目录
    public void DownLoadDriver(String DownLoadDriver, String token, String filename) {
        // Reuses the client returned by Net.getClient() rather than building a new one for each
        // download.
        final OkHttpClient okHttpClient = Net.getClient();
        // This try covers only building and enqueuing the request, for example a URL that
        // Request.Builder rejects. Failures during the transfer arrive in the callback instead.
        try {
            final Request request = new Request.Builder()
                    .addHeader("X-Access-Token", token)
                    .url(DownLoadDriver)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls this on its own background thread for connection-level errors,
                    // so the view callback runs off the main thread.
                    Log.i("SS", "下载失败");
                    view.getDownLoadError("下载失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    // Each read copies at most 2048 bytes, which is then written and followed by
                    // one progress report.
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    //储存下载文件的目录
                    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/";
                    File file = new File(savePath);
                    // mkdirs also creates any missing parent folders. If the folder already
                    // exists, nothing is created.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    //读取
                    try {
                        // A status outside 2xx is turned into an exception, so it takes the same
                        // error path as a failed read or write.
                        if (!response.isSuccessful()) throw new IOException();
                        is = response.body().byteStream();
                        // contentLength is -1 when the server sends no length, which makes the
                        // percentage computed below negative.
                        long total = response.body().contentLength();
                        Log.d("TAG", "contentLength: " + total);
                        // An existing file with the same name is overwritten, because
                        // FileOutputStream truncates by default.
                        File file1 = new File(savePath, filename);
                        fos = new FileOutputStream(file1);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // The percentage is computed in float and truncated to int. For
                            // example, 51200 bytes of 204800 gives 0.25 × 100 = 25. Integer
                            // division would give 0 until the final chunk.
                            view.getDownLoadprogress(1, (int) (sum * 1.0f / total * 100));
                        }
                        fos.flush();
                        //下载完成
                        Log.i("SS", "文件下载成功");
                        // Reports the folder path and the written File after flushing, still on
                        // the OkHttp callback thread.
                        view.getDownLoadSuccess(savePath, file1);
                    } catch (Exception e) {
                        view.getDownLoadError("下载失败");
                    } finally {
                        // Both streams are closed whether or not the copy finished; an error while
                        // closing is only printed.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            view.getDownLoadError("下载失败" + e.getLocalizedMessage());
        }

    }
    //申请车队
    public void ShenQingCheDui(String token, Map map){
        // The token comes from the caller here, not from the stored login.
        addSubscription(Net.getService().ShenQingCheDui(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GongYong>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                        // Every transport or parsing failure maps to one fixed busy message.
                        view.shenqingcheduierror("服务器繁忙");

                    }
                    @Override
                    public void onNext(GongYong gongYong) {

                        if (gongYong.code == 200) {
                            view.shenqingcheduisuccess(gongYong.message);
                        } else {
                            view.shenqingcheduierror(gongYong.message);
                        }

                    }
                }));
    }
}
