/*
 * Groups login screen labels and an image file name. Each Text property calls AppConfigRepo on
 * every read instead of caching, so it reflects the configuration at the moment of the call. Image
 * returns a fixed asset file name. Neither nested class holds state, so instances can be created
 * freely wherever needed.
 */
package com.priveren.digh.ltshared.ui.localization

import com.priveren.digh.ltshared.constant.AppConfigurationKey
import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepo

/**
 * @deprecated Design pattern in ui.phone is preferred over this pattern.
 */
@Deprecated("Design pattern in ui.phone is preferred over this pattern.")
class Login {
    class Text {
        val forgetPassword: String
            get() = AppConfigRepo.shared.string(AppConfigurationKey.LOGIN_BUTTON_FORGET)

        val login: String
            get() = AppConfigRepo.shared.string(AppConfigurationKey.LOGIN_BUTTON_LOGIN)

        val rememberMe: String
            get() = AppConfigRepo.shared.string(AppConfigurationKey.LOGIN_LABEL_REMEMBER)

        val title: String
            get() = AppConfigRepo.shared.string(AppConfigurationKey.LOGIN_TITLE)
    }

    class Image {
        val bottomBackground: String
            get() = ImageName.REGISTRATION_BOTTOM_BACKGROUND_LILLY.filename
    }
}
