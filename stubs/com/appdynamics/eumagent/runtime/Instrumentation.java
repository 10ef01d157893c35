/*
 * Stand-in for AppDynamics' Instrumentation (com.appdynamics:appdynamics-runtime is not served here). start() records
 * the configuration the agent was started with; the monitoring agent itself is not here, so nothing is reported.
 */
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {
    private static volatile AgentConfiguration started;

    private Instrumentation() {
    }

    public static void start(AgentConfiguration configuration) {
        started = configuration;
    }

    public static boolean isStarted() {
        return started != null;
    }
}
