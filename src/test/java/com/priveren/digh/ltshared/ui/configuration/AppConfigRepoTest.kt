/*
 * Checks that AppConfigRepo.setup parses a configuration JSON and makes that repo the shared
 * instance. It then checks that string(key) looks up each key's raw name under phone.text, and
 * returns "PLACEHOLDER!!!" plus that raw name when no text is found.
 */
package com.priveren.digh.ltshared.ui.configuration

import com.priveren.digh.ltshared.constant.AppConfigurationKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Screen texts read from the stored remote configuration (phone -> text -> key). */
class AppConfigRepoTest {

    @Test
    fun textIsReadUnderPhoneText() {
        val repo = AppConfigRepo()
        repo.setup("""{"phone":{"text":{"login_title":"Sign in","welcome_btn_login":"Log in"}}}""")
        assertSame(repo, AppConfigRepo.shared)
        assertEquals("Sign in", repo.string(AppConfigurationKey.LOGIN_TITLE))
        // The enum names differ from the stored keys: WELCOME_BUTTON_SIGNIN is read from
        // welcome_btn_login.
        assertEquals("Log in", repo.string(AppConfigurationKey.WELCOME_BUTTON_SIGNIN))
    }

    @Test
    fun missingTextShowsPlaceholder() {
        val repo = AppConfigRepo()
        repo.setup("""{"phone":{"text":{"login_title":"Sign in"}}}""")
        assertEquals("PLACEHOLDER!!!login_btn_login", repo.string(AppConfigurationKey.LOGIN_BUTTON_LOGIN))
        // A second setup replaces the first: with no text object at all, even login_title, found
        // before, becomes a placeholder.
        repo.setup("""{"phone":{"features":{}}}""")
        assertEquals("PLACEHOLDER!!!login_title", repo.string(AppConfigurationKey.LOGIN_TITLE))
    }

    @Test
    fun beforeSetupEveryTextIsPlaceholder() {
        assertEquals("PLACEHOLDER!!!login_title", AppConfigRepo().string(AppConfigurationKey.LOGIN_TITLE))
    }
}
