package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * Stand-in for the REST layer's startup task. The REST layer's build step made these three handlers
 * from the application's REST resources; no REST resources are part of this code, so each handler
 * passes the request, or the failure, on to the next one. initializeRouter reads "proxykey231" and
 * finalizeRouter reads "proxykey232" and "proxykey240", so this step must run before both.
 */
public class RestStandInProcessor$setupEndpoints526325628 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RestStandInProcessor.setupEndpoints");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] meta) {
        // The handler of "/api" and "/api/*": no resource serves the request, so the router goes
        // on to its next route and, with none left, answers 404.
        Handler<RoutingContext> restHandler = RoutingContext::next;
        context.putValue("proxykey231", restHandler);
        // The failure filter: next() on a failed context hands the failure to the next failure
        // handler.
        Handler<RoutingContext> authFailureHandler = RoutingContext::next;
        context.putValue("proxykey232", authFailureHandler);
        // The filter at priority 199: no resource needs authentication, so the request goes on.
        Handler<RoutingContext> defaultAuthFailureHandler = RoutingContext::next;
        context.putValue("proxykey240", defaultAuthFailureHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
