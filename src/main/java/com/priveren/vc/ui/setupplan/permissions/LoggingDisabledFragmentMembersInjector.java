/*
 * Static setters that store a NetworkConnectivityLiveData and a LiveDataBus into the matching
 * fields of a LoggingDisabledFragment; each assigns directly, so a null argument is stored and any
 * earlier value is replaced.
 */
package com.priveren.vc.ui.setupplan.permissions;

import com.priveren.vc.common.base.NetworkConnectivityLiveData;

import bus.LiveDataBus;


public final class LoggingDisabledFragmentMembersInjector {

  public static void injectConnectionStatusManager(LoggingDisabledFragment instance,
      NetworkConnectivityLiveData connectionStatusManager) {
    instance.connectionStatusManager = connectionStatusManager;
  }

  public static void injectLiveDataBus(LoggingDisabledFragment instance,
      LiveDataBus liveDataBus) {
    instance.liveDataBus = liveDataBus;
  }
}
