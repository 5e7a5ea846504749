/*
 * Sets up static-resource serving for the HTTP layer when the application starts. deploy_0 reads
 * the build-time and runtime "quarkus.http" config mappings from the SmallRyeConfig and gives both
 * to a StaticResourcesRecorder. It then passes the recorder a fixed set of resource paths and
 * stores what start returns in the shared StartupContext under "proxykey164", where later tasks
 * can read it. deploy records the step name and then calls deploy_0 with an empty argument array.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;

import org.eclipse.microprofile.config.ConfigProvider;

public class StaticResourcesProcessor$runtimeInit1742689569 implements StartupTask {
    @Override
    public void deploy(StartupContext $startupContext) {
        // The step name is set before any work, so the context already carries it while deploy_0
        // runs.
        $startupContext.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $args) {
        // Both mappings use the same "quarkus.http" prefix. Only the runtime mapping is wrapped in
        // a RuntimeValue, because that is the form the recorder constructor takes it in.
        VertxHttpBuildTimeConfig buildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        VertxHttpConfig httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        StaticResourcesRecorder recorder = new StaticResourcesRecorder(buildTimeConfig, httpConfigValue);
        // A HashSet is used, so the order of the adds carries no meaning and a path added twice is
        // kept once. The entries mix binary files with "files" and "sha256" entries for each
        // operating system and architecture pair.
        HashSet staticResources = new HashSet();
        staticResources.add("/engine/libtruffleattach/darwin/amd64/bin/libtruffleattach.dylib");
        staticResources.add("/engine/libtruffleattach/linux/amd64/bin/libtruffleattach.so");
        staticResources.add("/engine/libtruffleattach/linux/amd64/files");
        staticResources.add("/engine/libtruffleattach/windows/amd64/bin/truffleattach.dll");
        staticResources.add("/engine/libtruffleattach/windows/amd64/files");
        staticResources.add("/engine/libtruffleattach/linux/aarch64/sha256");
        staticResources.add("/engine/libtruffleattach/darwin/aarch64/bin/libtruffleattach.dylib");
        staticResources.add("/engine/libtruffleattach/darwin/amd64/sha256");
        staticResources.add("/engine/libtruffleattach/linux/aarch64/files");
        staticResources.add("/engine/libtruffleattach/darwin/aarch64/files");
        staticResources.add("/engine/libtruffleattach/darwin/aarch64/sha256");
        staticResources.add("/engine/libtruffleattach/darwin/amd64/files");
        staticResources.add("/engine/libtruffleattach/linux/amd64/sha256");
        staticResources.add("/engine/libtruffleattach/windows/amd64/sha256");
        staticResources.add("/engine/libtruffleattach/linux/aarch64/bin/libtruffleattach.so");
        Object started = recorder.start(staticResources);
        // The key is the only link to consumers of this result, so renaming it means changing
        // every task that reads "proxykey164".
        $startupContext.putValue("proxykey164", started);
    }

    /**
     * Builds a new empty array on each call; deploy_0 receives it as $args but never reads it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
