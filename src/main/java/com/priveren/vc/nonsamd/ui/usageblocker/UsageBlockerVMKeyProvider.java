package com.priveren.vc.nonsamd.ui.usageblocker;

public final class UsageBlockerVMKeyProvider implements vg.a_2 {
  public static String getUsageBlockerVMKey() {
    // The key is derived from the class name string, so renaming or moving UsageBlockerVM without
    // updating the holder changes the key.
    return gg.b_2.c(UsageBlockerVMClassNameHolder.getUsageBlockerVMClassName());
  }
}
