package com.priveren.vc.samd.ui.upnext;

public final class UpNextViewModelKey implements vg.a_2 {
  /**
   * The key is derived from the class name string, so renaming or moving the view model changes
   * it.
   */
  public static String getKey() {
    return gg.b_2.c(UpNextViewModelClassName.getViewModelClassName());
  }
}
