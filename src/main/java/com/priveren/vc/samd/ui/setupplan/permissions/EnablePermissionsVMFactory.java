package com.priveren.vc.samd.ui.setupplan.permissions;

import permission.PermissionChecker;

import javax.inject.Provider;

/**
 * Creates an EnablePermissionsVM from its configurator and the permission checker.
 */
public final class EnablePermissionsVMFactory implements Provider {
    public static EnablePermissionsVM create(EnablePermissionsConfigurator enablePermissionsConfigurator,
            PermissionChecker permissionChecker) {
        return new EnablePermissionsVM(enablePermissionsConfigurator, permissionChecker);
    }
}
