/*
 * Reads the HTTP build-time and runtime mappings, builds the security recorder from them, and puts
 * the supplier it returns into the startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stores the supplier of the basic authentication mechanism under "proxykey39", which
 * SyntheticBeansProcessor.initRuntime reads.
 */
public class HttpSecurityProcessor$basicAuthenticationMechanism423858615 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.basicAuthenticationMechanism");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        // Both mappings share the quarkus.http prefix, and both must be among those registered
        // when ApplicationImpl built the config.
        var httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        var httpConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        // Only the runtime config is wrapped in a RuntimeValue; the build-time mapping is passed
        // directly.
        var recorder = new HttpSecurityRecorder(new RuntimeValue<>(httpConfiguration), httpBuildTimeConfig);
        var basicAuthenticationMechanism = recorder.basicAuthenticationMechanismBean();
        // The key string must match the one initRuntime reads for the BasicAuthenticationMechanism
        // bean.
        context.putValue("proxykey39", basicAuthenticationMechanism);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
