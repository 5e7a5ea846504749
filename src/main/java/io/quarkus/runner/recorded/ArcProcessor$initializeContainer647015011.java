package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Starts the ArC container, which closes with the ShutdownContext. VertxHttpRecorder and the health
 * handlers call Arc.container(), so this step must run before the HTTP steps.
 */
public class ArcProcessor$initializeContainer647015011 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        try {
            var shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            // No current context factory: the container keeps its contexts in thread locals.
            new ArcRecorder().initContainer(shutdownContext, null, false, false);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
