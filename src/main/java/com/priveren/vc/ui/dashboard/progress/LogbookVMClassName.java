/*
 * Supplies LogbookVM's fully qualified class name, which LogbookVMMapKey returns as the map key.
 */
package com.priveren.vc.ui.dashboard.progress;

public final class LogbookVMClassName {
  public static String getLogbookVMClassName() {
    return "com.priveren.vc.ui.dashboard.progress.LogbookVM";
  }
}
