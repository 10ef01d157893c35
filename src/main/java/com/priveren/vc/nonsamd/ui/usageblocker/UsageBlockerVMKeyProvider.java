/*
 * Returns the UsageBlockerVM class name from UsageBlockerVMClassNameHolder after passing it
 * through Dagger's checkNotNullFromProvides, which throws on null.
 */
package com.priveren.vc.nonsamd.ui.usageblocker;

public final class UsageBlockerVMKeyProvider {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UsageBlockerVMClassNameHolder.getUsageBlockerVMClassName());
  }
}
