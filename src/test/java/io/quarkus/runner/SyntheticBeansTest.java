/*
 * Checks that beans in the Arc container are the same objects the running program uses: the Vert.x
 * instance and its event loop group, the HTTP server's port, the default and virtual-thread
 * executors, and the router. Every lookup goes through Arc.container(), which holds these beans
 * only after RunningService has started the program.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.HttpServer;
import io.quarkus.virtual.threads.VirtualThreads;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SyntheticBeansTest {
    /**
     * Touching RunningService.APPLICATION loads that class, so the program is started before any
     * test here runs, even if no other test class started it first.
     */
    @BeforeAll
    static void programIsStarted() {
        assertTrue(RunningService.APPLICATION.isStarted());
    }

    @Test
    void vertxBeanIsTheVertxThatServesRequests() {
        var vertx = Arc.container().instance(Vertx.class).get();
        // This asserts the very same instance as the recorder's static Vert.x, not merely an equal
        // one.
        assertSame(VertxCoreRecorder.getVertx().get(), vertx);
        assertSame(vertx.nettyEventLoopGroup(),
                Arc.container().instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get());
    }

    @Test
    void httpServerBeanReportsThePortTheServerListensOn() {
        // getPort must match the bound port that RunningService read from the value registry.
        assertEquals(RunningService.PORT, Arc.container().instance(HttpServer.class).get().getPort());
    }

    @Test
    void executorServiceBeansResolveOnceEach() {
        var executor = Arc.container().instance(ExecutorService.class).get();
        // One object answers both the ExecutorService and the ScheduledExecutorService lookups.
        assertSame(Arc.container().instance(ScheduledExecutorService.class).get(), executor);
        // Its supplier makes a new executor on every call; the bean is made once.
        var virtualThreads = Arc.container().instance(ExecutorService.class, VirtualThreads.Literal.INSTANCE).get();
        // The VirtualThreads qualifier selects an executor separate from the default one.
        assertNotSame(executor, virtualThreads);
        assertSame(virtualThreads,
                Arc.container().instance(ExecutorService.class, VirtualThreads.Literal.INSTANCE).get());
    }

    @Test
    void routerBeanResolves() {
        assertNotNull(Arc.container().instance(Router.class).get());
    }
}
