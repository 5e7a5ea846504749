/*
 * Builds the HTTP request body handler and stores it in the startup context under "proxykey60",
 * where the finalizeRouter task reads it and passes it to VertxHttpRecorder.finalizeRouter. deploy
 * sets the step name and then runs deploy_0. deploy_0 reads the HTTP, management and shutdown
 * config mappings, wraps the run-time ones in RuntimeValue, builds a recorder and asks it for the
 * handler.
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

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // Records this step as the current one in the context before deploy_0 does any work.
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        // The build-time and run-time HTTP mappings share the "quarkus.http" prefix, and the two
        // management mappings share "quarkus.management". Each lookup asks ConfigProvider for the
        // global config again.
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

        // Only the run-time mappings and the value registry are wrapped in RuntimeValue. The two
        // build-time mappings go to the recorder constructor unwrapped.
        var httpConfigurationValue = new RuntimeValue<VertxHttpConfig>(httpConfiguration);
        var managementConfigurationValue = new RuntimeValue<ManagementConfig>(managementInterfaceConfiguration);
        var shutdownConfigValue = new RuntimeValue<ShutdownConfig>(shutdownConfig);
        var valueRegistryValue = new RuntimeValue(valueRegistry);
        var recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig,
                httpConfigurationValue, managementConfigurationValue,
                shutdownConfigValue, valueRegistryValue);
        var bodyHandler = recorder.createBodyHandler();
        // The handler is not kept anywhere else here, so later tasks can reach it only through
        // this context entry.
        context.putValue("proxykey60", bodyHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
