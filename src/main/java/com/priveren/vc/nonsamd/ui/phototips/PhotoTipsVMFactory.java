package com.priveren.vc.nonsamd.ui.phototips;

import com.priveren.vc.common.manager.ConfigManager;

import vg.a_2;

public final class PhotoTipsVMFactory implements a_2 {
    public static PhotoTipsVM create(ConfigManager configManager) {
        // Returns a new PhotoTipsVM wrapping the given ConfigManager.
        return new PhotoTipsVM(configManager);
    }
}
