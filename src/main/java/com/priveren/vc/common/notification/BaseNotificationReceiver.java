/*
 * Broadcast receiver base that injects its dependencies from the Hilt component when the first
 * broadcast arrives. A volatile flag, checked once outside and once inside a lock, makes
 * concurrent broadcasts inject only once. The cast needs the component to implement
 * NotificationReceiverInjector and the instance to be a NotificationReceiver.
 */
package com.priveren.vc.common.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseNotificationReceiver extends BroadcastReceiver {
  private volatile boolean inject = false;
  private final Object injectLock = new Object();
  private final boolean injectionEnabled;

  public BaseNotificationReceiver() {
    this.injectionEnabled = false;
  }

  protected void inject(Context context) {
    if (!inject) {
      synchronized (injectLock) {
        if (!inject) {
          ((NotificationReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectNotificationReceiver((NotificationReceiver) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
          // The flag is set only after injection returns, so an injection that throws is tried
          // again on the next broadcast.
          inject = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
