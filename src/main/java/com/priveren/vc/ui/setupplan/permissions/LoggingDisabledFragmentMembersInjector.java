package com.priveren.vc.ui.setupplan.permissions;

import com.priveren.vc.common.base.NetworkConnectivityLiveData;

import bus.LiveDataBus;


/**
 * Static setters that assign the fragment's injected fields directly; each overwrites any earlier
 * value, including with null.
 */
public final class LoggingDisabledFragmentMembersInjector {

  public static void injectBaseService(LoggingDisabledFragment instance,
      NetworkConnectivityLiveData connectionStatusManager) {
    // The method name does not match the field it assigns; this sets connectionStatusManager.
    instance.connectionStatusManager = connectionStatusManager;
  }

  public static void injectRepository(LoggingDisabledFragment instance,
      LiveDataBus liveDataBus) {
    // Assigns liveDataBus despite the method name.
    instance.liveDataBus = liveDataBus;
  }
}
