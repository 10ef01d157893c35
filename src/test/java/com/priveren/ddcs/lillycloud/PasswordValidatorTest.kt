/*
 * Runs PasswordValidator with the rules the app loads, checking which rule codes each password
 * fails. Codes are sorted so the checks do not depend on rule order. A null password fails none.
 */
package com.priveren.ddcs.lillycloud

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-up password check with the rules the app ships (res/raw/password_rules.json). */
@RunWith(RobolectricTestRunner::class)
class PasswordValidatorTest {

    private val validator = PasswordValidator(ApplicationProvider.getApplicationContext<Context>())

    private fun codes(password: String?) = validator.validatePassword(password?.toCharArray()).sorted()

    @Test
    fun strongPasswordPasses() {
        assertTrue(codes("Winter9Harbor").isEmpty())
        assertTrue(codes(null).isEmpty())
    }

    @Test
    fun regexRulesReportWhatIsMissing() {
        // Lowercase letters only fail rules 1, 2 and 4.
        assertEquals(listOf(1, 2, 4), codes("harbor"))
    }

    @Test
    fun forbiddenIgnoresCaseButNeedsWholePassword() {
        // Rule 6 matches "PASSWORD" regardless of case; "Password1x" contains the word but is not
        // only it, so rule 6 does not fire.
        assertEquals(listOf(3, 4, 6), codes("PASSWORD"))
        assertTrue(6 !in codes("Password1x"))
    }

    @Test
    fun runsAreRejectedBothWays() {
        // A descending digit run and an ascending letter run both fail rule 5; the keyboard row in
        // "Qwertyu1" does not.
        assertEquals(listOf(1, 2, 3, 5), codes("76543"))
        assertTrue(5 in codes("cdefgh"))
        assertTrue(5 !in codes("Qwertyu1"))
    }
}
