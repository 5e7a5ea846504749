/*
 * Holds one started instance of the program for all test classes. The static initializer sets
 * system properties, starts ApplicationImpl and records the port the HTTP server bound to. The
 * first use of any member from a test class triggers this startup, and the JVM runs it only once.
 */
package io.quarkus.runner;

import io.quarkus.vertx.http.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts the program once, through its own ApplicationImpl, on a free port, with CORS on and a small
 * body limit, and sends requests to it.
 */
final class RunningService {
    static final String ALLOWED_ORIGIN = "http://allowed.example";
    static final int MAX_BODY_SIZE = 1024;
    static final ApplicationImpl APPLICATION;
    static final int PORT;
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    static {
        // The properties must be set before start so that the config read during startup sees
        // them; port 0 lets the server choose a free port.
        System.setProperty("quarkus.http.port", "0");
        System.setProperty("quarkus.http.cors.enabled", "true");
        System.setProperty("quarkus.http.cors.origins", ALLOWED_ORIGIN);
        System.setProperty("quarkus.http.limits.max-body-size", String.valueOf(MAX_BODY_SIZE));
        APPLICATION = new ApplicationImpl();
        APPLICATION.start(new String[0]);
        // The port is read back from the value registry because the configured value was 0, not
        // the bound port.
        PORT = APPLICATION.getValueRegistry().get(HttpServer.HTTP_PORT);
    }

    static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path));
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private RunningService() {
    }
}
