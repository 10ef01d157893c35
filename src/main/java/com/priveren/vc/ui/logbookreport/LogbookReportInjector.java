package com.priveren.vc.ui.logbookreport;

/**
 * Implemented by the component that generatedComponent() returns, so injectOnce can cast to it.
 */
public interface LogbookReportInjector{

    void injectLogbookReportActivity(
            LogbookReportActivity logbookReportActivity);
}
