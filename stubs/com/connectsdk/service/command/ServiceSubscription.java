// Stand-in for Connect SDK (not served here): a subscription to a TV's state.
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
