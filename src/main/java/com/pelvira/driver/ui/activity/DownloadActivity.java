/*
 * Abstract base screen that reports a download in one text view: progress as a percent, the saved
 * file's path on success, and a toast on error. Each update is posted to the UI thread.
 */
package com.pelvira.driver.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.base.BasePresenterImp;

import java.io.File;

/** Shows a download's progress and saved path (its callbacks come on OkHttp's thread). */
public abstract class DownloadActivity<P extends BasePresenterImp> extends BaseActivity<P> {
    @BindView(R.id.tv_download)
    TextView tv_download;

    public void getDownLoadprogress(int a, int progress) {
        // The callback may arrive off the main thread and views may only be touched there, so each
        // update goes through runOnUiThread.
        runOnUiThread(() -> tv_download.setText("下载中 " + progress + "%"));
    }

    public void getDownLoadSuccess(String path, File file) {
        runOnUiThread(() -> tv_download.setText("已保存到 " + file.getPath()));
    }

    public void getDownLoadError(String msg) {
        runOnUiThread(() -> toast(msg));
    }
}
