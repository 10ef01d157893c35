package app.marketingconsent;

import inject.Provider;
import keys.ClassKeyResolver;

public final class MarketingConsentClassResolver implements Provider {
    /**
     * The literal name is passed through ClassKeyResolver, so the result may differ from the plain
     * string returned by MarketingConsentVmClassName.
     */
    public static String resolveViewModelClassName() {
        return ClassKeyResolver.resolve(MarketingConsentVmClassName.getViewModelClassName());
    }
}
