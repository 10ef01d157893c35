package com.priveren.vc.samd.ui.dashboard.watchinstructionvideo;

import app.dao.ResourceDao;

import vg.a_2;

public final class WatchInstructionVideoVMFactory implements a_2 {
    /**
     * Each call returns a new WatchInstructionVideoVM; the DAO comes first, matching the
     * constructor order.
     */
    public static WatchInstructionVideoVM create(ResourceDao resourceDao, InstructionVideoConfigurator instructionVideoConfigurator) {
        return new WatchInstructionVideoVM(resourceDao, instructionVideoConfigurator);
    }
}
