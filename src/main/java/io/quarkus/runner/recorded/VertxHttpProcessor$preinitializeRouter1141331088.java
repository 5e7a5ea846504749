/*
 * Creates the main router and a Mutiny router built on it, storing them under "proxykey106" and
 * "proxykey107". The initializeRouter and finalizeRouter tasks both read "proxykey106", and
 * finalizeRouter also reads "proxykey107", so this task has to run before either of them. The
 * router is built from the supplier stored under "proxykey102".
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        // The config lookups and recorder construction match the other router tasks. The
        // management and shutdown mappings are read here only because the recorder constructor
        // takes them.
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
        var vertxSupplier = (Supplier) context.getValue("proxykey102");
        // This is the same recorder method the initializeRouter task uses for the framework
        // router; here its result becomes the main router.
        var mainRouterValue = recorder.initializeRouter(vertxSupplier);
        context.putValue("proxykey106", mainRouterValue);
        // Reads back the value just stored under "proxykey106", so the Mutiny router is built from
        // the instance that other tasks see under that key.
        var mainRouter = (RuntimeValue) context.getValue("proxykey106");
        // createMutinyRouter is given the RuntimeValue wrapper itself, not an unwrapped router.
        var mutinyRouter = recorder.createMutinyRouter(mainRouter);
        context.putValue("proxykey107", mutinyRouter);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
