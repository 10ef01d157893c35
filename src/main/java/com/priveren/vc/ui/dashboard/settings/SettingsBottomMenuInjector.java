/*
 * Contract the base fragment casts its component to before injecting.
 */
package com.priveren.vc.ui.dashboard.settings;

public interface SettingsBottomMenuInjector {

    void injectSettingsBottomMenu(SettingsBottomMenuFragment fragment);
}
