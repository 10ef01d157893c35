package com.priveren.vc.samd.ui.upnext;

public final class UpNextViewModelKey implements javax.inject.Provider {
  /**
   * The key is derived from the class name string, so renaming or moving the view model changes
   * it.
   */
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UpNextViewModelClassName.getViewModelClassName());
  }
}
