/*
 * Sets up the app process: the utility library, Hawk key-value storage, and OkGo using the one
 * OkHttp client Net builds.
 */
package com.pelvira.driver;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;
import com.pelvira.driver.network.Net;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Hawk.init(this).build();
        OkGo.getInstance().init(this).setOkHttpClient(Net.getClient());
    }
}
