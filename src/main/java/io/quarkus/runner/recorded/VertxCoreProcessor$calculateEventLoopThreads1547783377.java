/*
 * Builds a VertxCoreRecorder from the vertx, thread-pool and shutdown mappings and stores the
 * event loop thread count it calculates in the startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stores the number of event loop threads under "proxykey53", which openSocket reads.
 */
public class VertxCoreProcessor$calculateEventLoopThreads1547783377 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.calculateEventLoopThreads");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        var vertxConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        var threadPoolConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        var shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        var recorder = new VertxCoreRecorder(new RuntimeValue<>(vertxConfiguration),
                new RuntimeValue<>(threadPoolConfig), new RuntimeValue<>(shutdownConfig));
        // Computed from configuration alone. This step reads nothing from the startup context, so
        // it depends on no key stored by an earlier step.
        var ioThreads = recorder.calculateEventLoopThreads();
        // openSocket, the last entry in doStart's array, reads this key, so this step may sit
        // anywhere before it.
        context.putValue("proxykey53", ioThreads);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
