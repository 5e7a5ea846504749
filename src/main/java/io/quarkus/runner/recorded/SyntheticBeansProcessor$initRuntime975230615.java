/*
 * Turns values left in the StartupContext by earlier startup tasks into the functions behind
 * runtime-initialized synthetic beans, and registers them with ArcRecorder. For each source key,
 * deploy_0 wraps the stored value with createFunction and writes the result back under a new
 * "proxykey" key. It then reads those new keys again to build a map from synthetic bean identifier
 * to function and hands the map to initRuntimeSupplierBeans. Every source key must already be
 * present, so this task has to run after the tasks that put them. One example is "proxykey95", the
 * executor stored by ThreadPoolSetup; another is "proxykey67", the runtime info stored by
 * ValueRegistryProcessor.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext $startupContext) {
        // The step name is stored first, so the context reports this step while the functions and
        // beans below are being set up.
        $startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $args) {
        // One recorder both creates every function and receives the finished map, so all functions
        // come from the same instance that registers them.
        ArcRecorder recorder = new ArcRecorder();
        // The cast to Supplier picks the createFunction overload for suppliers at compile time. If
        // the stored value is of another, non-null type, the cast throws ClassCastException.
        Object function127 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey65"));
        $startupContext.putValue("proxykey127", function127);
        Object function129 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey67"));
        $startupContext.putValue("proxykey129", function129);
        Object function131 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey56"));
        $startupContext.putValue("proxykey131", function131);
        // This value is not cast: the executor that ThreadPoolSetup stores under "proxykey95" is
        // passed as a plain Object. This selects a different createFunction overload from the
        // Supplier and RuntimeValue entries, and its function backs the ScheduledExecutorService
        // bean.
        Object function133 = recorder.createFunction($startupContext.getValue("proxykey95"));
        $startupContext.putValue("proxykey133", function133);
        Object function134 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey80"));
        $startupContext.putValue("proxykey134", function134);
        // The RuntimeValue cast picks a third overload, which is also used for "proxykey106" and
        // "proxykey107".
        Object function135 = recorder.createFunction((RuntimeValue) $startupContext.getValue("proxykey46"));
        $startupContext.putValue("proxykey135", function135);
        Object function136 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey83"));
        $startupContext.putValue("proxykey136", function136);
        Object function137 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey85"));
        $startupContext.putValue("proxykey137", function137);
        Object function138 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey87"));
        $startupContext.putValue("proxykey138", function138);
        Object function139 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey89"));
        $startupContext.putValue("proxykey139", function139);
        Object function140 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey97"));
        $startupContext.putValue("proxykey140", function140);
        Object function141 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey39"));
        $startupContext.putValue("proxykey141", function141);
        Object function142 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey109"));
        $startupContext.putValue("proxykey142", function142);
        Object function143 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey102"));
        $startupContext.putValue("proxykey143", function143);
        Object function144 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey104"));
        $startupContext.putValue("proxykey144", function144);
        Object function145 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey103"));
        $startupContext.putValue("proxykey145", function145);
        // The functions from "proxykey106" and "proxykey107" end up under the two Router
        // identifiers: one for io_vertx_ext_web and one for io_vertx_mutiny_ext_web.
        Object function146 = recorder.createFunction((RuntimeValue) $startupContext.getValue("proxykey106"));
        $startupContext.putValue("proxykey146", function146);
        Object function147 = recorder.createFunction((RuntimeValue) $startupContext.getValue("proxykey107"));
        $startupContext.putValue("proxykey147", function147);
        // This source is read under the context's raw-command-line-args key rather than a
        // proxykey. Its function becomes the value for a java_lang_Object identifier.
        Object function148 = recorder.createFunction((Supplier) $startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        $startupContext.putValue("proxykey148", function148);
        Object function149 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey41"));
        $startupContext.putValue("proxykey149", function149);
        Object function150 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey117"));
        $startupContext.putValue("proxykey150", function150);
        Object function151 = recorder.createFunction((Supplier) $startupContext.getValue("proxykey123"));
        $startupContext.putValue("proxykey151", function151);
        // keyed by synthetic bean identifier
        HashMap beanFunctions = new HashMap();
        // Each function is read back from the context under the key it was just written to, rather
        // than taken from the local variable. For example, "proxykey104" is wrapped, stored as
        // "proxykey144", read back here and mapped to the first EventLoopGroup identifier.
        Object bean144 = $startupContext.getValue("proxykey144");
        // Each identifier is a type name with underscores in place of dots, followed by a suffix.
        // Five DebeziumConnectorRegistry entries and two EventLoopGroup entries share a prefix and
        // differ only in that suffix, so each remains a separate map key.
        beanFunctions.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", bean144);
        Object bean150 = $startupContext.getValue("proxykey150");
        beanFunctions.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", bean150);
        Object bean146 = $startupContext.getValue("proxykey146");
        beanFunctions.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", bean146);
        Object bean148 = $startupContext.getValue("proxykey148");
        // Both DebeziumConnectorRegistry and other repeated types rely on distinct keys, since a
        // duplicate identifier here would silently replace the earlier function in the HashMap.
        beanFunctions.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", bean148);
        Object bean127 = $startupContext.getValue("proxykey127");
        beanFunctions.put("io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854", bean127);
        Object bean131 = $startupContext.getValue("proxykey131");
        beanFunctions.put("io_quarkus_debezium_configuration_MultiEngineMongoDbDatasourceConfiguration_705ef0a1de72287c90876a81724b5ff56209c6f9", bean131);
        Object bean149 = $startupContext.getValue("proxykey149");
        beanFunctions.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", bean149);
        Object bean139 = $startupContext.getValue("proxykey139");
        beanFunctions.put("io_debezium_runtime_DebeziumConnectorRegistry_7d0d93bf6b3a9732f85d001d21f0f13cfeec05f6", bean139);
        Object bean151 = $startupContext.getValue("proxykey151");
        beanFunctions.put("io_quarkus_debezium_engine_capture_CapturingEventsInvoker_c2e590a4bf52032cc23a76f977f09beb952c674a", bean151);
        Object bean141 = $startupContext.getValue("proxykey141");
        beanFunctions.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", bean141);
        Object bean136 = $startupContext.getValue("proxykey136");
        beanFunctions.put("io_debezium_runtime_DebeziumConnectorRegistry_994d90c2c33e31996fb72731469d07d498e7449f", bean136);
        Object bean142 = $startupContext.getValue("proxykey142");
        beanFunctions.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", bean142);
        Object bean137 = $startupContext.getValue("proxykey137");
        beanFunctions.put("io_debezium_runtime_DebeziumConnectorRegistry_b8eacc5abeaa46e7133cebf4a6888f033d256eb3", bean137);
        Object bean145 = $startupContext.getValue("proxykey145");
        beanFunctions.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", bean145);
        Object bean133 = $startupContext.getValue("proxykey133");
        beanFunctions.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", bean133);
        Object bean140 = $startupContext.getValue("proxykey140");
        beanFunctions.put("io_debezium_runtime_DebeziumConnectorRegistry_9d9eed7cf7c8fcc8f2267b90ff228cb5439396d9", bean140);
        Object bean135 = $startupContext.getValue("proxykey135");
        beanFunctions.put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", bean135);
        Object bean129 = $startupContext.getValue("proxykey129");
        // The HttpServer bean takes its function from "proxykey129", which was made from the
        // runtime info that ValueRegistryProcessor stored under "proxykey67".
        beanFunctions.put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", bean129);
        Object bean134 = $startupContext.getValue("proxykey134");
        beanFunctions.put("io_quarkus_debezium_agroal_configuration_AgroalDatasourceConfiguration_6b55424b9b63667a91e0cd0157952a425853a3b2", bean134);
        Object bean147 = $startupContext.getValue("proxykey147");
        beanFunctions.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", bean147);
        Object bean143 = $startupContext.getValue("proxykey143");
        beanFunctions.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", bean143);
        Object bean138 = $startupContext.getValue("proxykey138");
        // Each of the 22 functions created above is placed in the map exactly once.
        beanFunctions.put("io_debezium_runtime_DebeziumConnectorRegistry_653907269e91d208745b9e1917f6304952490964", bean138);
        // The extra-values map is left empty, so this step passes the recorder no additional
        // values.
        HashMap extraValues = new HashMap();
        // Called last so the recorder receives the complete map; adding a bean after this call
        // would leave it unregistered by this step.
        recorder.initRuntimeSupplierBeans(beanFunctions, extraValues);
    }

    /**
     * Returns a fresh empty array each call; deploy_0 ignores its $args parameter.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
