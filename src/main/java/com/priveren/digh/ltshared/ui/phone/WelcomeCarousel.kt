package com.priveren.digh.ltshared.ui.phone

/**
 * One slide of the welcome carousel: its title and body text from the configuration.
 */
data class WelcomeCarousel(val title: String, val body: String)
