/*
 * Declares the injection call HiltBaseProductFragment makes on its component.
 */
package com.priveren.vc.ui.onboarding.product;

public interface ProductFragmentComponent {

  void injectProductFragment(ProductFragment productFragment);
}
