package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Vertx;

import java.util.HashSet;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Validates the configured TLS certificates and stores the supplier of the TLS configuration
 * registry under "proxykey117", which SyntheticBeansProcessor.initRuntime reads. The certificates
 * are loaded with the Vert.x of "proxykey102", which must be set first.
 */
public class TlsRegistryProcessor$initializeCertificate2089001421 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("TlsRegistryProcessor.initializeCertificate");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        var tlsConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(TlsConfig.class, "quarkus.tls");
        var recorder = new CertificateRecorder(new RuntimeValue<>(tlsConfig));
        var vertx = (Vertx) ((Supplier) context.getValue("proxykey102")).get();
        var shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // No key store or trust store provider beans name a configuration of their own.
        recorder.validateCertificates(new HashSet<>(), new RuntimeValue<>(vertx), shutdownContext);
        var registrySupplier = recorder.getSupplier();
        context.putValue("proxykey117", registrySupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
