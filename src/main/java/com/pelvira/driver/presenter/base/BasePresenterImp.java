/*
 * Base for presenters: holds the attached view, the shared Retrofit Api from Net, and a
 * CompositeSubscription of running Rx requests. A screen calls attachView when created and
 * detachView when destroyed; requestInterface subscribes each call into the composite so
 * detachView can cancel it.
 */
package com.pelvira.driver.presenter.base;

import com.pelvira.driver.network.Api;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.ui.view.base.BaseView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenterImp<V extends BaseView> {
    protected V view;
    protected Api api = Net.getService();
    /**
     * Once unsubscribed, a CompositeSubscription also unsubscribes anything added later, so a
     * presenter cannot run requests after detachView.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    /** Drops the view and cancels the requests still running. */
    public void detachView() {
        subscriptions.unsubscribe();
        view = null;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Runs the request on the io scheduler and delivers on the main thread. */
    public <T> void requestInterface(Observable<T> observable, Subscriber<T> subscriber) {
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
