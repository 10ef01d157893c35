/*
 * Builds a new SecurityVM on each call from a SecurityConfig and a coroutine dispatcher, passed
 * through unchanged.
 */
package com.priveren.vc.nonsamd.ui.profile.security;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class SecurityVMFactory {
  public static SecurityVM create(SecurityConfig securityConfig, CoroutineDispatcher dispatcher) {
    return new SecurityVM(securityConfig, dispatcher);
  }
}
