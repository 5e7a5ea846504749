/*
 * A startup task that reads the quarkus.vertx, quarkus.thread-pool and quarkus.shutdown config
 * mappings, builds a VertxCoreRecorder around them, and asks it for a thread factory for normal
 * launch mode. The factory is then left in the StartupContext for later steps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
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
 * Creates the factory of the executor's threads and stores it under "proxykey48", which
 * ThreadPoolSetup.createExecutor reads, so this step must run before it.
 */
public class VertxCoreProcessor$createVertxThreadFactory1726315113 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // The step name is set before deploy_0 runs, so the context names this step while its work
        // is under way.
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        // The cast expects ConfigProvider to return a SmallRyeConfig; any other Config
        // implementation fails here with a ClassCastException.
        var vertxConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        var threadPoolConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        var shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        var recorder = new VertxCoreRecorder(new RuntimeValue<>(vertxConfiguration),
                new RuntimeValue<>(threadPoolConfig), new RuntimeValue<>(shutdownConfig));
        // The launch mode is fixed to NORMAL here rather than read from the running program.
        var threadFactory = recorder.createThreadFactory(LaunchMode.NORMAL);
        context.putValue("proxykey48", threadFactory);
    }

    /**
     * This always returns an empty array, so deploy_0 gets no recorded metadata.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
