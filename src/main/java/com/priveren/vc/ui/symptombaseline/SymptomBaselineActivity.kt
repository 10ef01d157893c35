/*
 * Hosts the symptom baseline screens in Compose and turns view-model events into navigation,
 * dialogs and analytics. onCreate registers the back callback and the event observers, then builds
 * the content, which loads baseline symptoms, feeds the created timestamp and records into the
 * carousel view model, and creates the pager state, coroutine scope and nav controller. Back and
 * click events pass through SymptomBaselineVM and are routed by event type and current route.
 * Confirmations from event dialogs come back through onButtonClicked as request code 101 (leave
 * the screen) or 102 (leave the edit route).
 */
package com.priveren.vc.ui.symptombaseline

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.InformationScreenType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineEvent
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM
import com.priveren.vc.ui.common.InformationActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import java.time.Instant
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@Suppress("RestrictedApi")
@OptIn(ExperimentalFoundationApi::class)
class SymptomBaselineActivity :
    SymptomBaselineActivityBase<SymptomBaselineVM>() {

    companion object

    @Inject
    lateinit var symptomConfigurator: MySymptomConfigurator

    /**
     * Null until the first composition assigns it; internal so the composed content can read it.
     */
    internal var pagerState: PagerState? = null

    @Suppress("EXPERIMENTAL_API_USAGE")
    internal var coroutineScope: CoroutineScope? = null
    /**
     * Assigned only inside setContent, so events that navigate or pop must not be handled before
     * the first composition.
     */
    internal lateinit var navController: NavHostController

    /** @suppress */
    internal val symptomBaselineVM: SymptomBaselineVM by viewModels()

    internal val carouselSymptomsVM: UpdateCarouselSymptomsVM by viewModels()

    /**
     * Hands the base class the same instance that this activity observes, so both work on one view
     * model.
     */
    override fun createViewModel(): SymptomBaselineVM = symptomBaselineVM

    /** @suppress */
    override fun getTitleResId(): Int? = null

    /** @suppress */
    override fun onBackNavigation() {
        // Back is not handled here directly; the view model re-emits it as BackClick, which
        // observeClickEvents resolves by the current route.
        symptomBaselineVM.onClickEvents(SymptomBaselineEvent.BackClick)
    }

    /** @suppress */
    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        // The codes match those passed to showEventDialog: 101 from handleBackPress closes the
        // activity, and 102 from handleBackTap leaves the edit route. Any other code only runs the
        // base handling.
        when (requestCode) {
            101 -> finish()
            102 -> navController.popBackStack()
        }
    }

    /** @suppress */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, getBackPressedCallback())
        observeClickEvents()
        observeActionEvents()
        setContent {
            BackHandler { getBackPressedCallback().handleOnBackPressed() }
            symptomBaselineVM.fetchBaselineSymptoms()
            // The timestamp is parsed as an ISO-8601 instant. The selected date keeps the raw
            // instant, while the date labels use the instant shifted by timeZoneOffsetMinutes and
            // then read at UTC.
            symptomBaselineVM.createdTimestamp.observe(this, Observer {
                if (it != null) {
                    carouselSymptomsVM.selectedDate.postValue(Instant.parse(it))
                    with(carouselSymptomsVM) { updateDateLabels(DateUtils.plusTimezoneOffset(Instant.parse(it), symptomBaselineVM.timeZoneOffsetMinutes).atZone(ZoneOffset.UTC)) }
                }

                // Records are pushed only once baselineRecords is non-null. The carousel gets them
                // as liveRecords and, through createCopyList, as records.
                symptomBaselineVM.baselineRecords?.let { records ->
                    with(carouselSymptomsVM) {
                        liveRecords.setValue(records)
                        this.records = symptomBaselineVM.createCopyList()
                    }
                }
            })

            // The page count is read from the carousel's selected items whenever the pager asks
            // for it, so it follows changes to that list.
            pagerState = rememberPagerState { carouselSymptomsVM.getSelectedScreenItems().size }
            coroutineScope = rememberCoroutineScope()
            navController = rememberNavController()

            // The content receives the activity itself so it can reach pagerState, coroutineScope,
            // navController and both view models.
            DefaultTheme { SymptomBaselineContent(this@SymptomBaselineActivity).invoke() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so the edit window is re-evaluated after returning from
        // another screen.
        symptomBaselineVM.checkBaseLineEditWindow()
    }

    private fun observeClickEvents() {
        symptomBaselineVM.getClickEvents().observe(this) { event ->
            when (event) {
                is SymptomBaselineEvent.EditBackClick -> handleBackTap()
                is SymptomBaselineEvent.ContinueClick -> symptomBaselineVM.postAnalytics("_${EventType.TAP_CONTINUE.value}")
                is SymptomBaselineEvent.SaveClick -> navController.navigate("SymptomBaselineSavedScreen") {
                    // Removing SymptomBaseline from the back stack keeps back on the saved screen
                    // from returning to the editor; BackClick on that route finishes instead.
                    popUpTo("SymptomBaseline") { inclusive = true }
                }
                is SymptomBaselineEvent.BackClick -> {
                    // A missing back-stack entry gives a null route and falls to handleBackPress,
                    // like any route other than the two named.
                    when (navController.currentBackStackEntry?.destination?.route) {
                        "SymptomBaselineSavedScreen" -> finish()
                        "SymptomEdit" -> handleBackTap()
                        else -> handleBackPress()
                    }
                }
                is SymptomBaselineEvent.InfoCardClick -> {
                    startActivity(
                        InformationActivity.createIntent(
                            this,
                            InformationScreenType.TEMPLATE_FAQ.templatesType,
                            symptomBaselineVM.getItems(),
                            symptomBaselineVM.description,
                            screenType = ScreenType.SYMPTOM_BASELINE
                        )
                    )
                    // Plays a bottom slide-in for the information screen while this activity stays
                    // in place.
                    overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
                }
                is SymptomBaselineEvent.LogbookClick -> {
                    // The dashboard reads screenId "logbook" from these arguments. The clear-top
                    // and single-top flags reuse an existing dashboard instead of stacking a new
                    // one.
                    val bundle = bundleOf(Pair("screenId", "logbook"))
                    val extras = buildActivityNavigatorExtras(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    val navOptions = buildNavOptionsWithPopUp()
                    val navigator = ActivityNavigator(this)
                    navigator.navigate(
                        navigator.createDestination().setIntent(Intent(this, DashboardActivity::class.java)),
                        bundle,
                        navOptions,
                        extras
                    )
                }
                else -> finish()
            }
        }
    }

    /**
     * Confirming the dialog returns request code 101, which finishes the activity. The unchanged
     * path records TAP_BACK before closing.
     */
    internal fun handleBackPress() {
        // The discard prompt only appears when baseline records were loaded and the carousel differs
        // from the baseline; if symptomConfig is null, nothing happens and the screen stays open.
        if (symptomBaselineVM.hasBaselineRecords && !carouselSymptomsVM.isUnchanged) {
            symptomBaselineVM.getSymptomConfig()?.let { symptomConfig ->
                showEventDialog(eventDialog = symptomConfig, requestCode = 101)
            }
        } else {
            trackEvent(ScreenType.SYMPTOM_BASELINE, EventType.TAP_BACK)
            finish()
        }
    }

    internal fun handleBackTap() {
        // Analytics are posted before the check, so every back tap is recorded, whether or not a
        // dialog follows.
        symptomBaselineVM.postAnalytics("_${EventType.TAP_BACK.value}")
        // A null isChanged counts as unchanged and pops straight away; if changed but
        // bannerTextLive is null, nothing happens.
        if (carouselSymptomsVM.isChanged.value == true) {
            carouselSymptomsVM.bannerTextLive?.let { text ->
                showEventDialog(
                    eventDialog = text,
                    isCancelable = true,
                    requestCode = 102
                )
            }
        } else navController.popBackStack()
    }

    private fun observeActionEvents() {
        // Null emissions are skipped; each non-null event is forwarded with its own screen and
        // event type.
        symptomBaselineVM.analyticsEvents.observe(this) { actionEvents ->
            actionEvents?.let {
                trackEvent(
                    screenType = it.screenType,
                    eventType = it.eventType
                )
            }
        }
        symptomBaselineVM.messageEvents.observe(this) { eventMessage ->
            trackActionEvent(eventMessage)
        }
        // The event name joins the review message, the slider action and the selected quantity.
        // For example, true yields reviewMessage + TAP_SLIDER value + quantity, while false uses
        // SLIDE_SLIDER instead.
        carouselSymptomsVM.getSaveEnabledLive().observe(this) { saveEnabledVal ->
            saveEnabledVal?.let {
                when (it) {
                    true -> "${carouselSymptomsVM.reviewMessage.value}${EventType.TAP_SLIDER.value}${carouselSymptomsVM.selectedQuantity.value}"
                    false -> "${carouselSymptomsVM.reviewMessage.value}${EventType.SLIDE_SLIDER.value}${carouselSymptomsVM.selectedQuantity.value}"
                }.let { eventString -> trackActionEvent(eventString) }
            }
        }
    }

    /** Logs an event whose name the screen builds itself (screen, symptom and action). */
    fun trackActionEvent(eventName: String) {
        // The name is logged as given, with no added screen or event type.
        baseUtilityProvider.logConstructedEvent(eventName)
    }
}
