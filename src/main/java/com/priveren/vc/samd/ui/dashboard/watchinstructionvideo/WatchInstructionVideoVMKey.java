/*
 * Returns WatchInstructionVideoVM's class-name string; Dagger's check throws NullPointerException
 * rather than let a null value through.
 */
package com.priveren.vc.samd.ui.dashboard.watchinstructionvideo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WatchInstructionVideoVMKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(WatchInstructionVideoVMClassName.getClassName());
    }
}
