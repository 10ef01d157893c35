/*
 * Runs a paged first-time tour in Compose and reports RESULT_OK once the user completes it. The
 * view model supplies the filtered slides, the per-slide colours and the exit events. Its slider
 * index recolours the status bar, and its exit event, like back navigation, goes through
 * completeFlow. That path either finishes at once or first shows a dialog whose button returns to
 * onButtonClicked. The pager state and coroutine scope are set only during composition, and
 * trackTap reads the pager state.
 */
package com.priveren.vc.ui.firsttimeuser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.rememberCoroutineScope
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FirstTimeUserExperienceActivity :
    FirstTimeUserExperienceActivityBase<FirstTimeUserExperienceVM>() {

    companion object {
        /**
         * The flag is nested in a bundle under "data_bundle" rather than put as a top-level extra,
         * which is where readShowAlertExtra looks first.
         */
        fun createIntent(context: Context, shouldShowAlert: Boolean) = Intent(
            context,
            FirstTimeUserExperienceActivity::class.java,
        ).apply {
            Bundle().run {
                putBoolean("show_alert", shouldShowAlert)
                putExtra("data_bundle", this)
            }
        }
    }

    /**
     * Hands the base class the same activity-scoped instance that the rest of this activity uses,
     * so both sides observe one state.
     */
    override fun createViewModel(): FirstTimeUserExperienceVM {
        return firstTimeUserExperienceVM
    }

    fun getNoResult() = null

    private fun initObservers() {
        viewModel.sliderIndex.observe(
            this
        ) { position ->
            viewModel.getFilteredSliderItems()?.get(position)?.let { item ->
                val model =
                    viewModel.getFtueColorModel(
                        item.id
                            ?: ""
                    )
                window.statusBarColor = parseColorSafe(model?.fillColor?.argb)
            }
        }

        // The close button reaches this observer through emitExit, so a close is logged against
        // the slide showing when the event arrives.
        viewModel.exitEvent.observe(
            this
        ) {
            trackTap(EventType.TAP_CLOSE)
            completeFlow()
        }
    }

    /**
     * The viewModels delegate keeps one instance per activity across configuration changes.
     */
    private val firstTimeUserExperienceVM: FirstTimeUserExperienceVM by viewModels()
    private val viewModel: FirstTimeUserExperienceVM
        get() = firstTimeUserExperienceVM

    /** Logs the event built from the slide's analytics id and the tapped control. */
    private fun trackEvent(eventId: String) {
        baseUtilityProvider.logConstructedEvent(eventId)
    }
    /**
     * Both lateinit fields are assigned only inside setContent, so reading them before the first
     * composition throws UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var pagerState: PagerState

    private fun readShowAlertExtra(): Boolean {
        // The cast throws when the intent carries no extras; createIntent only nests the flag
        // under "data_bundle", and a top-level "show_alert" extra is read when that bundle is
        // absent.
        val extras = intent.extras as Bundle
        return extras.getBundle("data_bundle")?.getBoolean("show_alert", false)
            ?: extras.getBoolean("show_alert", false)
    }

    private fun markTourTaken() {
        firstTimeUserExperienceVM.setPreference("pref_key_tour_taken", true)
    }

    private fun completeFlow() {
        // With the alert flag set, the tour is marked and the activity finished only after dialog
        // code 1001 is answered; if getFtueConfig returns null, nothing is shown and the activity
        // stays open.
        val shouldShowDialog = readShowAlertExtra()
        if (shouldShowDialog) {
            viewModel.getFtueConfig()?.let {
                showEventDialog(
                    eventDialog = it,
                    requestCode = 1001
                )
            }
        } else {
            markTourTaken()
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        // 1001 matches the request code passed to showEventDialog in completeFlow; any other code
        // goes to the base handler.
        if (requestCode == 1001) {
            markTourTaken()
            setResult(RESULT_OK)
            finish()
        } else {
            super.onButtonClicked(requestCode)
        }
    }

    override fun onBackNavigation() {
        trackTap(EventType.TAP_BACK)
        completeFlow()
    }

    fun trackTap(eventType: EventType) {
        // The event id joins the current page's analytics id and the event value with an
        // underscore, for example "intro" and "next" give "intro_next".
        val items = viewModel.getFilteredSliderItems()
        items?.let {
            trackEvent(
                eventId = (it[pagerState.currentPage].analyticsId) +
                        "_" +
                        eventType.value,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initObservers()

        setContent {
            // Back presses in the composition go to the base class's back-pressed callback rather
            // than being handled here.
            BackHandler {
                getBackPressedCallback().handleOnBackPressed()
            }

            DefaultTheme {
                // The page count follows the filtered list size and is 0 when the list is null.
                pagerState = rememberPagerState { firstTimeUserExperienceVM.getFilteredSliderItems()?.size ?: 0 }
                coroutineScope = rememberCoroutineScope()

                val filteredSlider = firstTimeUserExperienceVM.getFilteredSliderItems()
                filteredSlider?.let {
                    FirstTimeUser(
                        composeComponents = composeComponents,
                        composeBinding = composeBinding,
                        nextBtnClick = {
                            coroutineScope.launch {
                                // The button only advances before the last page: with three slides
                                // (lastIndex 2), page 1 scrolls to page 2, and page 2 does
                                // nothing.
                                if (pagerState.currentPage < it.lastIndex) {
                                    trackTap(EventType.TAP_NEXT)
                                    pagerState.animateScrollToPage(
                                        pagerState.currentPage + 1,
                                    )
                                }
                            }
                        },
                        finishBtnClick = {
                            coroutineScope.launch {
                                // Finishing is accepted only on the last page, where the tour is
                                // marked and then the finish tap is logged before the result is
                                // set.
                                if (pagerState.currentPage ==
                                    it.lastIndex
                                ) {
                                    markTourTaken()
                                    trackTap(EventType.TAP_FINISH)
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                        },
                        firstTimeUserExperienceVM = firstTimeUserExperienceVM,
                        closeButtonClick = {
                            firstTimeUserExperienceVM.emitExit()
                        },
                        originalList = it,
                        pagerState = pagerState,
                    )
                }
            }
        }
    }
}
