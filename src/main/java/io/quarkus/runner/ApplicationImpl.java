/*
 * Boots the http-service application. The static initializer registers the configuration mappings,
 * creates the single StartupContext and runs the one static-init step. doStart then runs the
 * runtime steps in array order. Each step reads values that earlier steps stored in the shared
 * context under string keys, and stores its own results there. doStop closes that same context.
 * The array order is what satisfies these key dependencies, so a step moved ahead of the step that
 * stores a key it reads would run before its input exists.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runner.recorded.ArcProcessor$initializeContainer647015011;
import io.quarkus.runner.recorded.HttpSecurityProcessor$basicAuthenticationMechanism423858615;
import io.quarkus.runner.recorded.LoggingResourceProcessor$setupLoggingRuntimeInit1554649405;
import io.quarkus.runner.recorded.RestStandInProcessor$setupEndpoints526325628;
import io.quarkus.runner.recorded.SmallRyeContextPropagationProcessor$build1502909918;
import io.quarkus.runner.recorded.StaticResourcesProcessor$runtimeInit1742689569;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.runner.recorded.TlsRegistryProcessor$initializeCertificate2089001421;
import io.quarkus.runner.recorded.ValueRegistryProcessor$runtimeInfo1469417849;
import io.quarkus.runner.recorded.ValueRegistryProcessor$valueRegistry630889500;
import io.quarkus.runner.recorded.VertxCoreProcessor$bossEventLoopGroup384979696;
import io.quarkus.runner.recorded.VertxCoreProcessor$build686543788;
import io.quarkus.runner.recorded.VertxCoreProcessor$calculateEventLoopThreads1547783377;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxThreadFactory1726315113;
import io.quarkus.runner.recorded.VertxCoreProcessor$executionContextHandler1538142831;
import io.quarkus.runner.recorded.VertxCoreProcessor$mainEventLoopGroup1628209756;
import io.quarkus.runner.recorded.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.runner.recorded.VertxHttpProcessor$cors1160642915;
import io.quarkus.runner.recorded.VertxHttpProcessor$finalizeRouter1664818879;
import io.quarkus.runner.recorded.VertxHttpProcessor$initializeRouter1170558285;
import io.quarkus.runner.recorded.VertxHttpProcessor$openSocket1873327713;
import io.quarkus.runner.recorded.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.runner.recorded.VirtualThreadsProcessor$setup657320963;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.ValueRegistryImpl.ConfigRuntimeSource;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.HttpServerRuntimeInfoProvider;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.virtual.threads.VirtualThreadsConfig;

/**
 * The application Quarkus starts (Application.APP_CLASS_NAME). Static init builds the configuration
 * and the StartupContext and runs the static-init task; doStart runs the runtime tasks in the order
 * their keys need, and doStop closes the context, which shuts the server, Vert.x and the executor
 * down.
 */
public class ApplicationImpl extends Application {
    /**
     * Created once per class load and shared by static init, doStart and doStop, so every step in
     * a run sees the same stored values.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Starts the clock that Timing.printStartupTime reports at the end of doStart.
        Timing.staticInitStarted(false);
        // The steps fetch their mappings with getConfigMapping on the config built here, so any
        // mapping class a step reads must appear in this list.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder()
                .withMapping(ThreadPoolConfig.class)
                .withMapping(ShutdownConfig.class)
                .withMapping(LiveReloadConfig.class)
                .withMapping(LogBuildTimeConfig.class)
                .withMapping(LogRuntimeConfig.class)
                .withMapping(ConsoleRuntimeConfig.class)
                .withMapping(VertxConfiguration.class)
                .withMapping(VertxHttpBuildTimeConfig.class)
                .withMapping(VertxHttpConfig.class)
                .withMapping(ManagementInterfaceBuildTimeConfig.class)
                .withMapping(ManagementConfig.class)
                .withMapping(TlsConfig.class)
                .withMapping(VirtualThreadsConfig.class)
                .build());
        // Created in the static initializer rather than in doStart, so the static-init step below
        // and the runtime steps share one context.
        STARTUP_CONTEXT = new StartupContext();
        // The only step run at class initialization; every other step waits for doStart.
        new SyntheticBeansProcessor$initStatic1190120725().deploy(STARTUP_CONTEXT);
    }

    /**
     * Quarkus creates this class by name, so it needs this public no-argument constructor.
     */
    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Stored before any step runs, so steps that read the command-line arguments find them.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // ValueRegistryProcessor.valueRegistry reads the registry under this exact key, so the two
        // strings must match.
        STARTUP_CONTEXT.putValue("io.quarkus.value.registry.ValueRegistry", getValueRegistry());
        // Registers the HTTP server's runtime info in the same registry before the first step
        // runs.
        new HttpServerRuntimeInfoProvider().register(getValueRegistry(), ConfigRuntimeSource.runtimeSource());
        // The order carries the key dependencies. Logging comes first. The container comes before
        // the HTTP steps. createExecutor (proxykey95) precedes build and context propagation.
        // build (proxykey102) precedes the boss group and TLS. The value registry, TLS, security,
        // boss group and managed executor suppliers are all stored before initRuntime reads them.
        // openSocket comes last, after the router is finalized and proxykey53 is set.
        StartupTask[] tasks = {
                new LoggingResourceProcessor$setupLoggingRuntimeInit1554649405(),
                new ArcProcessor$initializeContainer647015011(),
                new VertxCoreProcessor$createVertxThreadFactory1726315113(),
                new VertxCoreProcessor$executionContextHandler1538142831(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build686543788(),
                new VertxCoreProcessor$calculateEventLoopThreads1547783377(),
                new VertxCoreProcessor$mainEventLoopGroup1628209756(),
                new VertxCoreProcessor$bossEventLoopGroup384979696(),
                new ValueRegistryProcessor$valueRegistry630889500(),
                new ValueRegistryProcessor$runtimeInfo1469417849(),
                new TlsRegistryProcessor$initializeCertificate2089001421(),
                new HttpSecurityProcessor$basicAuthenticationMechanism423858615(),
                new SmallRyeContextPropagationProcessor$build1502909918(),
                new VirtualThreadsProcessor$setup657320963(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new StaticResourcesProcessor$runtimeInit1742689569(),
                new VertxHttpProcessor$cors1160642915(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new RestStandInProcessor$setupEndpoints526325628(),
                new VertxHttpProcessor$initializeRouter1170558285(),
                new VertxHttpProcessor$finalizeRouter1664818879(),
                new VertxHttpProcessor$openSocket1873327713(),
        };
        // Steps run one after another on this thread. An exception from any deploy leaves the
        // loop, so the steps after it never run.
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
        // Prints the time elapsed since staticInitStarted, using the name from getName, the
        // version and feature list as written, and the active profiles.
        Timing.printStartupTime(getName(), null, "3.33.2", "cdi, smallrye-health, vertx", ConfigUtils.getProfiles(),
                false, false);
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // The name shown in the startup line printed by doStart.
        return "http-service";
    }
}
