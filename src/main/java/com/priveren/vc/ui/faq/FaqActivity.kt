/*
 * Shows the FAQ screen in Compose, with FaqVM as the activity's view model and a separate
 * SummaryBannerVM for the banner. onCreate sets the content: a BackHandler sends system back to
 * the base class's back-pressed callback, and DefaultTheme wraps a Scaffold whose top bar and body
 * read the view model and helpers inherited from FaqActivityBase. Both the top-bar back icon and
 * onBackNavigation record a TAP_BACK event for ScreenType.FAQ before finishing.
 */
package com.priveren.vc.ui.faq

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.drawable.toBitmap
import app.navigation.handleTagLink
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.AppTopBar
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.faq.FaqVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.lillytogether.R

class FaqActivity : FaqActivityBase<FaqVM>() {
    /**
     * The viewModels delegate creates this lazily on first access, which happens when the Scaffold
     * content composes and passes it to FaqScreen.
     */
    private val summaryBannerVm by viewModels<SummaryBannerVM>()

    fun getOptionalData(): Void? = null

    override fun createViewModel(): FaqVM {
        // Returning the delegated value resolves FaqVM through the activity's ViewModelStore, so
        // repeated calls on the same activity yield the same instance.
        val faqVM : FaqVM by viewModels()
        return faqVM
    }

    override fun onBackNavigation() {
        trackEvent(ScreenType.FAQ, EventType.TAP_BACK)
        finish()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Catches system back inside Compose and hands it to the base class callback instead
            // of the default back behaviour.
            BackHandler {
                getBackPressedCallback().handleOnBackPressed()
            }
            DefaultTheme {
                FaqScreenContainer()
            }
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    private fun FaqScreenContainer() {
        // faqTextWeight 0.85f and ScreenType.FAQ are fixed for this screen, and the link handler
        // forwards each tapped tag key and its display text to handleTagLink with the inherited
        // utility provider.
        Scaffold(
            topBar = {
                val title = baseViewModel.helpText
                val composeComponents = composeComponents
                AppTopBar(
                    title = title,
                    components = composeComponents,
                    navigationIconContentDescription = stringResource(R.string.accessibility_back),
                    navigationIcon = baseViewModel.navBackIcon.toBitmap().asImageBitmap(),
                    onClickNavIcon = {
                        trackEvent(ScreenType.FAQ, EventType.TAP_BACK)
                        finish()
                    }
                )
            },
            content = { padding ->
                FaqScreen(
                    viewModel = baseViewModel,
                    composeBinding = composeBinding,
                    composeComponents = composeComponents,
                    baseUtilityProvider = baseUtilityProvider,
                    summaryBannerVM = summaryBannerVm,
                    screenType = ScreenType.FAQ,
                    context = this,
                    faqTextWeight = 0.85f,
                    handleLinkClick = { tagKey, displayText ->
                        handleTagLink(tagKey, displayText, baseUtilityProvider)
                    }
                )
            }
        )
    }

    companion object
}
