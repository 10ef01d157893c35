/*
 * Declares the single entry point that fills a BottomsheetActivity's injected dependencies.
 */
package com.priveren.vc.ui.common;

public interface BottomsheetActivityInjector {
  void inject(BottomsheetActivity bottomsheetActivity);
}
