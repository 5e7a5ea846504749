/*
 * Wraps the registry that ApplicationImpl.doStart stored under
 * io.quarkus.value.registry.ValueRegistry in a RuntimeValue. It then stores the supplier the
 * recorder returns for it in the startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ValueRegistryRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Publishes the supplier of the application's ValueRegistry under proxykey65, which
 * SyntheticBeansProcessor.initRuntime reads.
 */
public class ValueRegistryProcessor$valueRegistry630889500 implements StartupTask {
    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("ValueRegistryProcessor.valueRegistry");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $args) {
        // Present only because doStart stores it before running any step. With raw types, nothing
        // checks this value's type here.
        Object valueRegistry = $startupContext.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);
        ValueRegistryRecorder recorder = new ValueRegistryRecorder(valueRegistryValue);
        Object valueRegistrySupplier = recorder.valueRegistry();
        $startupContext.putValue("proxykey65", valueRegistrySupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
