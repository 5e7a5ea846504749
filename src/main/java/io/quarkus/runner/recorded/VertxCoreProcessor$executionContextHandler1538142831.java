package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Creates the handler that runs executor tasks on the Vert.x context they were submitted from and
 * stores it under "proxykey74", which ThreadPoolSetup.createExecutor reads, so this step must run
 * before it.
 */
public class VertxCoreProcessor$executionContextHandler1538142831 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.executionContextHandler");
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
        // No extension asks for context keys to be left out, so the list goes in empty.
        var contextHandler = recorder.executionContextHandler(new ArrayList());
        context.putValue("proxykey74", contextHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
