/*
 * Hosts a bottom-sheet screen chosen by a string extra in the launching intent; the
 * password-reset-success fragment is the only screen handled here. onCreate reads that extra and
 * adds the fragment to the placeholder container. On back navigation, the activity checks which
 * fragment occupies that container. If it is the reset fragment, the activity logs the back tap
 * and opens sign-in before the base back behaviour runs.
 */
package com.priveren.vc.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.addFragment
import com.priveren.vc.ui.profile.security.PasswordResetSuccessFragment
import com.priveren.vc.ui.signin.SignInActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomsheetActivity : HiltBottomsheetActivity<BaseViewModel>() {

    override fun createViewModel(): BaseViewModel? = null

    override fun getLayoutId(): Int =
        R.layout.activity_bottomsheet

    /**
     * A missing extra becomes an empty string, which matches no screen, so onCreate adds no
     * fragment.
     */
    private fun getScreenToShow(): String {
        return intent.getStringExtra(EXTRA_SCREEN) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        if (getScreenToShow() == SHOW_RESET_PASS) {
            addFragment(PasswordResetSuccessFragment(), R.id.placeholder_container, "PasswordResetSuccessFragment")
        }
    }

    override fun onBackNavigation() {
        val frag = supportFragmentManager.findFragmentById(R.id.placeholder_container)
        // Sign-in is started first, and then the base back handling below still runs.
        if (frag is PasswordResetSuccessFragment) {
            trackEvent(ScreenType.RESET_EMAIL_SENT, EventType.TAP_BACK)
            startActivity(SignInActivity.createIntent(this))
        }
        super.onBackNavigation()
    }

    companion object {
        private const val EXTRA_SCREEN = "screen_to_show"
        private const val SHOW_RESET_PASS = "show_reset_password"

        /** Opens the screen that says the password-reset mail went out. */
        fun resetPasswordSentIntent(context: Context): Intent =
            Intent(context, BottomsheetActivity::class.java).putExtra(EXTRA_SCREEN, SHOW_RESET_PASS)
    }
}
