/*
 * Creates an executor at startup and publishes it for later tasks. deploy_0 reads the
 * "quarkus.thread-pool" config mapping, wraps it in a RuntimeValue for ExecutorRecorder, and calls
 * setupRunTime with the shutdown context, the launch mode, and a thread factory and context
 * handler taken from the StartupContext. The executor goes under "proxykey95", which the runtime
 * synthetic-beans task wraps for the ScheduledExecutorService bean.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $args) {
        Object threadPoolConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue threadPoolConfigValue = new RuntimeValue(threadPoolConfig);
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfigValue);
        // Unlike the proxykey entries, the shutdown context is stored under its full class name.
        Object shutdownContext = $startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed to NORMAL here and is not read from configuration.
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object threadFactory = $startupContext.getValue("proxykey48");
        Object contextHandler = $startupContext.getValue("proxykey74");
        // If any of the three context values is non-null but of another type, its cast throws
        // ClassCastException before setupRunTime runs.
        Object executor = recorder.setupRunTime((ShutdownContext) shutdownContext, launchMode, (ThreadFactory) threadFactory, (ContextHandler) contextHandler);
        $startupContext.putValue("proxykey95", executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
