/*
 * Yields the SettingsMenuItemVM class name as a key, null-checked by Dagger's Preconditions.
 */
package com.priveren.vc.common.ui.dashboard.settings;

public final class SettingsMenuItemVMKey {
  public static String key() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingsMenuItemVMClassName.name());
  }
}
