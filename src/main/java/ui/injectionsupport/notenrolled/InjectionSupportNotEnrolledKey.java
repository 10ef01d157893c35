package ui.injectionsupport.notenrolled;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InjectionSupportNotEnrolledKey {

    // Key under which the view model is registered, checked for null.
    public static String resolveClassName() {
        // This class keeps no state and computes the key on every call.
        return Preconditions.checkNotNullFromProvides(InjectionSupportNotEnrolledClassName.getClassName());
    }
}
