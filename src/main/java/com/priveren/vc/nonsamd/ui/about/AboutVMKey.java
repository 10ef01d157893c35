package com.priveren.vc.nonsamd.ui.about;

import dagger.internal.Preconditions;

/**
 * Supplies the lookup key for AboutVM, derived from the class name string.
 */
public final class AboutVMKey {

    /**
     * AboutVMKey returns a unique identifier for the AboutVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return AboutVM key as String
     */
    public static String provide() {
        // The key depends only on the class name string, so renaming or moving AboutVM changes the
        // key unless that string is updated too.
        return Preconditions.checkNotNullFromProvides(com.priveren.vc.nonsamd.ui.about.AboutVMClassName.getClassName());
    }
}
