// Stand-in for OkGo's com.lzy.okgo.callback.StringCallback: string-body result callback.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) { }
}
