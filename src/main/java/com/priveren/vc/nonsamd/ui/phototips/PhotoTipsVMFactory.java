/*
 * Builds a new PhotoTipsVM on each call from the given config manager.
 */
package com.priveren.vc.nonsamd.ui.phototips;

import com.priveren.vc.common.manager.ConfigManager;


public final class PhotoTipsVMFactory {
    public static PhotoTipsVM create(ConfigManager configManager) {
        return new PhotoTipsVM(configManager);
    }
}
