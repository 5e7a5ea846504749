package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

/**
 * Sets up context propagation with the thread context providers and extensions on the class path
 * and the executor of "proxykey95", then stores the supplier of the managed executor under
 * "proxykey109", which SyntheticBeansProcessor.initRuntime reads. ThreadPoolSetup.createExecutor
 * must run first.
 */
public class SmallRyeContextPropagationProcessor$build1502909918 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        var recorder = new SmallRyeContextPropagationRecorder();
        // configureRuntime finishes the context manager that configureStaticInit starts.
        List<ThreadContextProvider> providers = ServiceLoader.load(ThreadContextProvider.class).stream()
                .map(ServiceLoader.Provider::get).toList();
        List<ContextManagerExtension> extensions = ServiceLoader.load(ContextManagerExtension.class).stream()
                .map(ServiceLoader.Provider::get).toList();
        recorder.configureStaticInit(providers, extensions);
        var executor = (ExecutorService) context.getValue("proxykey95");
        var shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureRuntime(executor, shutdownContext);
        var managedExecutor = recorder.initializeManagedExecutor(executor);
        context.putValue("proxykey109", managedExecutor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
