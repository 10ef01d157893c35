/*
 * Component contract that BaseRebootReceiver casts to when it injects a RebootReceiver.
 */
package com.priveren.vc.common.notification;

public interface RebootReceiverInjector {
  void injectRebootReceiver(RebootReceiver rebootReceiver);
}
