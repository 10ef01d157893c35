/*
 * Builds a fresh WhatsNewVM on every call with its no-argument constructor.
 */
package com.priveren.vc.nonsamd.ui.whatsnew;

public final class WhatsNewVMFactory {
  public static WhatsNewVM createWhatsNewVM() {
    return new WhatsNewVM();
  }
}
