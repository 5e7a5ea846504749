package io.quarkus.runner;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.HealthGroup;
import io.smallrye.health.api.Wellness;

import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.Destroyed;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Decorated;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Intercepted;
import jakarta.inject.Named;

import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands ArC the program's beans. With no Quarkus build there are no generated bean classes, so the
 * container learns its qualifiers and beans from here (listed in META-INF/services).
 */
public class BeansProvider implements ComponentsProvider {
    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // The container refuses any qualifier not named here, the CDI built-ins included.
        var qualifiers = Set.of(Any.class.getName(), Default.class.getName(), Named.class.getName(),
                Initialized.class.getName(), Destroyed.class.getName(), BeforeDestroyed.class.getName(),
                Intercepted.class.getName(), Decorated.class.getName(), Liveness.class.getName(),
                Readiness.class.getName(), Startup.class.getName(), Wellness.class.getName(),
                HealthGroup.class.getName());
        // The health handlers look the reporter up; it reads its own io.smallrye.health.* settings.
        var healthReporter = new SingletonBean<SmallRyeHealthReporter>("io_smallrye_health_SmallRyeHealthReporter",
                creationalContext -> new SmallRyeHealthReporter(), Set.of(), SmallRyeHealthReporter.class);
        return new Components(List.of(healthReporter), List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(),
                qualifiers, Map.of());
    }
}
