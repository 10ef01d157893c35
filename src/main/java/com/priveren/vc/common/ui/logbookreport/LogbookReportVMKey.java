package com.priveren.vc.common.ui.logbookreport;

/**
 * The key under which the LogbookReportVM factory is registered.
 */
public final class LogbookReportVMKey {
  public static String key() {
    // The key is derived from the class-name string, so renaming the class means updating that
    // string too.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LogbookReportVMClassName.name());
  }
}
