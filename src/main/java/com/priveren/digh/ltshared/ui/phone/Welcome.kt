/*
 * Holds the welcome screen's button labels and carousel pages, read from AppConfigRepository by
 * key, plus fixed image filenames.
 */
package com.priveren.digh.ltshared.ui.phone

import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository

data class Welcome(val btnSignUp: String, val btnLogin: String, val carousel: List<WelcomeCarousel>){
    object Images {
        val welcomeImage = ImageName.WELCOME.filename
        val lillyTextIcon = ImageName.LILLY_TEXT.filename
        val welcomeToLillyTogetherTM = ImageName.WELCOME_TM.filename
    }

    companion object {
        operator fun invoke(config: AppConfigRepository): Welcome {
            // The first two arguments are positional, so they must stay in the order btnSignUp
            // then btnLogin. The carousel always gets exactly one page, built from a single pair
            // of title and body keys.
            return Welcome(
                config.getText("welcome_btn_signup"),
                config.getText("welcome_btn_login"),
                carousel = listOf(
                    WelcomeCarousel(
                        config.getText("welcome_carousel_title"),
                        config.getText("welcome_carousel_body"))
                ))
        }
    }
}
