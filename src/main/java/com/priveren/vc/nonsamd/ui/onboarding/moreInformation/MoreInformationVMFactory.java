package com.priveren.vc.nonsamd.ui.onboarding.moreInformation;

import com.priveren.vc.common.manager.ConfigManager;

import content.ContentfulRepository;

import vg.a_2;

public final class MoreInformationVMFactory implements a_2 {
    public static MoreInformationVM create(ContentfulRepository contentfulRepository, ConfigManager configManager) {
        // Builds a new MoreInformationVM on every call, and nothing is cached. The arguments are
        // passed to the constructor in the order it declares.
        return new MoreInformationVM(contentfulRepository, configManager);
    }
}
