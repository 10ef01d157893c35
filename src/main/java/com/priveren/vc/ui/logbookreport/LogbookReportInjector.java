package com.priveren.vc.ui.logbookreport;

/**
 * Implemented by the component that v() returns, so injectOnce can cast to it.
 */
public interface LogbookReportInjector{

    void injectLogbookReportActivity(
            LogbookReportActivity logbookReportActivity);
}
