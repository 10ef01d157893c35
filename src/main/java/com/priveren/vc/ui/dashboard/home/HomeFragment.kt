/*
 * Drives the dashboard's home tab. It binds two view models and a card presenter to the layout and
 * watches their live data. It turns the current primary card and the secondary notification card
 * into text, button actions and navigation. HomeVM's live data fills the primaryCard and
 * symptomRecords fields, and updateSymptomText combines the two to bind the card's text through
 * cardPresenter. Both card buttons dispatch on the stored primary card: they log an analytics
 * event, then open a screen, raise a DashboardVM event, or dismiss the card with a slide-out and
 * slide-in animation. Two result launchers switch the host DashboardActivity to the plan or
 * logbook tab when a launched screen succeeds.
 */
package com.priveren.vc.ui.dashboard.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import app.injector.events.CaiParcelable
import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.enum_.PrimaryActionCards
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.BaselineSAC
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.CarouselSymptomId
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.extensions.DateChangeReceiver
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildNavOptionsForActivity
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.capitalizeFirstLetter
import com.priveren.vc.common.extensions.joinToReadableString
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.common.ui.dashboard.DashboardVM
import com.priveren.vc.enums.HomeNotificationSecondaryCard
import com.priveren.vc.nonsamd.enums.SymptomLayout
import com.priveren.vc.nonsamd.enums.SymptomLevel
import com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.dashboard.settings.SettingsActivity
import com.priveren.vc.ui.faq.FaqActivity
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import com.priveren.vc.ui.loginfusion.LogInfusionActivity
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity
import com.priveren.vc.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsActivity
import com.priveren.vc.ui.mysymptom.layout.verticalstack.VerticalStackSymptomActivity
import com.priveren.vc.ui.setupplan.SetupPlanAndPhasesActivity
import com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity
import com.priveren.vc.ui.symptombaseline.SymptomBaselineActivity
import app.databinding2.DashboardBinding2
import app.navigation.handleTagLink
import logging.Logger
import app.primarycard.PrimaryCardViewModel
import app.layouts.ActivityTransitionAnim
import com.priveren.vc.ui.whatsnew.WhatsNewActivity

/**
 * Uses the DashboardBinding2 generated binding for R.layout.fragment_home. Binding is nullable
 * here, so every view access goes through safe calls and does nothing once the view is gone.
 */
class HomeFragment : HomeBaseFragment<DashboardBinding2>() {

    /**
     * Scoped to this fragment, so each HomeFragment instance gets its own HomeVM and its own copy
     * of the card state and symptom list.
     */
    private val homeViewModel: HomeVM by viewModels()
    /**
     * Activity-scoped, so this is the same instance the host activity and its other fragments see.
     * The events called on it here reach any observer of that shared model.
     */
    private val dashboardViewModel: DashboardVM by activityViewModels()

    /**
     * A plain object created with the fragment, not through a view model provider. It holds the
     * primary card's texts, button callbacks and divider state, which the layout reads as its
     * medicationVm variable.
     */
    private val cardPresenter = PrimaryCardViewModel()


    /**
     * Registered in onCreate and unregistered in onDestroy. On each date change it fires
     * DashboardVM's date-changed event, so day-based cards can be recomputed without leaving the
     * tab.
     */
    private val dateChangeReceiver = object : DateChangeReceiver() {
        override fun onDateChanged() {
            dashboardViewModel.getDateChangedEvent().call()
        }
    }

    /**
     * Always reports true to the base fragment's back handling.
     */
    override fun isBackConsumed(): Boolean = true

    /**
     * Assigned only by the primaryCard observer. Both button callbacks and updateSymptomText read
     * it. updateSymptomText checks isInitialized first because symptom records can arrive before
     * any card has been emitted.
     */
    private lateinit var primaryCard: IPrimaryCard


    override fun getLayoutResId(): Int = R.layout.fragment_home


