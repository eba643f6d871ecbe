/*
 * Tracks the bus listeners and subscriptions of one owner: on registers with RxBus and subscribes,
 * add keeps any other subscription, and clear unsubscribes them all and unregisters each listener.
 */
package com.dj.core.baserx;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the subscriptions and bus listeners of one screen or presenter, and drops them together.
 */
public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    /**
     * Maps each observable from the bus to its tag, so clear can unregister it.
     */
    private final Map<Observable<?>, String> mObservables = new HashMap<>();
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Listens on the bus; the action runs on the main thread.
     */
    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> observable = mRxBus.register(eventName);
        mObservables.put(observable, eventName);
        // With the error action, an error on the stream is only printed instead of being left
        // unhandled.
        mCompositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        // A CompositeSubscription stays unsubscribed after this, so later add or on calls are
        // unsubscribed at once; owners create a new manager instead, as BaseFragment does.
        mCompositeSubscription.unsubscribe();
        for (Map.Entry<Observable<?>, String> entry : mObservables.entrySet()) {
            mRxBus.unregister(entry.getValue(), entry.getKey());
        }
        mObservables.clear();
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }
}
