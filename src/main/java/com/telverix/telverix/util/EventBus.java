/*
 * Any code can post events to, and subscribe on, one shared RxJava 1 subject. The PublishSubject
 * delivers only events posted after a subscriber joins. Its serialized wrapper keeps onNext calls
 * from several threads in order.
 */
package com.telverix.telverix.util;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 应用内事件总线（RxJava 1）
 */
public class EventBus {

    private static final EventBus instance = new EventBus();

    /**
     * Subscribers receive this subject directly as the Observable, so they can't tell events apart
     * by type, only by what is posted.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static EventBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }

    //订阅者：事件在 doOnNext 中处理，这里只记录错误
    public static Observer<Object> errorAction() {
        return new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("event error: " + e);
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }
}
