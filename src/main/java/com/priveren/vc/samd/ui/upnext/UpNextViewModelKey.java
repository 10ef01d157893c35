/*
 * Provides the view-model class name as a key; checkNotNullFromProvides throws instead of
 * returning null.
 */
package com.priveren.vc.samd.ui.upnext;

public final class UpNextViewModelKey {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UpNextViewModelClassName.getViewModelClassName());
  }
}
