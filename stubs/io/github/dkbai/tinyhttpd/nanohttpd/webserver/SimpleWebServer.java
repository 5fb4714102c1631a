// Stand-in for tinyhttpd's SimpleWebServer (not served here), written from its one caller, WebServerService: it
// serves a folder over HTTP through nanohttpd-webserver's SimpleWebServer. The caller's option names are hidden, so
// runServer takes its arguments by position, {option, host, folder, option, port}. It listens on 127.0.0.1, as every
// server here listens on this machine, serves the folder from the file system's root (the caller's is empty: a file is
// asked for by its absolute path), and blocks until stopServer, since an IntentService ends once onHandleIntent returns.
package io.github.dkbai.tinyhttpd.nanohttpd.webserver;

import java.io.File;
import java.io.IOException;

public class SimpleWebServer {
    private static fi.iki.elonen.SimpleWebServer server;

    public static synchronized void runServer(String[] args) throws IOException, InterruptedException {
        stopServer();
        fi.iki.elonen.SimpleWebServer started = new fi.iki.elonen.SimpleWebServer("127.0.0.1",
                Integer.parseInt(args[4]), new File("/", args[2]), true);
        started.start();
        server = started;
        while (server == started) {
            SimpleWebServer.class.wait();
        }
    }

    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
            SimpleWebServer.class.notifyAll();
        }
    }
}
