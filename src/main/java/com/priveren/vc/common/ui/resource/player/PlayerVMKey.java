package com.priveren.vc.common.ui.resource.player;

public final class PlayerVMKey {
  /**
   * The key under which the PlayerVM factory is registered.
   */
  public static String key() {
    // The key is derived from the class-name string, so renaming the class means updating that
    // string too.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PlayerVMClassName.name());
  }
}
