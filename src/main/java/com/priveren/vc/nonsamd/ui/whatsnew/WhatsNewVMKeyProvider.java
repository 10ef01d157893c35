/*
 * Returns the WhatsNewVM class name from WhatsNewVMClassNameHolder after passing it through
 * Dagger's checkNotNullFromProvides, which throws on null.
 */
package com.priveren.vc.nonsamd.ui.whatsnew;

public final class WhatsNewVMKeyProvider {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WhatsNewVMClassNameHolder.getWhatsNewVMClassName());
  }
}
