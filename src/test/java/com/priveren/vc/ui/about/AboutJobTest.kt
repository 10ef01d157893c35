/*
 * Starts the app with AppStart, opens AboutActivity with the same source extra the gateway's
 * information button passes, and waits in turn for the app's name, version label and phone number
 * from the configuration to show.
 */
package com.priveren.vc.ui.about

import jobs.open
import jobs.started
import jobs.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** About the app from the app's start, opened as the welcome gateway's information button opens it: the app's information shows. */
@RunWith(RobolectricTestRunner::class)

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutJobTest {

    @Test
    fun aboutShowsTheAppsInformation() {
        // The started app supplies the application the intent is built from.
        val start = AppStart().started()
        start.open(AboutActivity.createIntent(start.app, "from_app_gateway_screen")) { it is AboutActivity }
        // The app's name, its version label and the number to call, from the app configuration.
        start.waitForText("Health Companion")
        start.waitForText("App version 13.0.0")
        start.waitForText("1-800-555-0100")
    }
}
