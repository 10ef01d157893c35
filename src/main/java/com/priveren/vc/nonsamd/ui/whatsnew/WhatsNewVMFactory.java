package com.priveren.vc.nonsamd.ui.whatsnew;

/**
 * Builds a WhatsNewVM, which takes no dependencies.
 */
public final class WhatsNewVMFactory implements vg.a_2 {
  public static WhatsNewVM createWhatsNewVM() {
    return new WhatsNewVM();
  }
}
