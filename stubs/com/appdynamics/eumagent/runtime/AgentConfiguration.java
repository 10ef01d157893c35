/*
 * Stand-in for AppDynamics' AgentConfiguration (com.appdynamics:appdynamics-runtime is not served here): the builder
 * the app starts the agent with (AppDynamicsInitializer). The monitoring agent is not here, so its options (the
 * application context and the app key) are taken and not used.
 */
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public final class AgentConfiguration {
    private AgentConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder withContext(Context context) {
            return this;
        }

        public Builder withAppKey(String appKey) {
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration();
        }
    }
}
