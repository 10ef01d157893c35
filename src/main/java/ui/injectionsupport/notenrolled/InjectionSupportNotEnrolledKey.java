package ui.injectionsupport.notenrolled;

public final class InjectionSupportNotEnrolledKey implements vg.a_2 {

    // Key under which the view model is registered, checked for null.
    public static String resolveClassName() {
        // This class keeps no state and computes the key on every call.
        return gg.b_2.c(InjectionSupportNotEnrolledClassName.getClassName());
    }
}
