/*
 * Serves the files under stubs/server over HTTP on loopback port 8765. A cached thread pool
 * handles requests, so a long stream does not hold up other requests. A request path maps to a
 * file under that root; anything outside the root or not a regular file gets a 404 with no body.
 * Other files are sent once with their length, while .mp3 files are repeated.
 */
package com.sydenex.hablarcondios;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

/** The stand-in data server: serves stubs/server on the port of the app's base_url, inside the test JVM. */
public final class DataServer {
    public static final int PORT = 8765;
    private final HttpServer server;

    private DataServer(HttpServer server) {
        this.server = server;
    }

    public static DataServer start() throws IOException {
        Path root = Paths.get("stubs/server").toAbsolutePath();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            // normalize removes .. segments, so the startsWith check below rejects any path that
            // climbs out of the root.
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                boolean stream = file.getFileName().toString().endsWith(".mp3");
                // A station streams its file over and over, as a live stream does, for at most a minute.
                exchange.sendResponseHeaders(200, stream ? 0 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    long end = System.currentTimeMillis() + 60_000;
                    do {
                        out.write(body);
                        out.flush();
                        // A stream sleeps 200 ms between copies. Other files leave after one
                        // write, because the loop condition is false for them.
                        pause(stream);
                    } while (stream && System.currentTimeMillis() < end);
                } catch (IOException closedByPlayer) {
                    // the player stopped reading
                }
            }
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return new DataServer(server);
    }

    private static void pause(boolean stream) {
        try {
            Thread.sleep(stream ? 200 : 0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        server.stop(0);
    }
}
