/*
 * Starts the AppDynamics agent when initAgent is called, configured with the application context
 * and an app key read from string resources.
 */
package com.priveren.vc.common.manager

import android.content.Context
import com.appdynamics.eumagent.runtime.AgentConfiguration
import com.appdynamics.eumagent.runtime.Instrumentation
import com.priveren.lillytogether.R

/**
 * Starts the AppDynamics monitoring agent for the app; the app key is a setting
 * (res/values/strings_c4.xml).
 */
class AppDynamicsInitializer(private val context: Context) {

    fun initAgent() {
        // Falls back to the given context when applicationContext is null.
        Instrumentation.start(
            AgentConfiguration.builder()
                .withContext(context.applicationContext ?: context)
                .withAppKey(context.getString(R.string.appdynamics_app_key))
                .build()
        )
    }
}
