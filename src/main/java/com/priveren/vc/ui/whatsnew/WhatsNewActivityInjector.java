/*
 * Declares the injection method that BaseViewModelActivity calls on its generated component.
 */
package com.priveren.vc.ui.whatsnew;

/**
 * Implemented by the component that injects the what's-new activity.
 */
public interface WhatsNewActivityInjector {
  public abstract void injectWhatsNew(WhatsNewActivity activity);
}
