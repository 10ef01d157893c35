/*
 * Supplies welcome screen button labels, image file names and carousel slides. Text and Image
 * properties resolve their values on each read. By contrast, carousels is built once per Welcome
 * instance, at construction, so its strings stay fixed for that object.
 */
package com.priveren.digh.ltshared.ui.localization

import com.priveren.digh.ltshared.constant.AppConfigurationKey
import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepo

/**
 * @deprecated Design pattern in ui.phone is preferred over this pattern.
 */
@Deprecated("Design pattern in ui.phone is preferred over this pattern.")
class Welcome {
    class Text {
        val login: String
            get() = AppConfigRepo.shared.string(AppConfigurationKey.WELCOME_BUTTON_SIGNIN)

        val signUp: String
            get() = AppConfigRepo.shared.string(AppConfigurationKey.WELCOME_BUTTON_SIGNUP)
    }

    class Image {
        val lillyTextIcon: String
            get() = ImageName.LILLY_TEXT.filename

        val welcomeImage: String
            get() = ImageName.WELCOME.filename

        val welcomeToLillyTogetherTM: String
            get() = ImageName.WELCOME_TM.filename
    }

    data class Carousel (
        val title: String,
        val body: String
    )

    /**
     * A single slide whose title and body are read from configuration when this Welcome is
     * constructed; a new Welcome instance re-reads them.
     */
    val carousels: List<Carousel> = listOf(Carousel( AppConfigRepo.shared.string(AppConfigurationKey.WELCOME_CAROUSEL_TITLE),  AppConfigRepo.shared.string(AppConfigurationKey.WELCOME_CAROUSEL_BODY)))
}
