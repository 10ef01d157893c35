/*
 * Tracks an injector's current and previous state and decides whether a requested state change is
 * accepted. moveTo applies special rules for the first move, Unknown, Connected and Shutdown,
 * otherwise checks a fixed transition set, and records both states only on acceptance.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState.*

import java.io.Serializable

import kotlin.Pair

internal open class LAIInjectorStateMachine : Serializable {

    private var currentState: LAIInjectorState? = null
    private var previousState: LAIInjectorState? = null
    /**
     * Consulted only when the current state is not null, Unknown, Connected or Shutdown.
     */
    private val allowedTransitions: Set<Pair<LAIInjectorState, LAIInjectorState>> = setOf(
        Initializing to PreInjection,
        Initializing to InjectionComplete,
        Initializing to DeviceError,
        PreInjection to Injecting,
        PreInjection to InjectionError,
        PreInjection to DeviceError,
        Injecting to InjectionComplete,
        Injecting to InjectionError,
        Injecting to DeviceError,
        InjectionComplete to Connected,
        InjectionError to Connected,
        DeviceError to Connected,
        Connected to InjectionComplete,
        Connected to InjectionError,
        Connected to DeviceError,
        Connected to Shutdown
    )

    /**
     * While true, Connected may move to any different state; while false, only to Shutdown.
     */
    var isConnectedDataReceived = false

    fun moveTo(newState: LAIInjectorState): Boolean {
        val didMoveTo = when {
            // The first call, and any call from Unknown, is accepted whatever the target.
            currentState == null -> true
            currentState == Unknown -> true
            else -> {
                // A move to the same state is rejected, e.g. Injecting to Injecting returns false.
                currentState != newState && when (currentState) {
                    Connected -> newState == Shutdown || isConnectedDataReceived
                    // Shutdown is terminal: no later call leaves it.
                    Shutdown -> false
                    else -> {
                        // Any other transition is accepted only if it is in the allowed set
                        val transition = currentState to newState
                        allowedTransitions.contains(transition)
                    }
                }
            }
        }
        if (didMoveTo) {
            // On rejection neither field changes, so previousState holds the state before the last
            // accepted move.
            previousState = currentState
            currentState = newState
        }
        return didMoveTo
    }

    fun isShutdown(): Boolean {
        return currentState == Shutdown
    }

}
