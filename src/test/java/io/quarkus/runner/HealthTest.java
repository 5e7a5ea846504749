/*
 * Tests the health routes of the running service through RunningService. The root health route
 * must answer UP with a checks array, each listed sub-route must answer 200 with an UP status, and
 * an unknown path under /q/health must give 404.
 */
package io.quarkus.runner;

import static io.quarkus.runner.RunningService.request;
import static io.quarkus.runner.RunningService.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import jakarta.json.Json;
import jakarta.json.JsonObject;

import java.io.StringReader;

import org.junit.jupiter.api.Test;

class HealthTest {
    @Test
    void healthIsUpWithAChecksArray() throws Exception {
        var health = json("/q/health");
        assertEquals("UP", health.getString("status"));
        assertNotNull(health.getJsonArray("checks"));
    }

    @Test
    void everyOtherHealthRouteAnswersWithJson() throws Exception {
        for (var path : new String[] {"/q/health/live", "/q/health/ready", "/q/health/started", "/q/health/well",
                "/q/health/group", "/q/health/group/db"}) {
            // The path is passed as the assertion message, so a failure names the route that
            // broke.
            assertEquals("UP", json(path).getString("status"), path);
        }
    }

    @Test
    void pathThatNoHealthRouteHasIs404() throws Exception {
        assertEquals(404, send(request("/q/health/nothing")).statusCode());
    }

    /**
     * This asserts 200 before parsing, so a wrong status fails with the path rather than with a
     * JSON parse error.
     */
    private static JsonObject json(String path) throws Exception {
        var response = send(request(path));
        assertEquals(200, response.statusCode(), path);
        return Json.createReader(new StringReader(response.body())).readObject();
    }
}
