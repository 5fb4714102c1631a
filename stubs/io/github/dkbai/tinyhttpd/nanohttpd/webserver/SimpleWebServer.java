// Stand-in for tinyhttpd's SimpleWebServer (not served here): it hands on to nanohttpd-webserver's
// SimpleWebServer, serving the files of a folder over HTTP. Arguments as on tinyhttpd's command
// line: -h host, -p port, -d folder.
package io.github.dkbai.tinyhttpd.nanohttpd.webserver;

import java.io.File;
import java.io.IOException;

public class SimpleWebServer {
    private static fi.iki.elonen.SimpleWebServer server;

    public static synchronized void runServer(String[] args) throws IOException {
        String host = "127.0.0.1";
        int port = 8080;
        String folder = ".";
        for (int i = 0; i + 1 < args.length; i++) {
            if ("-h".equals(args[i])) {
                host = args[++i];
            } else if ("-p".equals(args[i])) {
                port = Integer.parseInt(args[++i]);
            } else if ("-d".equals(args[i])) {
                folder = args[++i];
            }
        }
        stopServer();
        server = new fi.iki.elonen.SimpleWebServer(host, port, new File(folder), true);
        server.start();
    }

    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
