// Stand-in for Connect SDK (not served here): a plain HTTP request to a TV.
package com.connectsdk.etc.helper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Sends one request per execute, with 5-second connect and read timeouts; a POST sends the payload
 * as UTF-8 text, and an error answer's body is read from the error stream.
 */
public class HttpConnection {
    public enum Method {
        GET, POST
    }

    private final URI uri;
    private Method method = Method.GET;
    private String payload;
    private int responseCode;
    private String responseString = "";

    private HttpConnection(URI uri) {
        this.uri = uri;
    }

    public static HttpConnection newInstance(URI uri) {
        return new HttpConnection(uri);
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void execute() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) uri.toURL().openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setRequestMethod(method.name());
        // a fresh connection each time: a POST on a kept-alive one that the TV has closed is lost
        conn.setRequestProperty("Connection", "close");
        if (method == Method.POST) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                if (payload != null) {
                    out.write(payload.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        responseCode = conn.getResponseCode();
        InputStream in = responseCode < 400 ? conn.getInputStream() : conn.getErrorStream();
        if (in != null) {
            try (InputStream body = in) {
                responseString = new String(body.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        conn.disconnect();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseString() {
        return responseString;
    }
}
