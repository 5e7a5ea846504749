/*
 * Reads the vertx, thread-pool and shutdown mappings and takes the ShutdownContext and the
 * executor from the startup context. It then has the recorder configure Vert.x in NORMAL launch
 * mode with those values. The returned supplier goes into the context for the steps that follow.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Configures Vert.x and stores its supplier under "proxykey102", which every HTTP step reads. It
 * hands Vert.x the executor of "proxykey95", so ThreadPoolSetup.createExecutor must run first.
 */
public class VertxCoreProcessor$build686543788 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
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
        // Both values must already be in the context. proxykey95 comes from createExecutor, the
        // entry just before this one in doStart's array.
        var shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        var executor = (ExecutorService) context.getValue("proxykey95");
        // No customizers, service providers or verticle factories.
        var vertxSupplier = recorder.configureVertx(LaunchMode.NORMAL, shutdownContext, new ArrayList(),
                new ArrayList(), new ArrayList(), executor);
        // Later steps cast this value to Supplier and call get. TlsRegistryProcessor, for example,
        // obtains its Vert.x that way.
        context.putValue("proxykey102", vertxSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
