/*
 * Returns the support view model's fully qualified class name as a fixed string.
 */
package app.marketingconsent;

public final class MarketingConsentVmClassName {
    public static String getViewModelClassName() {
        return "com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM";
    }
}
