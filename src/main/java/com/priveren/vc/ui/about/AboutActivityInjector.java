/*
 * Declares the single entry point that fills an AboutActivity's injected dependencies.
 */
package com.priveren.vc.ui.about;

public interface AboutActivityInjector {
  void inject(AboutActivity aboutActivity);
}
