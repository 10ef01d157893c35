/*
 * Creates a new EnablePermissionsVM on each call and passes its configurator and the
 * BuildVersionProvider received as permissionChecker straight to the constructor.
 */
package com.priveren.vc.samd.ui.setupplan.permissions;

import version.BuildVersionProvider;

import javax.inject.Provider;

public final class EnablePermissionsVMFactory {
    public static EnablePermissionsVM create(EnablePermissionsConfigurator enablePermissionsConfigurator,
            BuildVersionProvider permissionChecker) {
        return new EnablePermissionsVM(enablePermissionsConfigurator, permissionChecker);
    }
}
