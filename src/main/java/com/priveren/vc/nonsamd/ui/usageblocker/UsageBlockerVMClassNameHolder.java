/*
 * Returns the fully qualified UsageBlockerVM class name as a fixed string, which
 * UsageBlockerVMKeyProvider reads.
 */
package com.priveren.vc.nonsamd.ui.usageblocker;

public final class UsageBlockerVMClassNameHolder {
  public static String getUsageBlockerVMClassName() {
    return "com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM";
  }
}
