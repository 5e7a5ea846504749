/*
 * Gives ArC the full qualifier set and bean list in one Components object. Two beans are plain
 * singletons whose instances are built right here. The rest are synthetic singletons whose
 * instances come from functions that ArcRecorder.syntheticBeanProviders holds under each bean's
 * identifier. A synthetic bean can therefore only be created once those functions are registered,
 * and only if the identifier here matches the one used there. SingletonBean carries each bean's
 * types, qualifiers and creation function.
 */
package io.quarkus.runner;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.value.registry.ValueRegistry;
import io.quarkus.vertx.http.HttpServer;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.virtual.threads.VirtualThreads;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.context.SmallRyeThreadContext;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.HealthGroup;
import io.smallrye.health.api.Wellness;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.Destroyed;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Decorated;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Intercepted;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.inject.Named;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.eclipse.microprofile.context.ThreadContext;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

/**
 * Hands ArC the program's beans. With no Quarkus build there are no generated bean classes, so the
 * container learns its qualifiers and beans from here (listed in META-INF/services).
 */
public class BeansProvider implements ComponentsProvider {
    /**
     * Builds new sets and lists on each call; only the qualifier set and the bean list carry
     * content.
     */
    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // The container refuses any qualifier not named here, the CDI built-ins included.
        var qualifiers = Set.of(Any.class.getName(), Default.class.getName(), Named.class.getName(),
                Initialized.class.getName(), Destroyed.class.getName(), BeforeDestroyed.class.getName(),
                Intercepted.class.getName(), Decorated.class.getName(), Liveness.class.getName(),
                Readiness.class.getName(), Startup.class.getName(), Wellness.class.getName(),
                HealthGroup.class.getName(), BossEventLoopGroup.class.getName(), MainEventLoopGroup.class.getName(),
                VirtualThreads.class.getName(), CommandLineArguments.class.getName());
        // The health handlers look the reporter up; it reads its own io.smallrye.health.* settings.
        var healthReporter = new SingletonBean<SmallRyeHealthReporter>("io_smallrye_health_SmallRyeHealthReporter",
                creationalContext -> new SmallRyeHealthReporter(), Set.of(), SmallRyeHealthReporter.class);
        // The managed executor's supplier looks the thread context up.
        var threadContext = new SingletonBean<SmallRyeThreadContext>("io_smallrye_context_SmallRyeThreadContext",
                creationalContext -> new SmallRyeContextPropagationProvider().getAllThreadContext(), Set.of(),
                SmallRyeThreadContext.class, ThreadContext.class);
        // The synthetic beans whose types are on the class path, under the identifiers that
        // SyntheticBeansProcessor registers their functions with.
        List<InjectableBean<?>> beans = List.of(healthReporter, threadContext,
                synthetic("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                        BossEventLoopGroup.Literal.INSTANCE, EventLoopGroup.class),
                synthetic("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                        MainEventLoopGroup.Literal.INSTANCE, EventLoopGroup.class),
                synthetic("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", null,
                        TlsConfigurationRegistry.class),
                synthetic("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", null, Router.class),
                synthetic("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", null,
                        io.vertx.mutiny.ext.web.Router.class),
                synthetic("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                        new AnnotationLiteral<CommandLineArguments>() {}, String[].class, Object.class),
                synthetic("io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854", null,
                        ValueRegistry.class),
                synthetic("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
                        VirtualThreads.Literal.INSTANCE, ExecutorService.class),
                synthetic("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", null,
                        ScheduledExecutorService.class, ExecutorService.class),
                synthetic("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                        null, BasicAuthenticationMechanism.class),
                synthetic("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", null,
                        SmallRyeManagedExecutor.class),
                synthetic("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", null,
                        HttpServer.class),
                synthetic("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", null, Vertx.class));
        // Every argument other than the bean list and the qualifier set is an empty list, set or
        // map, or a supplier of an empty list, so the container gets nothing else from this
        // provider.
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), qualifiers,
                Map.of());
    }

    // A bean whose instance is made by the function registered under its identifier (null: @Default).
    private static SingletonBean<Object> synthetic(String identifier, Annotation qualifier, Class<?>... types) {
        // The provider function is looked up when an instance is created, not when the bean is
        // defined, so beans can be listed before SyntheticBeansProcessor registers their
        // functions. With a qualifier, the set holds that qualifier plus @Any: MainEventLoopGroup
        // gives {MainEventLoopGroup, Any}. With null, the empty set makes SingletonBean fall back
        // to the default qualifiers.
        return new SingletonBean<>(identifier, creationalContext -> ArcRecorder.syntheticBeanProviders.get(identifier)
                .apply(new SyntheticCreationalContextImpl<>(creationalContext, Map.of(), Map.of())),
                qualifier == null ? Set.of() : Set.of(qualifier, Any.Literal.INSTANCE), types);
    }
}
