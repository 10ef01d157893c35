/*
 * Broadcast receiver base that fills its dependencies from the Hilt-generated component on the
 * first broadcast it receives. Double-checked locking on a volatile flag means injection happens
 * once even with concurrent calls. The component must implement RebootReceiverInjector and the
 * instance must be a RebootReceiver.
 */
package com.priveren.vc.common.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseRebootReceiver extends BroadcastReceiver {
  private volatile boolean inject = false;
  private final Object injectLock = new Object();
  private final boolean injectionEnabled;

  public BaseRebootReceiver() {
    this.injectionEnabled = false;
  }

  protected void inject(Context context) {
    if (!inject) {
      synchronized (injectLock) {
        if (!inject) {
          ((RebootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectRebootReceiver((RebootReceiver) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
          inject = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A subclass that overrides onReceive relies on this call, or on calling inject itself, before
    // it uses injected fields.
    inject(context);
  }
}
