/*
 * Provides EnablePermissionsVM's package-qualified name as a single constant lookup string.
 */
package com.priveren.vc.samd.ui.setupplan.permissions;

public final class EnablePermissionsVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM";
    }
}
