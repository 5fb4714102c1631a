// Stand-in for Connect SDK (not served here): a command that its processor sends to a TV URL
// (POST when it has a payload or none given, as ECP key presses are).
package com.connectsdk.service.command;

public class ServiceCommand<T> {
    protected final ServiceCommandProcessor processor;
    private final String target;
    private final Object payload;
    private final T responseListener;

    public ServiceCommand(ServiceCommandProcessor processor, String target, Object payload, T listener) {
        this.processor = processor;
        this.target = target;
        this.payload = payload;
        this.responseListener = listener;
    }

    public void send() {
        processor.sendCommand(this);
    }

    public String getTarget() {
        return target;
    }

    public Object getPayload() {
        return payload;
    }

    public String getHttpMethod() {
        return "POST";
    }

    public T getResponseListener() {
        return responseListener;
    }

    public interface ServiceCommandProcessor {
        void sendCommand(ServiceCommand<?> command);

        void unsubscribe(URLServiceSubscription<?> subscription);

        void unsubscribe(ServiceSubscription<?> subscription);
    }
}
