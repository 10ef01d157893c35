/*
 * Drives the injection support screen from AppStart with the program loaded. The screen is opened
 * with the not-enrolled page's key, and the test waits until that page's three texts are on
 * screen. It then clicks the request button and checks two things: the next activity intent
 * started targets UserInformationUpdateActivity, and the support screen is finishing.
 */
package com.priveren.vc.ui.dashboard.injectionsupport

import android.widget.Button
import com.priveren.lillytogether.R
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity
import jobs.nextIntent
import jobs.open
import jobs.waitFor
import jobs.withProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Injection support for a user not enrolled, from the app's start: the support screen, opened as the support
 * tab opens it for such a user, shows the not-enrolled page, whose request button sends the user on to confirm
 * the phone number.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InjectionSupportActivityTest {

    @Test
    fun requestingSupportGoesOnToConfirmThePhoneNumber() {
        val start = AppStart().withProgram()
        // The string given to createIntent selects the not-enrolled page, which the text check
        // below waits for.
        val support = start.open(InjectionSupportActivity.createIntent(start.app, "show_injection_not_enrolled_screen")) {
            it is InjectionSupportActivity
        }
        start.waitFor("the not-enrolled page") {
            AppStart.texts(support).containsAll(listOf("Not enrolled", "A nurse can show you how to take your injection.", "Request support"))
        }

        support.findViewById<Button>(R.id.injection_support_request_button).performClick()
        // Only the component's class name is compared, so the extras the click puts on the intent
        // do not affect the check.
        assertEquals(UserInformationUpdateActivity::class.java.name, start.nextIntent("the phone number's confirmation").component?.className)
        // isFinishing shows that the support screen closed itself on the click, as well as
        // starting the confirmation screen.
        assertTrue(support.isFinishing)
    }
}
