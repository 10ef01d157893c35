/*
 * Returns the fully qualified PlayerVM class name as a fixed string.
 */
package com.priveren.vc.common.ui.resource.player;

public final class PlayerVMClassName {
  public static String name() {
    return "com.priveren.vc.common.ui.resource.player.PlayerVM";
  }
}
