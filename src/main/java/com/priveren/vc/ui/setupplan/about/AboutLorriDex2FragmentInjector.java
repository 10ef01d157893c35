/*
 * Single-method contract the generated fragment component implements to inject an
 * AboutLorriDex2Fragment.
 */
package com.priveren.vc.ui.setupplan.about;

/**
 * Implemented by the fragment component; the fragment's Hilt base casts generatedComponent() to
 * this type to inject the AboutLorriDex2Fragment.
 */
public interface AboutLorriDex2FragmentInjector {
  void inject(AboutLorriDex2Fragment fragment);
}
