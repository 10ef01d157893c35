/*
 * Builds a new MoreInformationVM on every call to create, handing the content repository and
 * config manager straight to its constructor.
 */
package com.priveren.vc.nonsamd.ui.onboarding.moreInformation;

import com.priveren.vc.common.manager.ConfigManager;

import contentful.ContentfulRepository;


public final class MoreInformationVMFactory {
    public static MoreInformationVM create(ContentfulRepository contentfulRepository, ConfigManager configManager) {
        return new MoreInformationVM(contentfulRepository, configManager);
    }
}
