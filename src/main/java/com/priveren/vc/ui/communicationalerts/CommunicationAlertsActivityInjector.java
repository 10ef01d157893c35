/*
 * Declares the single entry point that fills a CommunicationAlertsActivity's injected
 * dependencies.
 */
package com.priveren.vc.ui.communicationalerts;

public interface CommunicationAlertsActivityInjector {
  void inject(CommunicationAlertsActivity communicationAlertsActivity);
}
