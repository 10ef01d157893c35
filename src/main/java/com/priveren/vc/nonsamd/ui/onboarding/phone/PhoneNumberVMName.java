package com.priveren.vc.nonsamd.ui.onboarding.phone;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVMKey].
*/
public final class PhoneNumberVMName {

    /**
     * Hard-coded qualified name of PhoneNumberVM, which is not checked against the class at
     * compile time.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM";
    }
}
