package com.priveren.vc.nonsamd.ui.apgateway;

import dagger.internal.Preconditions;
/**
 * Supplies AppGatewayVM's lookup key.
 */
public final class AppGatewayVMKey {

    /**
     * AppGatewayVMKey returns a unique identifier for the AppGatewayVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return AppGatewayVM key as String
     */
    public static String provide() {
        // Resolves the key from the same-package class name holder, so moving the VM class
        // requires updating that literal.
        return Preconditions.checkNotNullFromProvides(AppGatewayVMClassName.getClassName());
    }
}
