/*
 * Stand-in for AppDynamics' AgentConfiguration (com.appdynamics:appdynamics-runtime is not served here): the builder
 * options the app sets (application context and app key), kept for Instrumentation.start.
 */
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public final class AgentConfiguration {
    final Context context;
    final String appKey;

    private AgentConfiguration(Builder builder) {
        this.context = builder.context;
        this.appKey = builder.appKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private String appKey;

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AgentConfiguration build() {
            if (context == null || appKey == null) {
                throw new IllegalArgumentException("AgentConfiguration needs a context and an app key");
            }
            return new AgentConfiguration(this);
        }
    }
}
