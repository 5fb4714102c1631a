// Stand-in for Connect SDK (not served here): a subscription to a TV URL.
package com.connectsdk.service.command;

public class URLServiceSubscription<T> extends ServiceCommand<T> implements ServiceSubscription<T> {
    public URLServiceSubscription(ServiceCommandProcessor processor, String target, Object payload, T listener) {
        super(processor, target, payload, listener);
    }

    @Override
    public void unsubscribe() {
        processor.unsubscribe(this);
    }
}
