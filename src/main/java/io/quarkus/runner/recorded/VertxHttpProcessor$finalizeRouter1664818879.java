/*
 * Completes the routing that earlier startup tasks set up and hands it all to
 * VertxHttpRecorder.finalizeRouter. It reads the main router ("proxykey106") and the Mutiny router
 * ("proxykey107") stored by preinitializeRouter, and the framework router ("proxykey237") stored
 * by initializeRouter. It also reads the body handler ("proxykey60") and the CORS handler
 * ("proxykey169"), so all those tasks must run before this one. It then mounts the framework
 * router under "/q/", builds three filters, and passes the routers, filters, handlers, config and
 * executor in a single call.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.SecurityHandlerPriorities;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        // The graceful shutdown filter is stored under "proxykey242" and read back from that key
        // for the finalizeRouter call, so both the context and the call refer to the filter
        // created here.
        var gracefulShutdownFilter = recorder.createGracefulShutdownHandler();
        context.putValue("proxykey242", gracefulShutdownFilter);
        var mainRouter = (RuntimeValue) context.getValue("proxykey106");
        var frameworkRouter = (RuntimeValue) context.getValue("proxykey237");
        // This root is passed to both mountFrameworkRouter and finalizeRouter. The route names in
        // initializeRouter, such as "/q/health", carry this prefix on top of relative paths like
        // "/health", so changing the root here alone puts them out of step.
        var frameworkRootPath = "/q/";
        recorder.mountFrameworkRouter(mainRouter, frameworkRouter, frameworkRootPath);
        // The capacity of 3 matches the three filters added below. Each is a Filters.SimpleFilter
        // holding a handler from the context, a failure-handler flag and a priority.
        var filters = new ArrayList(3);
        var corsFilter = new Filters.SimpleFilter();
        corsFilter.setFailureHandler(false);
        var corsHandler = (Handler) context.getValue("proxykey169");
        corsFilter.setHandler(corsHandler);
        corsFilter.setPriority(SecurityHandlerPriorities.CORS);
        filters.add(corsFilter);
        var failureFilter = new Filters.SimpleFilter();
        // Only this second filter is flagged as a failure handler; the CORS filter and the third
        // filter are not.
        failureFilter.setFailureHandler(true);
        var failureHandler = (Handler) context.getValue("proxykey232");
        failureFilter.setHandler(failureHandler);
        failureFilter.setPriority(SecurityHandlerPriorities.AUTH_FAILURE_HANDLER);
        filters.add(failureFilter);
        var thirdFilter = new Filters.SimpleFilter();
        thirdFilter.setFailureHandler(false);
        var thirdHandler = (Handler) context.getValue("proxykey240");
        thirdFilter.setHandler(thirdHandler);
        // The priority 199 is a literal, unlike the SecurityHandlerPriorities constants used by
        // the other two filters.
        thirdFilter.setPriority(199);
        filters.add(thirdFilter);
        // The management interface filter and error page action lists and the supplier array all go
        // in empty.
        var managementInterfaceFilters = new ArrayList();
        // The live-reload and log build-time mappings are read only to pass them to
        // finalizeRouter.
        var liveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // The same empty Optional is passed for two different arguments
        Optional emptyOptional = Optional.empty();
        var booleanSuppliers = new BooleanSupplier[0];
        var logConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        var errorPageActions = new ArrayList();
        var defaultRouteHandler = (Consumer) context.getValue("proxykey164");
        var vertxSupplier = (Supplier) context.getValue("proxykey102");
        var mutinyRouter = (RuntimeValue) context.getValue("proxykey107");
        // The launch mode is fixed to NORMAL rather than read from config, the same as in the
        // openSocket task.
        var launchMode = LaunchMode.NORMAL;
        var bodyHandler = (Handler) context.getValue("proxykey60");
        var gracefulShutdownHandler = (GracefulShutdownFilter) context.getValue("proxykey242");
        var executor = (Executor) context.getValue("proxykey95");
        // The arguments are positional, 22 in all. emptyOptional fills the 6th and 22nd slots,
        // null fills the 10th, 19th and 20th, and "/" and frameworkRootPath are the 11th and 12th.
        // Any change to the parameters of VertxHttpRecorder.finalizeRouter means rechecking every
        // position.
        recorder.finalizeRouter(defaultRouteHandler, filters, managementInterfaceFilters, vertxSupplier, liveReloadConfig,
                emptyOptional, mainRouter, mutinyRouter, frameworkRouter, null, "/", frameworkRootPath, launchMode,
                booleanSuppliers, bodyHandler, gracefulShutdownHandler, executor, logConfig, null, null,
                errorPageActions, emptyOptional);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
