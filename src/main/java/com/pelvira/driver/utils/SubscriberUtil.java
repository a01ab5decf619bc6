/*
 * Base for Rx subscribers that turn a raw response body into a model object with Gson and pass it
 * to onSuccess. onError is left for subclasses to supply.
 */
package com.pelvira.driver.utils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

/** Parses a raw response body into T and hands it to onSuccess. */
public abstract class SubscriberUtil<T> extends Subscriber<ResponseBody> {
    private final Class<T> cls;

    public SubscriberUtil(Class<T> cls) {
        this.cls = cls;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            // body.string() reads the whole body at once. An IOException while reading goes to
            // onError, and onSuccess is not called for that response.
            onSuccess(new Gson().fromJson(body.string(), cls));
        } catch (IOException e) {
            onError(e);
        }
    }
}
