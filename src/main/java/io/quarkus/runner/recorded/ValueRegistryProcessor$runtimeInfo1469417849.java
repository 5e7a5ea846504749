/*
 * Produces runtime information about the HTTP server class. deploy_0 wraps the ValueRegistry found
 * in the StartupContext for a ValueRegistryRecorder. It then loads HttpServer through the context
 * class loader, asks the recorder for runtime info on it, and stores the result under
 * "proxykey67". The runtime synthetic-beans task later turns that value into the HttpServer bean's
 * function.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ValueRegistryRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$runtimeInfo1469417849 implements StartupTask {
    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("ValueRegistryProcessor.runtimeInfo");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $args) {
        try {
            Object valueRegistry = $startupContext.getValue("io.quarkus.value.registry.ValueRegistry");
            RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);
            ValueRegistryRecorder recorder = new ValueRegistryRecorder(valueRegistryValue);
            // Passing true initializes the class while loading it. If the class is missing from
            // the context class loader, the checked ClassNotFoundException is thrown, which is
            // what the try block is there to catch.
            Class httpServerClass = Class.forName("io.quarkus.vertx.http.HttpServer", true, Thread.currentThread().getContextClassLoader());
            Object runtimeInfo = recorder.runtimeInfo(httpServerClass);
            $startupContext.putValue("proxykey67", runtimeInfo);
        } catch (Throwable error) {
            // The same throwable is rethrown unchanged. The throw keyword only satisfies the
            // compiler, because sneakyThrow itself never returns.
            throw sneakyThrow(error);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception passes through unchecked and
        // without being wrapped.
        throw (T) thrown;
    }
}
