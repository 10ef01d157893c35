/*
 * Builds the marketing consent support view model; each call returns a new instance and none is
 * cached.
 */
package app.marketingconsent;

import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM;

import javax.inject.Provider;

public final class MarketingConsentSupportVmFactory {
    public static MarketingConsentSupportVM createViewModel(){
        return new MarketingConsentSupportVM();
    }
}
