package com.priveren.vc.nonsamd.ui.whatsnew;

public final class WhatsNewVMKeyProvider implements vg.a_2 {
  public static String getWhatsNewVMKey() {
    // The key is derived from the class name string, so renaming or moving WhatsNewVM without
    // updating the holder changes the key.
    return gg.b_2.c(WhatsNewVMClassNameHolder.getWhatsNewVMClassName());
  }
}
