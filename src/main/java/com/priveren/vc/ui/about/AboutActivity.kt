/*
 * Hosts the About screen as Compose content and routes its item taps to analytics and to legal,
 * safety or license viewers. onCreate loads program info into AboutVM, sets its message from the
 * app version, registers the license observer and then sets the Compose content. Whether the
 * screen was opened from the app gateway is read from an intent extra on every access. That flag
 * picks the ScreenType used for tracking and for each screen opened from here. License taps only
 * ask the view model for data, and the PDF opens later when the licenseFile observer fires.
 */
package com.priveren.vc.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.extensions.replaceAppVersion
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.about.AboutVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.legal.LegalContentDetailsActivity
import com.priveren.vc.ui.legal.SafetyAndPurposeActivity
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import debounce.Debouncer

@AndroidEntryPoint
class AboutActivity : HiltAboutActivity<AboutVM>() {

    companion object {
        /**
         * Only the navigated_from extra is set here; the caller still has to start the returned
         * intent.
         */
        fun createIntent(context: Context, navigatedFrom: String) =
            Intent(context, AboutActivity::class.java).apply {
                putExtra("navigated_from", navigatedFrom)
            }
    }

    private val aboutViewModel: AboutVM by viewModels()
    private val summaryBannerViewModel: SummaryBannerVM by viewModels()
    /**
     * The extra is re-read on each access; a null intent or a missing extra both give false.
     */
    private val isFromAppGateway: Boolean
        get() = intent?.getBooleanExtra("from_app_gateway", false) ?: false

    private val screenType: ScreenType
        get() = if (isFromAppGateway) ScreenType.WELCOME_INFO else ScreenType.ABOUT

    /**
     * The base class gets the same instance that viewModels() supplies, so it and the Compose
     * screen share one AboutVM.
     */
    override fun createViewModel(): AboutVM = aboutViewModel

    /**
     * There is no XML layout because the whole UI comes from setContent.
     */
    override fun getLayoutId(): Int? = null

    private fun initObservers() {
        // Null emissions are skipped, so only a loaded PDF payload opens the viewer.
        aboutViewModel.licenseFile.observe(this) { pdfData ->
            pdfData?.let { baseUtilityProvider.openPdf(it, this) }
        }
    }

    @Composable
    fun AboutScreen() {
        DefaultTheme {
            AboutScreenParentContainer(
                composeComponents = composeComponents,
                composeBinding = composeBinding,
                aboutVM = aboutViewModel,
                summaryBannerVM = summaryBannerViewModel,
                baseUtilityProvider = baseUtilityProvider,
                screenType = screenType,
                onAboutItemClicked = ::onAboutItemClicked,
                onPhoneNumberIconClick = { dialPhone(it) },
                onBackIconClick = ::finish
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Program info is requested before the message is set and before the content is composed.
        aboutViewModel.loadProgramInfo()
        aboutViewModel.messageEvent.value = aboutViewModel.appVersion.replaceAppVersion("13.0.0")

        // This runs once per onCreate; registering it again would add a second observer, and each
        // one would open the same PDF.
        initObservers()

        setContent {
            // Registered disabled, so back presses keep their default handling
            BackHandler(enabled = false) {
                onBackPressedDispatcher.onBackPressed()
            }

            AboutScreen()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home item goes through onBackNavigation; any other item returns
                // false and keeps its default handling.
                onBackNavigation()
                true
            }

            else -> false
        }
    }

    fun onAboutItemClicked(selectedId: String) {
        // The flag and screen type are captured once, so every branch uses the same values. For
        // example, with from_app_gateway true, a terms tap is tracked under WELCOME_INFO and opens
        // WELCOME_INFO_TOU.
        val isFromAppGateway = this.isFromAppGateway
        val navigatedScreenType = screenType
        // Ids other than these four match no branch and do nothing.
        when (selectedId) {
            "termsOfUse" -> {
                // Tracking runs before the debounced block, so it happens on every tap even when
                // the debouncer holds back the navigation.
                trackEvent(navigatedScreenType, EventType.TAP_TOU)
                Debouncer.getInstance().debounceClick {
                    openLegalContentScreen(
                        navigatedScreenType = if (isFromAppGateway) ScreenType.WELCOME_INFO_TOU else ScreenType.ABOUT_TOU,
                        contentId = selectedId
                    )
                }
            }

            "intendedUse" -> {
                trackEvent(navigatedScreenType, EventType.TAP_INTENDED_USE)
                Debouncer.getInstance().debounceClick {
                    // The selected id is passed as tnpType, so the safety screen receives the same
                    // key that matched this branch.
                    val intent = SafetyAndPurposeActivity.createIntent(
                        this,
                        screenType = if (isFromAppGateway) {
                            ScreenType.WELCOME_INFO_INTENDED_USE
                        } else {
                            ScreenType.ABOUT_INTENDED_USE
                        },
                        tnpType = selectedId
                    )
                    startActivity(intent)
                }
            }

            "privacyStatement" ->
                {
                    trackEvent(navigatedScreenType, EventType.TAP_PRIVACY)
                    Debouncer.getInstance().debounceClick {
                        openLegalContentScreen(
                            navigatedScreenType = if (isFromAppGateway) ScreenType.WELCOME_INFO_PRIVACY else ScreenType.ABOUT_PRIVACY,
                            contentId = selectedId
                        )
                    }
                }

            "listOfLicenses" -> {
                trackEvent(navigatedScreenType, EventType.TAP_LICENSE)
                // Online, the license is fetched remotely; otherwise the local copy is loaded.
                // Either result comes back through the licenseFile observer.
                when (hasInternetConnection()) {
                    true -> aboutViewModel.fetchRemoteLicense()
                    else -> aboutViewModel.loadLocalLicense()
                }
            }
        }
    }

    private fun openLegalContentScreen(navigatedScreenType: ScreenType, contentId: String) {
        val intent =
            LegalContentDetailsActivity.createIntent(
                this,
                navigatedScreenType,
                contentId
            )
        startActivity(intent)
        // The transition override must follow startActivity so that it applies to this launch.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
    }
}
