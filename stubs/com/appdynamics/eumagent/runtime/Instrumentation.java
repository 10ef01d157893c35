/*
 * Stand-in for AppDynamics' Instrumentation (com.appdynamics:appdynamics-runtime is not served here): the agent's
 * start. The monitoring agent itself is not here, so starting it does nothing and nothing is reported.
 */
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {
    private Instrumentation() {
    }

    public static void start(AgentConfiguration configuration) {
    }
}
