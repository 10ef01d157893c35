package com.priveren.vc.nonsamd.ui.usageblocker;

public final class UsageBlockerVMKeyProvider implements javax.inject.Provider {
  public static String getUsageBlockerVMKey() {
    // The key is derived from the class name string, so renaming or moving UsageBlockerVM without
    // updating the holder changes the key.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UsageBlockerVMClassNameHolder.getUsageBlockerVMClassName());
  }
}
