/*
 * A startup task that binds the quarkus.virtual-threads config mapping to a
 * VirtualThreadsRecorder. The recorder sets up its executor against the shutdown context taken
 * from the StartupContext, and then its current supplier is published. Setup runs before the
 * supplier is fetched.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Sets up the virtual thread executor, shut down with the ShutdownContext, and stores its supplier
 * under "proxykey41", which SyntheticBeansProcessor.initRuntime reads.
 */
public class VirtualThreadsProcessor$setup657320963 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        var virtualThreadsConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        var recorder = new VirtualThreadsRecorder(virtualThreadsConfig);
        // The shutdown context is read under its class name, so an earlier task must have put it
        // into the context under that key.
        var shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.setupVirtualThreads(shutdownContext, LaunchMode.NORMAL);
        // This is fetched only after setupVirtualThreads, so the supplier taken is the one current
        // once that setup is done.
        var executorSupplier = recorder.getCurrentSupplier();
        context.putValue("proxykey41", executorSupplier);
    }

    /**
     * This always returns an empty array, so deploy_0 gets no recorded metadata.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
