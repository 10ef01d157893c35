/*
 * Declares the single entry point that fills an AppGatewayActivity's injected dependencies.
 */
package com.priveren.vc.ui.appgateway;

public interface AppGatewayActivityInjector {
  void inject(AppGatewayActivity appGatewayActivity);
}
