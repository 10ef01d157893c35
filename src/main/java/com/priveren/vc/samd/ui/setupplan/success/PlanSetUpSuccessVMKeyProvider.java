package com.priveren.vc.samd.ui.setupplan.success;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for PlanSetUpSuccessVM, resolved from the class name literal.
 */
public final class PlanSetUpSuccessVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(PlanSetUpSuccessVMClassName.className());
    }
}
