/*
 * Returns the fully qualified class name of the not-enrolled injection support view model.
 */
package ui.injectionsupport.notenrolled;

public final class InjectionSupportNotEnrolledClassName {

    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM";
    }
}
