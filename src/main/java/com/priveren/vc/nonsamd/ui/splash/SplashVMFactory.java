/*
 * Builds a new SplashVM on each call from an app.support.DeviceSecurityChecker, a
 * LogbookReportFileStore and a coroutine dispatcher, handed to the constructor in that order.
 */
package com.priveren.vc.nonsamd.ui.splash;

import com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SplashVMFactory {
  public static SplashVM create(app.support.DeviceSecurityChecker deviceSecurityChecker, LogbookReportFileStore logbookReportFileStore,
      CoroutineDispatcher dispatcher) {
    return new SplashVM(deviceSecurityChecker, logbookReportFileStore, dispatcher);
  }
}
