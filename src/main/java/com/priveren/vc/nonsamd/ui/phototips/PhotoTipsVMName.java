package com.priveren.vc.nonsamd.ui.phototips;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVMKey].
*/
public final class PhotoTipsVMName {

    /**
     * Hard-coded name of PhotoTipsVM, which a rename of the class will not update.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM";
    }
}
