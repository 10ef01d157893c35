/*
 * Contract the base activity casts its component to before injecting.
 */
package com.priveren.vc.ui.dashboard.settings;

public interface SettingsActivityInjector {

    void injectSettingsActivity(SettingsActivity activity);
}
