/*
 * Declares the injection call HiltBindingSuccessBase makes on its component.
 */
package com.priveren.vc.ui.onboarding.success;

public interface SuccessFragmentComponent {

  void injectSuccessFragment(SuccessFragment successFragment);
}
