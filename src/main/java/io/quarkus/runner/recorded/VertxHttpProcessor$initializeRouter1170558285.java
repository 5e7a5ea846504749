/*
 * Creates the framework router, registers seven SmallRyeHealth handlers on it, and adds two API
 * routes to the main router. The framework router is stored under "proxykey237" for
 * finalizeRouter, which mounts it on the main router at "/q/". The main router is read from
 * "proxykey106", so preinitializeRouter must have stored it before this task runs. Every route
 * uses HandlerType.NORMAL and gets a new handler instance.
 */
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

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        // The config lookups and recorder setup repeat those of the other VertxHttpRecorder tasks;
        // each task builds its own recorder instance.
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
        // This is the same recorder method preinitializeRouter calls to make the main router, but
        // here the result becomes the framework router.
        var frameworkRouterValue = recorder.initializeRouter(vertxSupplier);
        // The stored value is the same object the health routes are added to below, so
        // finalizeRouter sees all of those routes under "proxykey237".
        context.putValue("proxykey237", frameworkRouterValue);
        var healthRoute = new BasicRoute();
        // Each name is the full path with the "/q/" prefix, while setPath gets the path relative
        // to the framework router. For example, the name "/q/health" pairs with the path
        // "/health".
        healthRoute.setName("/q/health");
        healthRoute.setPath("/health");
        var healthHandler = new SmallRyeHealthHandler();
        recorder.addRoute(frameworkRouterValue, healthRoute, healthHandler, HandlerType.NORMAL);
        var livenessRoute = new BasicRoute();
        livenessRoute.setName("/q/health/live");
        livenessRoute.setPath("/health/live");
        var livenessHandler = new SmallRyeLivenessHandler();
        recorder.addRoute(frameworkRouterValue, livenessRoute, livenessHandler, HandlerType.NORMAL);
        var readinessRoute = new BasicRoute();
        readinessRoute.setName("/q/health/ready");
        readinessRoute.setPath("/health/ready");
        var readinessHandler = new SmallRyeReadinessHandler();
        recorder.addRoute(frameworkRouterValue, readinessRoute, readinessHandler, HandlerType.NORMAL);
        var groupRoute = new BasicRoute();
        groupRoute.setName("/q/health/group");
        groupRoute.setPath("/health/group");
        var groupHandler = new SmallRyeHealthGroupHandler();
        recorder.addRoute(frameworkRouterValue, groupRoute, groupHandler, HandlerType.NORMAL);
        var individualGroupRoute = new BasicRoute();
        individualGroupRoute.setName("/q/health/group/");
        // The group route above serves "/health/group" itself, while this wildcard path takes
        // anything below it, such as "/health/group/db". Its name keeps the trailing slash but
        // drops the asterisk.
        individualGroupRoute.setPath("/health/group/*");
        var individualGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        recorder.addRoute(frameworkRouterValue, individualGroupRoute, individualGroupHandler, HandlerType.NORMAL);
        var wellnessRoute = new BasicRoute();
        wellnessRoute.setName("/q/health/well");
        wellnessRoute.setPath("/health/well");
        var wellnessHandler = new SmallRyeWellnessHandler();
        recorder.addRoute(frameworkRouterValue, wellnessRoute, wellnessHandler, HandlerType.NORMAL);
        var startupRoute = new BasicRoute();
        startupRoute.setName("/q/health/started");
        startupRoute.setPath("/health/started");
        var startupHandler = new SmallRyeStartupHandler();
        recorder.addRoute(frameworkRouterValue, startupRoute, startupHandler, HandlerType.NORMAL);
        // These two routes go on the main router, not the framework router, so they are not under
        // the "/q/" prefix.
        var apiRoute = new BasicRoute();
        // Both API routes get order 20500; none of the health routes set an order.
        var apiOrder = 20500;
        apiRoute.setOrder(apiOrder);
        apiRoute.setPath("/api");
        var mainRouter = (RuntimeValue) context.getValue("proxykey106");
        // One handler from the context serves both API routes. For example, "/api" matches the
        // first route and "/api/users" matches the wildcard route.
        var apiHandler = (Handler) context.getValue("proxykey231");
        recorder.addRoute(mainRouter, apiRoute, apiHandler, HandlerType.NORMAL);
        var apiWildcardRoute = new BasicRoute();
        var apiWildcardOrder = 20500;
        apiWildcardRoute.setOrder(apiWildcardOrder);
        apiWildcardRoute.setPath("/api/*");
        recorder.addRoute(mainRouter, apiWildcardRoute, apiHandler, HandlerType.NORMAL);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
