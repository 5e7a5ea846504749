/*
 * Builds a VertxCoreRecorder from the vertx, thread-pool and shutdown mappings and stores the
 * supplier it returns for the boss group in the startup context.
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
 * Stores the supplier of the acceptor (boss) event loop group under "proxykey104", which
 * SyntheticBeansProcessor.initRuntime reads. The group is Vert.x's, so "proxykey102" must be set.
 */
public class VertxCoreProcessor$bossEventLoopGroup384979696 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.bossEventLoopGroup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        // build and calculateEventLoopThreads read the same three mappings. Each step builds its
        // own recorder from them rather than sharing one.
        var vertxConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        var threadPoolConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        var shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        var recorder = new VertxCoreRecorder(new RuntimeValue<>(vertxConfiguration),
                new RuntimeValue<>(threadPoolConfig), new RuntimeValue<>(shutdownConfig));
        // The supplier itself is stored, not its result, so this step never calls it. Array order
        // still places the step after build.
        var bossEventLoopGroup = recorder.bossSupplier();
        context.putValue("proxykey104", bossEventLoopGroup);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
