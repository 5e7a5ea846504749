/*
 * Registers the synthetic beans that are initialized statically. deploy_0 wraps three values from
 * the StartupContext ("proxykey92", "proxykey72" and "proxykey112") with
 * ArcRecorder.createFunction and stores them under new keys. It then reads them back into a map
 * keyed by bean identifier for initStaticSupplierBeans. The three source keys must have been put
 * by earlier tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $args) {
        ArcRecorder recorder = new ArcRecorder();
        Object function128 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey92"));
        $startupContext.putValue("proxykey128", function128);
        Object function130 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey72"));
        $startupContext.putValue("proxykey130", function130);
        // The RuntimeValue cast selects a different createFunction overload from the two Supplier
        // entries. The result backs the bean with the java_lang_Object identifier.
        Object function132 = recorder.createFunction((RuntimeValue) $startupContext.getValue("proxykey112"));
        $startupContext.putValue("proxykey132", function132);
        // keyed by synthetic bean identifier
        HashMap beanFunctions = new HashMap();
        Object bean130 = $startupContext.getValue("proxykey130");
        beanFunctions.put("io_quarkus_mongodb_runtime_MongoClientSupport_fd4cc49417d49533edf4c6356ca483265120af22", bean130);
        Object bean132 = $startupContext.getValue("proxykey132");
        beanFunctions.put("java_lang_Object_25204435b0ee64bbb251581924d36f7be6de1024", bean132);
        Object bean128 = $startupContext.getValue("proxykey128");
        beanFunctions.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", bean128);
        HashMap extraValues = new HashMap();
        // The static entry point is used here, whereas the runtime task passes its map to
        // initRuntimeSupplierBeans. The extra-values map stays empty.
        recorder.initStaticSupplierBeans(beanFunctions, extraValues);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
