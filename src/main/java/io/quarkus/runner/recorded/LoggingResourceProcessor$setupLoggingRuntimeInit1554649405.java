/*
 * Builds the logging recorder from the log build-time, log runtime and console runtime mappings.
 * It then calls initializeLogging with empty discovered components, an empty category map, empty
 * lists and no banner, so the three config mappings are the only inputs that shape the setup.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Sets up console logging. The log manager holds every record back until this step runs, so it
 * runs first.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1554649405 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        // The two log mappings share the quarkus.log prefix, while the console mapping uses
        // quarkus.console; all three come from the config ApplicationImpl built.
        var logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        var logRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogRuntimeConfig.class, "quarkus.log");
        var consoleRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ConsoleRuntimeConfig.class, "quarkus.console");
        var recorder = new LoggingSetupRecorder(logBuildTimeConfig, new RuntimeValue<>(logRuntimeConfig),
                new RuntimeValue<>(consoleRuntimeConfig));
        // No extension adds handlers, formatters, filters or a banner.
        var noBanner = new RuntimeValue<Optional<Supplier<String>>>(Optional.empty());
        // Passes LaunchMode.NORMAL, the same launch mode VertxCoreProcessor.build hands to Vert.x.
        // The HashMap is a fresh, empty, mutable map on each call.
        recorder.initializeLogging(DiscoveredLogComponents.ofEmpty(), new HashMap<>(), false, null, List.of(),
                List.of(), List.of(), List.of(), List.of(), List.of(), noBanner, LaunchMode.NORMAL, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
