/*
 * Callbacks for a file download (finished with a path and File, progress as two ints, or an error)
 * and for a second request's success or error message.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.ui.view.base.BaseView;

import java.io.File;

public interface ShenQingCheDuiView extends BaseView {
    void getDownLoadSuccess(String path, File file);

    void getDownLoadprogress(int a, int progress);

    void getDownLoadError(String msg);

    void shenqingcheduisuccess(String msg);

    void shenqingcheduierror(String msg);
}
