/*
 * Creates a new WatchInstructionVideoVM on each call, passing the ResourceDao first and the
 * InstructionVideoConfigurator second, the order the constructor takes them.
 */
package com.priveren.vc.samd.ui.dashboard.watchinstructionvideo;

import app.dao.ResourceDao;

import javax.inject.Provider;

public final class WatchInstructionVideoVMFactory {
    public static WatchInstructionVideoVM create(ResourceDao resourceDao, InstructionVideoConfigurator instructionVideoConfigurator) {
        return new WatchInstructionVideoVM(resourceDao, instructionVideoConfigurator);
    }
}
