package com.priveren.vc.nonsamd.ui.phototips;

import javax.inject.Provider;

public final class PhotoTipsVMKey implements Provider {
    public static String getRegistrationKey() {
        // Computed purely from PhotoTipsVMName's string, so keep them consistent.
        return dagger.internal.Preconditions.checkNotNullFromProvides(PhotoTipsVMName.getClassName());
    }
}
