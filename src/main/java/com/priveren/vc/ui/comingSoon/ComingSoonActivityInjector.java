/*
 * Declares the single entry point that fills a ComingSoonActivity's injected dependencies.
 */
package com.priveren.vc.ui.comingSoon;

public interface ComingSoonActivityInjector {
  void inject(ComingSoonActivity comingSoonActivity);
}
