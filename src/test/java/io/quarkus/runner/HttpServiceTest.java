/*
 * Tests the HTTP behaviour of the running service: the port it reports, static resource serving,
 * 404 for unmatched paths, CORS preflight answers for the allowed origin and for another origin,
 * and the body-size limit. Every request is built by RunningService.request, and all but the byte
 * download go through its shared client with a string body.
 */
package io.quarkus.runner;

import static io.quarkus.runner.RunningService.request;
import static io.quarkus.runner.RunningService.send;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class HttpServiceTest {
    @Test
    void serverAnswersOnThePortItReports() throws Exception {
        assertTrue(RunningService.PORT > 0);
        // No route serves the root, so this 404 only proves that something answers on PORT.
        assertEquals(404, send(request("/")).statusCode());
    }

    @Test
    void staticResourceIsServedFromTheTruffleJar() throws Exception {
        var path = "/engine/libtruffleattach/linux/amd64/sha256";
        byte[] expected;
        // The expected bytes come from the classpath; if the resource is absent, in is null and
        // readAllBytes throws, which fails the test before any request is sent.
        try (var in = getClass().getResourceAsStream("/META-INF/resources" + path)) {
            expected = in.readAllBytes();
        }
        // A byte-array handler is used instead of send, so the body is compared byte for byte
        // without being decoded as text.
        var response = HttpClient.newHttpClient().send(request(path).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, response.statusCode());
        assertArrayEquals(expected, response.body());
        assertEquals(404, send(request("/engine/libtruffleattach/linux/amd64/nothing")).statusCode());
    }

    @Test
    void apiRequestThatNoResourceServesIs404() throws Exception {
        assertEquals(404, send(request("/api/anything")).statusCode());
    }

    @Test
    void corsPreflightAllowsOnlyTheConfiguredOrigin() throws Exception {
        assertEquals(Optional.of(RunningService.ALLOWED_ORIGIN), preflight(RunningService.ALLOWED_ORIGIN)
                .headers().firstValue("Access-Control-Allow-Origin"));
        // A different origin gets no Access-Control-Allow-Origin header at all, not a header with
        // a different value.
        assertEquals(Optional.empty(), preflight("http://other.example")
                .headers().firstValue("Access-Control-Allow-Origin"));
    }

    @Test
    void bodyOverTheLimitIs413() throws Exception {
        // The body is 1024 + 1 = 1025 single-byte characters, one byte over the limit set in
        // RunningService.
        var body = "x".repeat(RunningService.MAX_BODY_SIZE + 1);
        assertEquals(413, send(request("/api/anything").POST(HttpRequest.BodyPublishers.ofString(body)))
                .statusCode());
    }

    private static HttpResponse<String> preflight(String origin) throws Exception {
        // The Origin and Access-Control-Request-Method headers on an OPTIONS request are what make
        // it a CORS preflight rather than a plain OPTIONS call.
        return send(request("/api/anything").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", origin).header("Access-Control-Request-Method", "GET"));
    }
}
