package com.priveren.vc.nonsamd.ui.profile.contact;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.profile.contact.ContactVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.profile.contact.ContactVMKey].
*/
public final class ContactVMName {

    /**
     * Literal qualified name of ContactVM. It is not compiler-checked, so renames need an edit
     * here.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.profile.contact.ContactVM";
    }
}
