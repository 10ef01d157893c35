/*
 * Returns AdjustInfusionVMClassName's string as the lookup key, failing with a
 * NullPointerException if that string were null.
 */
package com.priveren.vc.samd.ui.setupplan.adjustInfusion;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustInfusionVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(AdjustInfusionVMClassName.className());
    }
}
