/*
 * Contract that fills in the dependencies of an AutomaticLoggingFaqFragment.
 */
package com.priveren.vc.ui.logdose.cai.confirmEntry;

public interface AutomaticLoggingFaqFragmentInjector {
  void injectAutomaticLoggingFaqFragment(AutomaticLoggingFaqFragment automaticLoggingFaqFragment);
}
