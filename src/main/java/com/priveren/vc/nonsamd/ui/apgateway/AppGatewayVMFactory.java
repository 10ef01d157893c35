/*
 * Builds an AppGatewayVM by handing the four given dependencies straight to its constructor, with
 * no checks or caching, so each call yields a fresh instance.
 */
package com.priveren.vc.nonsamd.ui.apgateway;

import contentful.ContentfulRepository;
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator;
import kotlinx.coroutines.CoroutineDispatcher;
public final class AppGatewayVMFactory {

    public static AppGatewayVM create(
            final AppGatewayConfigurator configurator,
            final LegalConfigurator legalConfigurator,
            final ContentfulRepository contentfulRepository,
            final CoroutineDispatcher ioDispatcher
    ) {

        // Argument order must match the AppGatewayVM constructor.
        return new AppGatewayVM(
                configurator,
                legalConfigurator,
                contentfulRepository,
                ioDispatcher
        );
    }
}
