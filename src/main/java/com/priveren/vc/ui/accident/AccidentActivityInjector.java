/*
 * Declares the single entry point that fills an AccidentActivity's injected dependencies.
 */
package com.priveren.vc.ui.accident;

public interface AccidentActivityInjector {
  void inject(AccidentActivity accidentActivity);
}