    /**
     * The receiver is registered on the host activity, so onDestroy must unregister it from the
     * same activity. If activity is null, neither call runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.registerReceiver(
            dateChangeReceiver,
            DateChangeReceiver.intentFilter()
        )
        // What's new shows once to a user whose app showed it for an earlier version.
        if (homeViewModel.isWhatsNewDue()) startActivity(Intent(requireContext(), WhatsNewActivity::class.java))
        // Runs after the due check on every creation, so nothing it records can change the
        // decision already taken on the line above.
        homeViewModel.checkWhatsNewDisplayed()
    }

    override fun onDestroy() {
        // Mirrors the registration in onCreate. Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered, so the two calls must stay paired.
        activity?.unregisterReceiver(dateChangeReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads all home data each time the tab becomes visible, so changes made in the launched
        // logging or plan screens show on return.
        homeViewModel.loadAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three models become the layout's binding variables. cardPresenter gets its two names
        // from HomeVM config before it is bound.
        binding?.setDashboardVm(dashboardViewModel)
        binding?.setHomeVm(homeViewModel)
        cardPresenter.programName = homeViewModel.configEntry
        cardPresenter.genericName = homeViewModel.configLabel
        binding?.setMedicationVm(cardPresenter)
        // The lifecycle owner lets LiveData used in layout expressions update while the view
        // exists. It is the view lifecycle, not the fragment, so bindings stop when the view is
        // destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        // Observers are attached before the button callbacks are installed. executePendingBindings
        // then applies all pending bindings at once rather than on the next frame.
        initObservers()
        initListeners()
        binding?.executePendingBindings()
    }

    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * fragment is created. When the plan setup or adjust infusions screen returns RESULT_OK, the
     * dashboard switches to the tab keyed plan. Any other result leaves the tab unchanged.
     */
    private val planSetupLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == AppCompatActivity.RESULT_OK)
                (requireActivity() as DashboardActivity).selectTab(
                    ("plan")
                )
        }

    /**
     * Shared by symptom logging, symptom editing and infusion logging. Either RESULT_OK or result
     * code 100 switches the dashboard to the tab keyed logbook.
     */
    private val logbookLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if ((it.resultCode == AppCompatActivity.RESULT_OK) || (it.resultCode == 100))
                (requireActivity() as DashboardActivity).selectTab(
                    ("logbook")
                )
        }

    /**
     * Local copy of the latest symptomRecordsLiveData value. Its observer clears and refills it,
     * and updateSymptomText reads it for counts and text.
     */
    private var symptomRecords: MutableList<SymptomRecord> = ArrayList()

    /**
     * The on...Click handlers below are attached to the secondary notification card by
     * setupSecondaryCard. This one logs the tap, then opens the medication reminder screen as a
     * plain activity with no result.
     */
    private fun onMedicationReminderClick(view: View) {
        logScreenEvent(
            ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
            EventType.TAP_MEDICATION_REMINDER
        )

        val intent = Intent(requireActivity(), MedicationReminderActivity::class.java)
        startActivity(intent)
    }

    /**
     * Opens adjust infusions with plain startActivity, so unlike the primary card's secondary
     * button, which uses planSetupLauncher for the same screen, success here does not switch tabs.
     */
    private fun onAdjustInfusionClick(view: View) {
        val intent = Intent(requireActivity(), AdjustInfusionsActivity::class.java)
        startActivity(intent)
    }

    private fun onViewSupportClick(view: View) {
        logScreenEvent(
            ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
            EventType.TAP_VIEW_SUPPORT
        )
        // Raises the shared view-support event after logging; the fragment itself does not
        // navigate.
        dashboardViewModel.getViewSupportResourcesEvent().call()
    }

    /**
     * Flips the graph mode in HomeVM before the shared logbook event is raised, then logs the tap
     * last.
     */
    private fun onWeeklyMonthlyLogbookClick(view: View) {
        //Toggle the graph view
        homeViewModel.toggleGraphView()
        dashboardViewModel.getCheckMyLogbookEvent().call()
        logScreenEvent(
            ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
            EventType.TAP_WEEKLY_MONTHLY_LOGBOOK_VIEW
        )
    }

    private fun onViewFaqClick(view: View) {
        // If the fragment is detached, activity is null and nothing opens, but the tap below is
        // still logged. Navigation goes through ActivityNavigator so the pop-up nav options apply.
        activity?.let { context ->
            val navOptions = buildNavOptionsWithPopUp()

            val navigator = ActivityNavigator(context)
            val destination = navigator.createDestination()
                .setIntent(Intent(context, FaqActivity::class.java))

            navigator.navigate(
                destination,
                null,
                navOptions,
                null
            )
        }
        logScreenEvent(
            ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
            EventType.TAP_VIEW_FAQ
        )
    }

    /**
     * Logs the tap, then shares through the system chooser.
     */
    private fun onShareAppClick(view: View) {
        logScreenEvent(
            ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
            EventType.TAP_SHARE_APP
        )
        shareApp()
    }

    /**
     * Logs, then raises the same check-plan event used by the plan setup primary cards.
     */
    private fun onCheckPlanClick(view: View) {
        logScreenEvent(
            ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
            EventType.TAP_CHECK_PLAN
        )
        dashboardViewModel.getCheckMyPlanEvent().call()
    }

    private fun onAddSymptomPhotoClick(view: View) {
        logScreenEvent(
            ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
            EventType.TAP_ADD_SYMPTOM_PHOTO
        )
        // The photo tap is recorded in HomeVM before the shared add-photo event fires.
        homeViewModel.recordAddPhotosTap()
        dashboardViewModel.getAddSymptomPhotoEvent().call()
    }

    /**
     * With a date, it applies the current time of day to it, formats it with the configKey
     * pattern, and rebinds the card with that text as an extra argument. With null, the card keeps
     * whatever was bound before. In both cases the body text is re-rendered without a screen type.
     */
    private fun updateLastScheduledDate(lastScheduleDate: Long?) {
        lastScheduleDate?.let {
            val formattedDate = DateUtils.formatMillisAs(
                DateUtils.withCurrentTime(it), homeViewModel.configKey
            )
            cardPresenter.bindCard(
                homeViewModel.getPrimaryCardPage(primaryCard), primaryCard, formattedDate
            )
        }
        setBodyText(null)
    }

    private fun shareApp() {
        // Sends configTitle as plain text through a system chooser with no title. The shared flag
        // is saved as soon as the chooser is started, whatever the user then picks.
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, homeViewModel.configTitle)
        sharingIntent.type = "text/plain"

        startActivity(Intent.createChooser(sharingIntent, null))
        markShared()
    }

    /**
     * Asks HomeVM for the card type to show next, then slides the current card out.
     * exitAnimation's end callback slides it back in, by which time the primary card observer may
     * have bound a new card.
     */
    private fun animateCardExit() {
        homeViewModel.fetchDisplayPrimaryCardType()
        binding?.symptomCard?.cardView?.startAnimation(exitAnimation())
    }

    /**
     * Hands the first baseline notification to HomeVM. The baselineSacState observer in
     * initObservers logs and opens SymptomBaselineActivity for either baseline value.
     */
    private fun onBaselineFirstClick(view: View) {
        homeViewModel.onBaselineSACClick(BaselineSAC.BASELINE_SYMPTOMS_FIRST_NOTIFICATION)
    }

    private fun onBaselineSecondClick(view: View) {
        homeViewModel.onBaselineSACClick(BaselineSAC.BASELINE_SYMPTOMS_SECOND_NOTIFICATION)
    }

    /**
     * Puts the config's infusion setup stage under FirstStage; it is null when getConfigData
     * returns null. Launching through planSetupLauncher with the shared transition means a
     * RESULT_OK switches to the plan tab.
     */
    private fun navigateToSetupPlan() {
        val stage = dashboardViewModel.getConfigData()
        val hostActivity = requireActivity()
        val bundle = bundleOf("FirstStage" to stage?.infusionSetupStage)
        val intent = Intent(hostActivity, SetupPlanAndPhasesActivity::class.java)
        intent.putExtras(bundle)
        planSetupLauncher.launch(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                hostActivity, ActivityTransitionAnim.enterAnim, ActivityTransitionAnim.exitAnim
            )
        )
    }

    /**
     * Installs the two button callbacks on cardPresenter. Each one is a when over the current
     * primaryCard, checked top to bottom, and a card with no branch does nothing on tap. Most
     * primary branches log a TAP event for that card's screen type before acting.
     */
    private fun initListeners() {
        cardPresenter.updatePrimaryButton {
            when {
                // For the no-symptoms card, the symptom layout decides the route. Carousel goes
                // through logbookLauncher, so success switches to the logbook tab. Vertical stack
                // opens with logSymptom true and returns no result. Any other layout does nothing.
                primaryCard == PrimaryActionCards.NO_SYMPTOMS_LOGGED -> {
                    logScreenEvent(
                        ScreenType.HOME_NO_SYMPTOMS_CARD,
                        EventType.TAP_LOG
                    )
                    when (homeViewModel.symptomLayout) {
                        SymptomLayout.CAROUSEL -> {
                            val hostActivity = requireActivity()
                            logbookLauncher.launch(
                                Intent(hostActivity, CarouselSymptomActivity::class.java),
                                ActivityOptionsCompat.makeCustomAnimation(
                                    hostActivity,
                                    ActivityTransitionAnim.enterAnim,
                                    ActivityTransitionAnim.exitAnim
                                )
                            )
                        }

                        SymptomLayout.VERTICAL_STACK -> {
                            val hostActivity = requireActivity()
                            val bundle = bundleOf(
                                "logSymptom" to true
                            )
                            // Activity navigation options from the shared extension; the bundle is
                            // passed as navigation arguments rather than intent extras.
                            val navOptions = requireActivity().buildNavOptionsForActivity()
                            val navigator = ActivityNavigator(hostActivity)
                            navigator.navigate(
                                navigator.createDestination()
                                    .setIntent(Intent(hostActivity, VerticalStackSymptomActivity::class.java)),
                                bundle,
                                navOptions,
                                null
                            )
                        }

                        else -> {}
                    }
                }

                // Same routing as the no-symptoms card, logged under the photo card's screen type
                // instead.
                primaryCard == PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER -> {
                    logScreenEvent(
                        ScreenType.TODAY_SYMPTOMS_PHOTO_CARD,
                        EventType.TAP_LOG
                    )
                    when (homeViewModel.symptomLayout) {
                        SymptomLayout.CAROUSEL -> {
                            val hostActivity = requireActivity()
                            logbookLauncher.launch(
                                Intent(hostActivity, CarouselSymptomActivity::class.java),
                                ActivityOptionsCompat.makeCustomAnimation(
                                    hostActivity,
                                    ActivityTransitionAnim.enterAnim,
                                    ActivityTransitionAnim.exitAnim
                                )
                            )
                        }

                        SymptomLayout.VERTICAL_STACK -> {
                            val hostActivity = requireActivity()
                            val bundle = bundleOf(
                                "logSymptom" to true
                            )
                            val navOptions = requireActivity().buildNavOptionsForActivity()
                            val navigator = ActivityNavigator(hostActivity)
                            navigator.navigate(
                                navigator.createDestination()
                                    .setIntent(Intent(hostActivity, VerticalStackSymptomActivity::class.java)),
                                bundle,
                                navOptions,
                                null
                            )
                        }

                        else -> {}
                    }
                }

                // Edits the first record in the current symptom list, identified by its creation
                // timestamp as a string plus its time zone offset. If the live data value is null,
                // item is null and the timestamp extra is the string null.
                primaryCard == PrimaryActionCards.SYMPTOMS_LOGGED -> {
                    logScreenEvent(
                        ScreenType.HOME_SYMPTOMS_CARD,
                        EventType.TAP_EDITENTRY
                    )
                    val item = homeViewModel.symptomRecordsLiveData.value?.first()
                    when (homeViewModel.symptomLayout) {
                        SymptomLayout.CAROUSEL -> {
                            val hostActivity = requireActivity()
                            val bundle = bundleOf(
                                "logbookDateTimeKey" to item?.createdTimestamp.toString(),
                                "offset" to item?.createdTimeZoneOffsetMinutes,
                            )
                            val intent = Intent(hostActivity, UpdateCarouselSymptomsActivity::class.java)
                            intent.putExtras(bundle)
                            logbookLauncher.launch(
                                intent,
                                ActivityOptionsCompat.makeCustomAnimation(
                                    hostActivity,
                                    ActivityTransitionAnim.enterAnim,
                                    ActivityTransitionAnim.exitAnim
                                )
                            )
                        }

                        // The vertical stack route also sets logbookKey to true, which the
                        // carousel route does not send.
                        SymptomLayout.VERTICAL_STACK -> {
                            val hostActivity = requireActivity()
                            val bundle = bundleOf(
                                "logbookKey" to true,
                                "logbookDateTimeKey" to item?.createdTimestamp.toString(),
                                "offset" to item?.createdTimeZoneOffsetMinutes,
                            )
                            val navOptions = requireActivity().buildNavOptionsForActivity()
                            val navigator = ActivityNavigator(hostActivity)
                            navigator.navigate(
                                navigator.createDestination()
                                    .setIntent(Intent(hostActivity, VerticalStackSymptomActivity::class.java)),
                                bundle,
                                navOptions,
                                null
                            )
                        }

                        else -> {}
                    }
                }

                // Same edit flow as SYMPTOMS_LOGGED, logged under the HCP card's screen type.
                primaryCard == PrimaryActionCards.SYMPTOMS_LOGGED_HCP -> {
                    logScreenEvent(
                        ScreenType.HOME_SYMPTOMS_HCP_CARD,
                        EventType.TAP_EDITENTRY
                    )
                    val item = homeViewModel.symptomRecordsLiveData.value?.first()
                    when (homeViewModel.symptomLayout) {
                        SymptomLayout.CAROUSEL -> {
                            val hostActivity = requireActivity()
                            val bundle = bundleOf(
                                "logbookDateTimeKey" to item?.createdTimestamp.toString(),
                                "offset" to item?.createdTimeZoneOffsetMinutes
                            )
                            val intent = Intent(hostActivity, UpdateCarouselSymptomsActivity::class.java)
                            intent.putExtras(bundle)
                            logbookLauncher.launch(
                                intent,
                                ActivityOptionsCompat.makeCustomAnimation(
                                    hostActivity,
                                    ActivityTransitionAnim.enterAnim,
                                    ActivityTransitionAnim.exitAnim
                                )
                            )
                        }

                        SymptomLayout.VERTICAL_STACK -> {
                            val hostActivity = requireActivity()
                            val bundle = bundleOf(
                                "logbookKey" to true,
                                "logbookDateTimeKey" to item?.createdTimestamp.toString(),
                                "offset" to item?.createdTimeZoneOffsetMinutes,
                            )
                            val navOptions = requireActivity().buildNavOptionsForActivity()
                            val navigator = ActivityNavigator(hostActivity)
                            navigator.navigate(
                                navigator.createDestination()
                                    .setIntent(Intent(hostActivity, VerticalStackSymptomActivity::class.java)),
                                bundle,
                                navOptions,
                                null
                            )
                        }

                        else -> {}
                    }
                }

                // The single-phase dose cards differ only in the screen type they log before
                // calling launchLogDose.
                primaryCard == PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY -> {
                    logScreenEvent(
                        ScreenType.HOME_FIRST_DOSE_SINGLE_CARD,
                        EventType.TAP_LOG
                    )
                    launchLogDose()
                }

                primaryCard == PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY -> {
                    logScreenEvent(
                        ScreenType.HOME_FIRST_DOSE_MULTI_CARD,
                        EventType.TAP_LOG
                    )
                    launchLogDose()
                }

                primaryCard == PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY -> {
                    logScreenEvent(
                        ScreenType.HOME_DOSE_DAY_CARD,
                        EventType.TAP_LOG
                    )
                    launchLogDose()
                }

                primaryCard == PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY -> {
                    logScreenEvent(
                        ScreenType.HOME_ONE_DAY_LATE_CARD,
                        EventType.TAP_LOG
                    )
                    launchLogDose()
                }

                primaryCard == PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS -> {
                    logScreenEvent(
                        ScreenType.HOME_BUFFER_LATE_CARD,
                        EventType.TAP_LOG
                    )

                    launchLogDose()
                }

                // Both setup cards raise the shared check-plan event with TAP_BEGIN. The continue
                // card below does the same but logs TAP_CONTINUE.
                primaryCard == PrimaryActionCards.SETUP_TREATMENT_PLAN || primaryCard == PrimaryActionCards.SETUP_DOSING_PLAN -> {
                    logScreenEvent(
                        ScreenType.HOME_PLAN_SETUP_CARD,
                        EventType.TAP_BEGIN
                    )
                    dashboardViewModel.getCheckMyPlanEvent().call()
                }

                primaryCard == PrimaryActionCards.COMPLETE_SETUP_DOSING_PLAN -> {
                    logScreenEvent(
                        ScreenType.HOME_PLAN_SETUP_CONTINUE_CARD,
                        EventType.TAP_CONTINUE
                    )
                    dashboardViewModel.getCheckMyPlanEvent().call()
                }

                primaryCard == PrimaryActionCards.DISCOVER_SUPPORT -> {
                    dashboardViewModel.getViewSupportResourcesEvent().call()
                }

                // Opens plan setup directly through planSetupLauncher instead of raising the
                // shared event, and logs nothing.
                primaryCard == PrimaryActionCards.INCOMPLETE_INFUSION_PLAN -> {
                    navigateToSetupPlan()
                }

                primaryCard == PrimaryActionCards.SECOND_DOSE_FOR_TODAY_NUDGE_PAC -> {
                    // Clearing lastInfusionTime first means launchLogDose gets no scheduled time.
                    // The manual path then falls back to now, and the CAI path passes a null date.
                    homeViewModel.lastInfusionTime = null
                    launchLogDose()
                }

                // Infusion cards go through launchLogInfusion, which uses nextInfusionTime and
                // logbookLauncher rather than the dose-logging activity.
                primaryCard == PrimaryActionCards.INFUSION_DAY_TODAY -> {
                    logScreenEvent(
                        ScreenType.HOME_INFUSION_DOSE, EventType.TAP_LOG
                    )
                    launchLogInfusion()
                }

                primaryCard == PrimaryActionCards.INFUSION_NOT_LOGGED_YESTERDAY -> {
                    logScreenEvent(
                        ScreenType.HOME_ONE_DAY_LATE_CARD, EventType.TAP_LOG
                    )
                    launchLogInfusion()
                }

                primaryCard == PrimaryActionCards.INFUSION_NOT_LOGGED_PAST_DAYS -> {
                    logScreenEvent(
                        ScreenType.HOME_BUFFER_LATE_CARD, EventType.TAP_LOG
                    )
                    launchLogInfusion()
                }

                primaryCard == PrimaryActionCards.PROCEED_WITH_ONGOING_INFUSION_PLAN -> {
                    // Confirms the ongoing plan in HomeVM before logging, then animates to the
                    // next card.
                    homeViewModel.dismissConfirmInfusionPAC()
                    logScreenEvent(
                        ScreenType.HOME_INFUSION_CARD, EventType.TAP_YES
                    )
                    animateCardExit()
                }

                primaryCard == PrimaryActionCards.LOG_ACCIDENTS -> {
                }

                // Injection cards use the same dose logging as single-phase cards, sharing their
                // screen types for analytics.
                primaryCard == PrimaryActionCards.INJECTIONS_DAY_TODAY -> {
                    logScreenEvent(
                        ScreenType.HOME_DOSE_DAY_CARD, EventType.TAP_LOG
                    )
                    launchLogDose()
                }

                primaryCard == PrimaryActionCards.INJECTIONS_NOT_LOGGED_PAST_DAYS -> {
                    logScreenEvent(
                        ScreenType.HOME_BUFFER_LATE_CARD, EventType.TAP_LOG
                    )
                    launchLogDose()
                }

                primaryCard == PrimaryActionCards.INJECTIONS_NOT_LOGGED_YESTERDAY -> {
                    logScreenEvent(
                        ScreenType.HOME_ONE_DAY_LATE_CARD, EventType.TAP_LOG
                    )
                    launchLogDose()
                }

                primaryCard == PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER -> {
                    logScreenEvent(
                        ScreenType.HOME_REPLACE_SHARPS_CONTAINER, EventType.TAP_OK
                    )
                    // The dismiss time is saved before animateCardExit asks HomeVM for the next
                    // card type.
                    homeViewModel.saveSharpsDismissTime()
                    animateCardExit()
                }

                primaryCard == PrimaryActionCards.VIEW_RECENTLY_GENERATED_HCP_REPORT -> {
                    logScreenEvent(
                        ScreenType.HOME_HCP_REPORT_REMINDER, EventType.TAP_VIEWLOGBOOK
                    )
                    // Raises the shared logbook event so the report can be seen there.
                    dashboardViewModel.getCheckMyLogbookEvent().call()
                }
            }
        }

        // The secondary button opens the logbook for symptom cards, opens adjust infusions for the
        // ongoing-plan card, or dismisses reminder cards. For dismissals, saveDismissDate runs
        // before animateCardExit, so the next-card fetch follows the saved dismissal.
        cardPresenter.updateSecondaryButton {
            when {
                primaryCard == PrimaryActionCards.SYMPTOMS_LOGGED -> {
                    logScreenEvent(
                        ScreenType.HOME_SYMPTOMS_CARD, EventType.TAP_VIEWLOGBOOK
                    )
                    dashboardViewModel.getCheckMyLogbookEvent().call()
                }

                primaryCard == PrimaryActionCards.SYMPTOMS_LOGGED_HCP -> {
                    logScreenEvent(
                        ScreenType.HOME_SYMPTOMS_HCP_CARD, EventType.TAP_VIEWLOGBOOK
                    )
                    dashboardViewModel.getCheckMyLogbookEvent().call()
                }

                primaryCard == PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_YESTERDAY -> {
                    logScreenEvent(
                        ScreenType.HOME_ONE_DAY_LATE_CARD, EventType.TAP_DISMISS
                    )
                    // Same dismissal pattern as the other reminder cards, logged as TAP_DISMISS
                    // under this card's screen type.
                    homeViewModel.saveDismissDate()
                    animateCardExit()
                }

                primaryCard == PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS -> {
                    logScreenEvent(
                        ScreenType.HOME_BUFFER_LATE_CARD, EventType.TAP_DISMISS
                    )
                    homeViewModel.saveDismissDate()
                    animateCardExit()
                }

                primaryCard == PrimaryActionCards.INFUSION_NOT_LOGGED_YESTERDAY -> {
                    logScreenEvent(
                        ScreenType.HOME_ONE_DAY_LATE_CARD, EventType.TAP_DISMISS
                    )
                    homeViewModel.saveDismissDate()
                    animateCardExit()
                }

                primaryCard == PrimaryActionCards.INFUSION_NOT_LOGGED_PAST_DAYS -> {
                    logScreenEvent(
                        ScreenType.HOME_BUFFER_LATE_CARD, EventType.TAP_DISMISS
                    )
                    homeViewModel.saveDismissDate()
                    animateCardExit()
                }

                primaryCard == PrimaryActionCards.PROCEED_WITH_ONGOING_INFUSION_PLAN -> {
                    logScreenEvent(
                        ScreenType.HOME_INFUSION_CARD, EventType.TAP_SETUPPLAN
                    )
                    val hostActivity = requireActivity()
                    // Goes through planSetupLauncher, so RESULT_OK from adjust infusions switches
                    // the dashboard to the plan tab.
                    planSetupLauncher.launch(
                        Intent(hostActivity, AdjustInfusionsActivity::class.java),
                        ActivityOptionsCompat.makeCustomAnimation(
                            hostActivity,
                            ActivityTransitionAnim.enterAnim,
                            ActivityTransitionAnim.exitAnim
                        )
                    )
                }

                primaryCard == PrimaryActionCards.INJECTIONS_DAY_TODAY -> {
                    logScreenEvent(
                        ScreenType.HOME_DOSE_DAY_CARD, EventType.TAP_DISMISS
                    )
                    homeViewModel.saveDismissDate()
                    animateCardExit()
                }

                primaryCard == PrimaryActionCards.INJECTIONS_NOT_LOGGED_YESTERDAY -> {
                    logScreenEvent(
                        ScreenType.HOME_ONE_DAY_LATE_CARD, EventType.TAP_DISMISS
                    )
                    homeViewModel.saveDismissDate()
                    animateCardExit()
                }

                primaryCard == PrimaryActionCards.INJECTIONS_NOT_LOGGED_PAST_DAYS -> {
                    logScreenEvent(
                        ScreenType.HOME_BUFFER_LATE_CARD, EventType.TAP_DISMISS
                    )
                    homeViewModel.saveDismissDate()
                    animateCardExit()
                }
            }
        }
    }


    /**
     * Every observer is tied to viewLifecycleOwner, so each stops when the view is destroyed and
     * is attached again on the next onViewCreated.
     */
    private fun initObservers() {

        dashboardViewModel.loadingStatus.observe(viewLifecycleOwner, ObserverAdapter {
            // Any loading-status change reloads home data, in addition to the reload in onResume.
            homeViewModel.loadAll()
        })

        homeViewModel.currentUser.observe(viewLifecycleOwner, ObserverAdapter { itItem ->
            Logger.log("Observer:: firstName = ${itItem?.firstName}")
            // Each user emission reloads app settings, then sets the greeting. A null user or
            // first name gives an empty name.
            homeViewModel.getDataFromAppSettings()
            homeViewModel.updateGreeting(itItem?.firstName ?: "")
        })

        homeViewModel.refreshSignal.observe(viewLifecycleOwner, ObserverAdapter<Void?> {
            // Each signal logs a settings tap and opens SettingsActivity with pop-up nav options.
            logScreenEvent(
                ScreenType.HOME,
                EventType.TAP_SETTINGS
            )
            val hostActivity = requireActivity()
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(hostActivity)
            navigator.navigate(
                navigator.createDestination()
                    .setIntent(Intent(hostActivity, SettingsActivity::class.java)),
                null,
                navOptions,
                null
            )
        })

        homeViewModel.baselineSacState.observe(viewLifecycleOwner, ObserverAdapter {
            // Logs which of the two baseline notifications led here, if either. Any value that
            // reaches this observer opens SymptomBaselineActivity.
            if (it == BaselineSAC.BASELINE_SYMPTOMS_FIRST_NOTIFICATION) {
                logScreenEvent(
                    ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
                    EventType.TAP_SYMPTOM_BASELINE_SEVEN_DAYS
                )
            } else if (it == BaselineSAC.BASELINE_SYMPTOMS_SECOND_NOTIFICATION) {
                logScreenEvent(
                    ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
                    EventType.TAP_SYMPTOM_BASELINE_TEN_DAYS
                )
            }
            startActivity(Intent(requireActivity(), SymptomBaselineActivity::class.java))
        })


        homeViewModel.symptomRecordsLiveData
            .observe(viewLifecycleOwner, ObserverAdapter {
                Logger.log("Observer:: symptomList = ${it?.toString()}")
                // A null value leaves symptomRecords empty. Text is rebuilt only for a non-empty
                // list, so an empty list leaves the card as last bound.
                symptomRecords.clear()
                it?.run {
                    symptomRecords.addAll(this)
                }
                if (it?.isNotEmpty() == true) {
                    updateSymptomText()
                }
            })

        homeViewModel.primaryCard.observe(viewLifecycleOwner, ObserverAdapter {
            // Null card values are ignored. The field is set before updateSymptomText runs because
            // that method reads it.
            it?.let { itItem ->
                Logger.log("Observer:: PrimaryActionCard = ${(itItem as PrimaryActionCards).id}")
                primaryCard = itItem
                updateSymptomText()
            }
        })

        homeViewModel.appSettingsState.observe(viewLifecycleOwner, ObserverAdapter {
            it?.let { itItem ->
                homeViewModel.getSecondaryNotificationCardId(itItem.medPlanStage ?: "")
            }
        })
        homeViewModel.secondaryCardSelection.observe(viewLifecycleOwner, ObserverAdapter {
            // Uses the pair's first element as the card id, with null turned into an empty string.
            setupSecondaryCard(it.first ?: "")
        })


        // Flag whether the home content can scroll in either direction, once laid out
        binding?.scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The flag is true when the scroll view can scroll down (direction 1) or up
                    // (direction -1), meaning its content does not fit on screen.
                    dashboardViewModel.getMedicationBadgeFlag().setValue(
                        binding?.scrollView?.canScrollVertically(1) == true || binding?.scrollView?.canScrollVertically(
                            -1
                        ) == true
                    )

                    // The listener removes itself after the first layout pass, so later content
                    // changes do not update the flag.
                    binding?.scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
    }


    /**
     * Opens LogInjectionActivity in one of two modes chosen by isCaiFlowEnabled; a null value
     * counts as false. The CAI path starts at the WAITING_ROOM stage and passes lastInfusionTime
     * with the current time of day applied, or null. The manual path always passes a long: the
     * same adjusted time, or else now. Neither path uses a result launcher, so logging a dose does
     * not switch tabs.
     */
    private fun launchLogDose() {
        val hasActor = homeViewModel.isCaiFlowEnabled.value
        if (hasActor==true) {
            startActivity(
                LogInjectionActivity.newIntent(
                    requireActivity(), CaiParcelable(
                        LogType.LOG_CAI_TYPE, CAIStage.WAITING_ROOM, bundleOf(
                            "waiting_room_screen" to CAIStage.WAITING_ROOM.value,
                            "log_dose_date_time" to homeViewModel.lastInfusionTime
                                ?.let { it1 -> DateUtils.withCurrentTime(it1) })
                    )
                )
            )
        } else {
            val bundle = Bundle()
            // putLong needs a non-null value, hence the fallback to nowMillis when
            // lastInfusionTime is null.
            bundle.putLong(
                "log_dose_date_time", homeViewModel.lastInfusionTime?.let { time ->
                    DateUtils.withCurrentTime(time)
                } ?: DateUtils.nowMillis())

            startActivity(
                LogInjectionActivity.newIntent(
                    requireActivity(),
                    CaiParcelable(LogType.LOG_MANUAL_TYPE, CAIStage.MANUAL_DOSE, bundle)
                )
            )
        }
        // Called right after startActivity so the new screen slides in from the bottom while the
        // dashboard stays in place.
        requireActivity().overridePendingTransition(
            R.anim.activity_bottom_in, R.anim.activity_stay
        )
    }


    /**
     * Passes nextInfusionTime unchanged, possibly null, as log_dose_date_time. Because it goes
     * through logbookLauncher, a successful log switches to the logbook tab.
     */
    private fun launchLogInfusion() {
        val hostActivity = requireActivity()
        val bundle = bundleOf(
            "log_dose_date_time" to homeViewModel.nextInfusionTime
        )
        val intent = Intent(hostActivity, LogInfusionActivity::class.java)
        intent.putExtras(bundle)
        logbookLauncher.launch(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                hostActivity, ActivityTransitionAnim.enterAnim, ActivityTransitionAnim.exitAnim
            )
        )
    }

    /**
     * Builds the symptom summary and binds the primary card. Records with a level string take
     * priority, and every level other than NONE becomes level plus name. Only when no record has a
     * level are numeric quantities used. Then each carousel id group has one value that counts as
     * none, and every other value counts as selected. Selected records contribute just their name,
     * and ids outside both groups are skipped.
     */
    private fun updateSymptomText() {
        val validSymptoms: List<SymptomRecord> =
            symptomRecords.filter { !(it.symptomLevelValue.isNullOrEmpty()) }
        val countSymptoms = symptomRecords.filter { !(it.symptomValueQuantity == null) }
        var symptomText: List<String> = listOf()
        val selectedSymptom = ArrayList<SymptomRecord>()
        var noneSelectedSymptom: MutableList<SymptomRecord> = mutableListOf()
        if (validSymptoms.isNotEmpty()) {
            symptomText = validSymptoms.filterNot { it.symptomLevelValue == SymptomLevel.NONE.value }
                .map {
                    val symptomLevel = it.symptomLevelValue ?: ""
                    val symptomName = homeViewModel.getSymptomText(it.symptomConfigId ?: "")

                    return@map (symptomLevel.capitalizeFirstLetter()
                            + " " + symptomName.capitalizeFirstLetter())
                }
            // In the level path, none-records are taken from the whole list, so a record with no
            // level is never counted as none.
            noneSelectedSymptom =
                symptomRecords.filter { it.symptomLevelValue == SymptomLevel.NONE.value }
                    .toMutableList()
        } else {
            if (countSymptoms.isNotEmpty()) {
                countSymptoms.forEach {
                    when (it.symptomConfigId) {
                        CarouselSymptomId.ABDOMINAL_PAIN.symptomId, CarouselSymptomId.BOWEL_URGENCY.symptomId, CarouselSymptomId.ITCHING.symptomId -> {
                            // This group counts a quantity of exactly 0.0 as none, while the next
                            // group counts exactly 1.0 as none.
                            if (it.symptomValueQuantity == 0.0f) {
                                noneSelectedSymptom.add(it)
                            } else selectedSymptom.add(it)
                        }

                        CarouselSymptomId.STOOL_FREQUENCY.symptomId, CarouselSymptomId.RECTAL_BLEEDING.symptomId, CarouselSymptomId.SKIN_APPEARANCE.symptomId, CarouselSymptomId.SLEEP_INTERFERENCE.symptomId, CarouselSymptomId.LEVEL_OF_BOTHER.symptomId -> {
                            if (it.symptomValueQuantity == 1.0f) {
                                noneSelectedSymptom.add(it)
                            } else selectedSymptom.add(it)
                        }
                    }
                }

                symptomText = selectedSymptom.map {
                    (homeViewModel.getSymptomText(
                        it.symptomConfigId ?: ""
                    ).capitalizeFirstLetter())
                }
            }
        }

        // Joins the texts with a comma separator, passes homeTitle as the extra argument, and sets
        // wrapReverseTags. An empty text list still goes through the join.
        var symptoms =
            symptomText.joinToReadableString(
                ", ", homeViewModel.homeTitle, wrapReverseTags = true
            )

        // True only when every record counted as none and at least one exists. Three records all
        // at NONE give true, and an empty list gives false. A record with no quantity, or with an
        // id outside both groups, is never counted, so it keeps this false.
        val isNoneSelected = noneSelectedSymptom.size == symptomRecords.size && symptomRecords.size > 0

        //Checking only when there is a card, dont put in the switch
        if (::primaryCard.isInitialized) {
            // The divider is shown for every card type before the branch-specific binding.
            cardPresenter.setDividerVisible(true)
            when (primaryCard) {
                PrimaryActionCards.SYMPTOMS_LOGGED -> {
                    cardPresenter.bindCard(
                        homeViewModel.getPrimaryCardPage(
                            PrimaryActionCards.SYMPTOMS_LOGGED
                        ), PrimaryActionCards.SYMPTOMS_LOGGED
                    )
                    // When all records are none, {symptoms} is filled into footerText. Otherwise
                    // it is filled into footerLink. Either fill is skipped if that value is null.
                    if (isNoneSelected) cardPresenter.footerText.value?.let {
                        cardPresenter.applyDescriptionTemplate(
                            it, "{symptoms}", symptoms
                        )
                    }
                    else cardPresenter.footerLink.value?.let {
                        cardPresenter.applyDescriptionTemplate(
                            it, "{symptoms}", symptoms
                        )
                    }
                    setBodyText(null)
                }
                PrimaryActionCards.SYMPTOMS_LOGGED_HCP -> {
                    cardPresenter.bindCard(
                        homeViewModel.getPrimaryCardPage(
                            PrimaryActionCards.SYMPTOMS_LOGGED_HCP
                        ), PrimaryActionCards.SYMPTOMS_LOGGED_HCP
                    )
                    if (isNoneSelected) cardPresenter.footerText.value?.let {
                        cardPresenter.applyDescriptionTemplate(
                            it, "{symptoms}", symptoms
                        )
                    }
                    else cardPresenter.footerLink.value?.let {
                        cardPresenter.applyDescriptionTemplate(
                            it, "{symptoms}", symptoms
                        )
                    }
                    setBodyText(null)
                }
                PrimaryActionCards.SINGLE_PHASE_DOSE_NOT_LOGGED_PAST_DAYS -> {
                    // Past-days cards show the last scheduled date. Single-phase and injection
                    // cards use lastInfusionTime, and infusion cards use nextInfusionTime.
                    updateLastScheduledDate(homeViewModel.lastInfusionTime)
                }
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_MULTIPLE_TODAY -> {
                    // Starter and dose-day cards bind through setBodyText with their screen type,
                    // so link taps in the text are logged against that screen.
                    setBodyText(ScreenType.HOME_FIRST_DOSE_MULTI_CARD)
                }
                PrimaryActionCards.SINGLE_PHASE_STARTER_DOSE_SINGLE_TODAY -> {
                    setBodyText(ScreenType.HOME_FIRST_DOSE_SINGLE_CARD)
                }
                PrimaryActionCards.SINGLE_PHASE_DOSE_DAY_TODAY -> {
                    setBodyText(ScreenType.HOME_DOSE_DAY_CARD)
                }

                PrimaryActionCards.INJECTIONS_NOT_LOGGED_PAST_DAYS -> {
                    updateLastScheduledDate(homeViewModel.lastInfusionTime)
                }
                PrimaryActionCards.INFUSION_NOT_LOGGED_PAST_DAYS -> {
                    updateLastScheduledDate(homeViewModel.nextInfusionTime)
                }

                PrimaryActionCards.REPLACE_SHARPS_DISPOSAL_CONTAINER -> {
                    cardPresenter.bindCard(homeViewModel.getPrimaryCardPage(primaryCard), primaryCard)
                    // Uses configSubtitle as the template with the {supportPhoneNumber}
                    // placeholder, through the presenter's two-argument form that takes no
                    // replacement text.
                    cardPresenter.applyDescriptionTemplate(
                        homeViewModel.configSubtitle, "{supportPhoneNumber}"
                    )
                    setBodyText(null)
                }

                else -> {
                    // Every other card binds its page from HomeVM unchanged and renders the
                    // description with no screen type.
                    cardPresenter.bindCard(homeViewModel.getPrimaryCardPage(primaryCard), primaryCard)
                    setBodyText(null)
                }
            }
        }
    }

    private fun markShared() {
        // Stored as a boolean preference through HomeVM.
        homeViewModel.putPreference("pref_key_app_shared", true)
    }

    /**
     * Rebinds the card first only when a screen type is given, then renders
     * cardPresenter.description as rich text in the symptom card title. The tags openDialer,
     * medicationGuide and instructionsForUse are logged against screenType, which is null when no
     * type is given, and passed to handleTagLink. Other tags do nothing.
     */
    private fun setBodyText(screenType: ScreenType? = null) {
        screenType?.let {
            cardPresenter.bindCard(homeViewModel.getPrimaryCardPage(primaryCard), primaryCard)
        }
        binding?.symptomCard?.titleView?.setRichText(
            cardPresenter.description, baseUtilityProvider, { tagKey, displayText ->
                when (tagKey) {
                    "openDialer" -> {
                        logScreenEvent(
                            screenType, EventType.TAP_CALL_SUPPORT
                        )
                        requireActivity().handleTagLink(
                            tagKey, displayText, baseUtilityProvider
                        )
                    }
                    "medicationGuide" -> {
                        logScreenEvent(
                            screenType, EventType.TAP_MEDGUIDE
                        )
                        requireActivity().handleTagLink(
                            tagKey, displayText, baseUtilityProvider
                        )
                    }
                    "instructionsForUse" -> {
                        logScreenEvent(
                            screenType, EventType.TAP_IFU
                        )
                        requireActivity().handleTagLink(
                            tagKey, displayText, baseUtilityProvider
                        )
                    }
                }
            }
        )
    }

    /**
     * Sets the secondary notification card's click handler for the given id. Ids are compared to
     * enum values in order. An id matching none leaves the card's previous listener in place.
     */
    private fun setupSecondaryCard(id: String) {
        if (id == HomeNotificationSecondaryCard.BASELINE_SYMPTOMS_FIRST_NOTIFICATION.value) {
            binding?.medicationCard?.cardView?.setOnClickListener {
                onBaselineFirstClick(it)
            }
        } else if (id == HomeNotificationSecondaryCard.BASELINE_SYMPTOMS_SECOND_NOTIFICATION.value) {
            binding?.medicationCard?.cardView?.setOnClickListener {
                onBaselineSecondClick(it)
            }
        } else if (id == HomeNotificationSecondaryCard.DOSING_PLAN_REMINDER.value) {
            binding?.medicationCard?.cardView?.setOnClickListener {
                onMedicationReminderClick(it)
            }
        } else if (id == HomeNotificationSecondaryCard.INFUSION_REMINDER.value) {
            logScreenEvent(
                ScreenType.HOME_NOTIFICATION_SECONDARY_CARDS,
                EventType.TAP_INFUSION_REMINDER_SETUP
            )
            binding?.medicationCard?.cardView?.setOnClickListener {
                onAdjustInfusionClick(it)
            }
        } else if (id == HomeNotificationSecondaryCard.VIEW_SUPPORT_RESOURCES.value) {
            binding?.medicationCard?.cardView?.setOnClickListener {
                onViewSupportClick(it)
            }
        } else if (id == HomeNotificationSecondaryCard.TOGGLE_WEEKLY_MONTHLY_GRAPH_VIEW.value) {
            binding?.medicationCard?.cardView?.setOnClickListener {
                onWeeklyMonthlyLogbookClick(it)
            }
        } else if (id == HomeNotificationSecondaryCard.VIEW_FAQ.value) {
            binding?.medicationCard?.cardView?.setOnClickListener {
                onViewFaqClick(it)
            }
        } else if (id == HomeNotificationSecondaryCard.SHARE_APP.value) {
            binding?.medicationCard?.cardView?.setOnClickListener {
                onShareAppClick(it)
            }
        } else if (id == HomeNotificationSecondaryCard.VISIT_PLAN_PAGE.value) {
            binding?.medicationCard?.cardView?.setOnClickListener {
                onCheckPlanClick(it)
            }
        } else if (id == HomeNotificationSecondaryCard.ADD_PHOTOS_TO_SYMPTOM.value) {
            binding?.medicationCard?.cardView?.setOnClickListener {
                onAddSymptomPhotoClick(it)
            }
        }
    }

    /**
     * Loads the slide-out animation. Its end callback starts the slide-in on the same card view,
     * so the card leaves to the right and returns from the left.
     */
    private fun exitAnimation(): Animation {
        val exitAnim =
            AnimationUtils.loadAnimation(context, R.anim.exit_to_right)
        val animationListener = object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                binding?.symptomCard?.cardView?.startAnimation(entryAnimation())
            }

            override fun onAnimationRepeat(animation: Animation?) {
                Logger.log("Observer Repeated.")
            }

            override fun onAnimationStart(animation: Animation?) {
                Logger.log("Animation Started.")
            }
        }
        exitAnim.setAnimationListener(animationListener)
        return exitAnim
    }

    /**
     * Loads the slide-in animation with only a logging listener attached; nothing follows when it
     * ends.
     */
    fun entryAnimation(): Animation {
        val entryAnim =
            AnimationUtils.loadAnimation(context, R.anim.enter_from_left)
        val animationListener = AnimationLogListener()
        entryAnim.setAnimationListener(animationListener)
        return entryAnim
    }
}
