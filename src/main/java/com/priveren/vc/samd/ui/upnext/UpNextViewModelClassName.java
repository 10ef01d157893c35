/*
 * Holds the fully qualified UpNextViewModel class name as a fixed string.
 */
package com.priveren.vc.samd.ui.upnext;

public final class UpNextViewModelClassName {
  public static String getViewModelClassName() {
    return "com.priveren.vc.samd.ui.upnext.UpNextViewModel";
  }
}
