package com.priveren.vc.samd.ui.setupplan.adjustInfusion;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Derives the lookup key for AdjustInfusionVM from the class name string above.
 */
public final class AdjustInfusionVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(AdjustInfusionVMClassName.className());
    }
}
