/*
 * Supplies the marketing consent view model's class name, passing it through Dagger's non-null
 * check for provided values.
 */
package app.marketingconsent;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MarketingConsentClassResolver {
    public static String resolveViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(MarketingConsentVmClassName.getViewModelClassName());
    }
}
