/*
 * Starts the HTTP server through VertxHttpRecorder.startServer, using the supplier under
 * "proxykey102", the supplier under "proxykey53" and the runtime ShutdownContext from the startup
 * context. Any Throwable from the config lookups, recorder construction or server start is
 * rethrown unchanged through sneakyThrow, so checked exceptions leave deploy_0 even though it
 * declares none.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        try {
            var httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
            var managementInterfaceBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
            var httpConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
            var managementInterfaceConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(ManagementConfig.class, "quarkus.management");
            var shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                    .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
            var valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");

            var httpConfigurationValue = new RuntimeValue<VertxHttpConfig>(httpConfiguration);
            var managementConfigurationValue = new RuntimeValue<ManagementConfig>(managementInterfaceConfiguration);
            var shutdownConfigValue = new RuntimeValue<ShutdownConfig>(shutdownConfig);
            var valueRegistryValue = new RuntimeValue(valueRegistry);
            var recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig,
                    httpConfigurationValue, managementConfigurationValue,
                    shutdownConfigValue, valueRegistryValue);
            // The bind address list starts empty and is passed straight to startServer.
            var bindAddresses = new ArrayList();
            var vertxSupplier = (Supplier) context.getValue("proxykey102");
            // Unlike the "proxykey" entries, the shutdown context and value registry are keyed by
            // class name.
            var shutdownContext = ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
            var launchMode = LaunchMode.NORMAL;
            var ioThreadsSupplier = (Supplier) context.getValue("proxykey53");
            // The four boolean flags are positional: false and true before the supplier, then
            // false and true after the address list. The launch mode is fixed to NORMAL.
            recorder.startServer(vertxSupplier, shutdownContext, launchMode, false, true, ioThreadsSupplier,
                    bindAddresses, false, true);
        } catch (Throwable error) {
            // Writing throw here lets the compiler treat the catch block as ending abruptly.
            // sneakyThrow itself always throws, so its return value is never produced.
            throw sneakyThrow(error);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased at run time,
        // so the original Throwable, checked or not, propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
