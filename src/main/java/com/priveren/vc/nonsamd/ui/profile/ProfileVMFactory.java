/*
 * Builds a new ProfileVM on each call, passing the profile configurator, image asset manager and
 * user repository unchanged to its constructor.
 */
package com.priveren.vc.nonsamd.ui.profile;

import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.nonsamd.repository.user.UserRepository;

import javax.inject.Provider;

public final class ProfileVMFactory {
    public static ProfileVM create(ProfileConfigurator profileConfigurator, ImageAssetManager imageAssetManager, UserRepository userRepository) {
        return new ProfileVM(profileConfigurator, imageAssetManager, userRepository);
    }
}
