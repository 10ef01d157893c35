/*
 * Single-method contract the generated fragment component implements to inject an
 * AboutLorriDex1Fragment.
 */
package com.priveren.vc.ui.setupplan.about;

/**
 * Implemented by the fragment component; the fragment's Hilt base casts generatedComponent() to
 * this type to inject the AboutLorriDex1Fragment.
 */
public interface AboutLorriDex1FragmentInjector {
  void inject(AboutLorriDex1Fragment fragment);
}
