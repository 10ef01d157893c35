/*
 * Static helpers that assign the connectivity LiveData and the LiveDataBus straight into a
 * CAIOfflineFragment's fields, one dependency per method.
 */
package com.priveren.vc.ui.logdose.cai.offline;

import bus.LiveDataBus;

import com.priveren.vc.common.base.NetworkConnectivityLiveData;

public final class CAIOfflineFragmentSetters {
  public static void injectConnectionStatusManager(CAIOfflineFragment instance,
      NetworkConnectivityLiveData connectionStatusManager) {
    instance.connectionStatusManager = connectionStatusManager;
  }

  public static void injectLiveDataBus(CAIOfflineFragment instance, LiveDataBus liveDataBus) {
    instance.liveDataBus = liveDataBus;
  }
}
