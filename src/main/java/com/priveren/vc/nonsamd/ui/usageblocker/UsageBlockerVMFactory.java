/*
 * Builds a new UsageBlockerVM on every call, handing the configurator, user repository and main
 * coroutine dispatcher to its constructor in that order, without null checks.
 */
package com.priveren.vc.nonsamd.ui.usageblocker;

import com.priveren.vc.common.error.LC3UsageBlockerConfigurator;
import com.priveren.vc.nonsamd.repository.user.UserRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UsageBlockerVMFactory {
  public static UsageBlockerVM createUsageBlockerVM(LC3UsageBlockerConfigurator usageBlockerConfigurator, UserRepository userRepository, CoroutineDispatcher mainDispatcher) {
    return new UsageBlockerVM(usageBlockerConfigurator, userRepository, mainDispatcher);
  }
}
