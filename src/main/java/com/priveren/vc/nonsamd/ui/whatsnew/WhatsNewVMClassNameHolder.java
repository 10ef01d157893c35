/*
 * Returns the fully qualified WhatsNewVM class name as a fixed string, which WhatsNewVMKeyProvider
 * reads.
 */
package com.priveren.vc.nonsamd.ui.whatsnew;

public final class WhatsNewVMClassNameHolder {
  public static String getWhatsNewVMClassName() {
    return "com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM";
  }
}
