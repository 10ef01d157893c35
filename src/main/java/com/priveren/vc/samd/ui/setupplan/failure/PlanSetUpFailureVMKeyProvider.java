package com.priveren.vc.samd.ui.setupplan.failure;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for PlanSetUpFailureVM, resolved from the class name literal.
 */
public final class PlanSetUpFailureVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(PlanSetUpFailureVMClassName.className());
    }
}
