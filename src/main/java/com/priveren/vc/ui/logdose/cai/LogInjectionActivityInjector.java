/*
 * Contract that fills in the dependencies of a LogInjectionActivity.
 */
package com.priveren.vc.ui.logdose.cai;

public interface LogInjectionActivityInjector {
    void injectLogInjectionActivity(LogInjectionActivity activity);
}
