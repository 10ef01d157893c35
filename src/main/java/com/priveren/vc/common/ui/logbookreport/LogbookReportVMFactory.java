/*
 * Forwards a configurator, an image asset manager, an HcpRepository, a background coroutine
 * dispatcher and a report file store to the LogbookReportVM constructor in that order. It returns
 * a fresh instance on each call, with no caching or validation.
 */
package com.priveren.vc.common.ui.logbookreport;

import com.priveren.vc.common.manager.ImageAssetManager;

import app.hcp.HcpRepository;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates a LogbookReportVM from its injected dependencies.
 */
public final class LogbookReportVMFactory {
  public static LogbookReportVM newInstance(LogbookReportConfigurator logbookReportConfigurator,
      ImageAssetManager imageAssetManager, HcpRepository hcpRepository,
      CoroutineDispatcher backgroundDispatcher, LogbookReportFileStore logbookReportFileStore) {
    return new LogbookReportVM(logbookReportConfigurator, imageAssetManager, hcpRepository, backgroundDispatcher, logbookReportFileStore);
  }
}
