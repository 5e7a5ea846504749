/*
 * Turns a creation function into an ArC bean of Singleton scope. The container asks the bean for
 * its types, qualifiers and scope. get passes the call to the active singleton context, which
 * calls create, and so the function, only when it holds no instance yet.
 */
package io.quarkus.runner;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Qualifiers;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Function;

/**
 * A singleton bean of the given types and qualifiers (@Default when none are given). The singleton
 * context creates its one instance with the given function on the first lookup.
 */
final class SingletonBean<T> implements InjectableBean<T> {
    private final String identifier;
    private final Function<CreationalContext<T>, T> creator;
    private final Set<Annotation> qualifiers;
    private final Class<?>[] types;

    SingletonBean(String identifier, Function<CreationalContext<T>, T> creator, Set<Annotation> qualifiers,
            Class<?>... types) {
        this.identifier = identifier;
        this.creator = creator;
        // An empty set stands for the default qualifiers, so callers pass Set.of() instead of
        // spelling out @Default and @Any.
        this.qualifiers = qualifiers.isEmpty() ? Qualifiers.DEFAULT_QUALIFIERS : qualifiers;
        // Stored as given. The first type doubles as the bean class, so at least one type must be
        // passed.
        this.types = types;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Set<Type> getTypes() {
        return Set.of(types);
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        // For the command-line bean, the types are {String[], Object}, so the bean class is
        // String[].
        return types[0];
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return creator.apply(creationalContext);
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }
}
