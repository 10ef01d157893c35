/*
 * Declares the method the Hilt component uses to inject UpdateLoggedDoseFragment.
 */
package com.priveren.vc.ui.logdose.updateDose;

public interface UpdateLoggedDoseFragmentInjector {
  public abstract void injectUpdateLoggedDoseFragment(UpdateLoggedDoseFragment fragment);
}
