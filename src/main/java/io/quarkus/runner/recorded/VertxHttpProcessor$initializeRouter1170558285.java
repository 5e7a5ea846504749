package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Builds the framework router and stores it under "proxykey237", adds the health routes to it, and
 * adds two "/api" routes to the main router. The main router is read from "proxykey106", so
 * preinitializeRouter must run first.
 */
public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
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
        // This is a separate call from the one in preinitializeRouter. Its result is the framework
        // router, not the main router.
        var frameworkRouterValue = recorder.initializeRouter(vertxSupplier);
        context.putValue("proxykey237", frameworkRouterValue);
        // Each health route's path is relative to the framework router, which finalizeRouter
        // mounts at "/q/". The name carries the full path, so path "/health" is named "/q/health".
        // Changing the mount prefix means changing every one of these names.
        var healthRoute = new BasicRoute();
        var healthName = ("/q/health");
        healthRoute.setName(healthName);
        var healthPath = ("/health");
        healthRoute.setPath(healthPath);
        var healthHandler = new SmallRyeHealthHandler();
        // The framework router is read back from the context for each route rather than reusing
        // frameworkRouterValue. Every read returns the value stored just above.
        var frameworkRouter = (RuntimeValue) context.getValue("proxykey237");
        // valueOf throws IllegalArgumentException if the name matches no HandlerType constant.
        var healthType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(frameworkRouter, healthRoute, healthHandler, healthType);
        var livenessRoute = new BasicRoute();
        var livenessName = ("/q/health/live");
        livenessRoute.setName(livenessName);
        var livenessPath = ("/health/live");
        livenessRoute.setPath(livenessPath);
        var livenessHandler = new SmallRyeLivenessHandler();
        var frameworkRouter2 = (RuntimeValue) context.getValue("proxykey237");
        var livenessType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(frameworkRouter2, livenessRoute, livenessHandler, livenessType);
        var readinessRoute = new BasicRoute();
        var readinessName = ("/q/health/ready");
        readinessRoute.setName(readinessName);
        var readinessPath = ("/health/ready");
        readinessRoute.setPath(readinessPath);
        var readinessHandler = new SmallRyeReadinessHandler();
        var frameworkRouter3 = (RuntimeValue) context.getValue("proxykey237");
        var readinessType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(frameworkRouter3, readinessRoute, readinessHandler, readinessType);
        var groupRoute = new BasicRoute();
        var groupName = ("/q/health/group");
        groupRoute.setName(groupName);
        var groupPath = ("/health/group");
        groupRoute.setPath(groupPath);
        var groupHandler = new SmallRyeHealthGroupHandler();
        var frameworkRouter4 = (RuntimeValue) context.getValue("proxykey237");
        var groupType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(frameworkRouter4, groupRoute, groupHandler, groupType);
        // The wildcard path covers every group under "/health/group/". Its name ends in a slash
        // with no asterisk, unlike the path.
        var individualGroupRoute = new BasicRoute();
        var individualGroupName = ("/q/health/group/");
        individualGroupRoute.setName(individualGroupName);
        var individualGroupPath = ("/health/group/*");
        individualGroupRoute.setPath(individualGroupPath);
        var individualGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        var frameworkRouter5 = (RuntimeValue) context.getValue("proxykey237");
        var individualGroupType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(frameworkRouter5, individualGroupRoute, individualGroupHandler, individualGroupType);
        var wellnessRoute = new BasicRoute();
        var wellnessName = ("/q/health/well");
        wellnessRoute.setName(wellnessName);
        var wellnessPath = ("/health/well");
        wellnessRoute.setPath(wellnessPath);
        var wellnessHandler = new SmallRyeWellnessHandler();
        var frameworkRouter6 = (RuntimeValue) context.getValue("proxykey237");
        var wellnessType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(frameworkRouter6, wellnessRoute, wellnessHandler, wellnessType);
        var startupRoute = new BasicRoute();
        var startupName = ("/q/health/started");
        startupRoute.setName(startupName);
        var startupPath = ("/health/started");
        startupRoute.setPath(startupPath);
        var startupHandler = new SmallRyeStartupHandler();
        var frameworkRouter7 = (RuntimeValue) context.getValue("proxykey237");
        var startupType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(frameworkRouter7, startupRoute, startupHandler, startupType);
        // The next two routes go on the main router, not the framework router, so they are not
        // under "/q/". Both use the handler stored under "proxykey231" and the same order, 20500.
        var apiRoute = new BasicRoute();
        var apiOrder = 20500;
        apiRoute.setOrder(apiOrder);
        var apiPath = ("/api");
        apiRoute.setPath(apiPath);
        var mainRouter = (RuntimeValue) context.getValue("proxykey106");
        var apiHandler = (Handler) context.getValue("proxykey231");
        var apiType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(mainRouter, apiRoute, apiHandler, apiType);
        var apiWildcardRoute = new BasicRoute();
        var apiWildcardOrder = 20500;
        apiWildcardRoute.setOrder(apiWildcardOrder);
        var apiWildcardPath = ("/api/*");
        apiWildcardRoute.setPath(apiWildcardPath);
        var mainRouter2 = (RuntimeValue) context.getValue("proxykey106");
        var apiWildcardHandler = (Handler) context.getValue("proxykey231");
        var apiWildcardType = HandlerType.valueOf("NORMAL");
        recorder.addRoute(mainRouter2, apiWildcardRoute, apiWildcardHandler, apiWildcardType);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
