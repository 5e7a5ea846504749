/*
 * Creates the CORS handler from the run-time HTTP config and stores it under "proxykey169". The
 * finalizeRouter task wraps that handler in a filter with priority SecurityHandlerPriorities.CORS.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$cors1160642915 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        var httpConfiguration = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        var httpConfigurationValue = new RuntimeValue<VertxHttpConfig>(httpConfiguration);
        // CORSRecorder needs only the run-time HTTP mapping. VertxHttpRecorder, by contrast, also
        // takes build-time, management and shutdown config.
        var corsHandler = new CORSRecorder(httpConfigurationValue).corsHandler(null);
        context.putValue("proxykey169", corsHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
