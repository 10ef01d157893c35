/*
 * Runs the registration flow as one activity around a single nav host. The view model decides the
 * next stage, and the activity mirrors that into a fragment graph built in code, one destination
 * per stage in STEP_FRAGMENTS. Intent extras choose where a new run starts, and observers push
 * view-model state into the shared header, buttons and progress views. Back presses step the view
 * model back and pop the graph to match, while a destination listener pulls the view model along
 * when the graph moves. Leaving goes to the gateway, the dashboard or the web registration, each
 * opened by class name.
 */
package com.priveren.vc.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.OnboardingActivityBinding
import com.priveren.lillytogether.R
import com.priveren.vc.base.showErrorState
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import app.reporting.getStagesBySection
import app.reporting.toOnboardingStage
import com.priveren.vc.nonsamd.enums.OnBoardingSectionsEnum
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity

/**
 * Hosts the registration steps. The step order comes from the remote config through
 * [OnboardingActivityVM]; each stage it moves to is shown as the step fragment registered for it
 * below, the gateway and the dashboard are left to their activities.
 */
class OnboardingActivity : HiltOnboardingActivity<OnboardingActivityBinding, OnboardingActivityVM>() {

    /**
     * Created on first access through the given store, factory and extras; createViewModel and the
     * data binding both use this instance.
     */
    val onboardingViewModel: OnboardingActivityVM by ViewModelLazy(
        OnboardingActivityVM::class,
        OnboardingViewModelStore(this),
        OnboardingViewModelFactory(this),
        OnboardingViewModelExtras(null, this)
    )

    /** The view model that the steps share with this screen (their activityViewModels). */
    val sharedViewModel: OnboardingActivityVM by ViewModelLazy(
        OnboardingActivityVM::class,
        OnboardingSharedViewModelStore(this),
        OnboardingSharedViewModelFactory(this),
        OnboardingSharedViewModelExtras(null, this)
    )

    override fun getLayoutId(): Int = R.layout.activity_onboarding

    override fun createViewModel(): OnboardingActivityVM = onboardingViewModel

    /**
     * Looks the host up on each access; the non-null cast throws if the layout has no
     * NavHostFragment under onboarding_nav_host.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.onboarding_nav_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setOnboardingVM(onboardingViewModel)
        with(onboardingViewModel) {
            // Runs on every create, including recreation; only the two intent-driven moves below
            // are skipped when state is restored.
            rebuildStages()
            configureSectionsFromConfigurator()
            showSteps()
            showSegmentedProgressbar()
            // The gateway passes the first stage of the registration's first section: it starts there.
            if (savedInstanceState == null) intent.getStringExtra(EXTRA_ONBOARDING_STAGE)?.let { moveToStage(toOnboardingStage(it)) }
            // Sign-in passes the stored stage of a registration that is still open: it goes on there.
            val resumedStage = intent.getStringExtra(EXTRA_NEXT_STAGE)?.let { value ->
                NextOnBoardingStage.values().firstOrNull { it.value == value }
            }
            // Runs after the EXTRA_ONBOARDING_STAGE move, so when both extras are present the
            // stored stage wins; a value matching no NextOnBoardingStage is ignored.
            if (savedInstanceState == null) resumedStage?.let { stepOf(it) }?.let { moveToStage(it) }
        }
        // A finished registration has no step of its own: it opens the dashboard (stepOf).
        if (intent.getStringExtra(EXTRA_NEXT_STAGE) == NextOnBoardingStage.ON_BOARDING_COMPLETE.value) {
            // openScreen finishes this activity; the return keeps the graph and observers from
            // being set up for a screen that is closing.
            openScreen(DASHBOARD_ACTIVITY)
            return
        }
        // The graph starts at the stage the view model reached above, or at terms and privacy when
        // that stage has no fragment.
        buildStepGraph(onboardingViewModel.currentStage)
        // Observers are attached only after the graph exists, because stage events navigate it.
        initObservers()
        observeStepControls()
        // The shared continue button: the step on screen reacts to the stage event and moves on.
        binding.btnPrimary.text = onboardingViewModel.primaryLabel
        // setValue notifies observers even when the stage equals the current value, so each press
        // re-sends the same stage.
        binding.btnPrimary.setOnClickListener {
            onboardingViewModel.stageLiveData.value = onboardingViewModel.currentStage
        }
    }

    /**
     * One fragment destination per registration stage, starting at [startStage]. The stage's
     * position in [OnBoardingStage] (plus one) is its destination id.
     */
    private fun buildStepGraph(startStage: OnBoardingStage) {
        // Read once, since navController looks the host up on every access.
        val controller = navController
        val fragmentNavigator = controller.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        // Destinations are added in STEP_FRAGMENTS order; the map holds each stage once, so no id
        // repeats.
        STEP_FRAGMENTS.forEach { (stage, className) ->
            graph.addDestination(FragmentNavigator.Destination(fragmentNavigator).apply {
                // Ids are the ordinal plus one, so a stage at ordinal 0 gets 1, and no step takes
                // the id 0 that this graph keeps because it is given none.
                id = destinationId(stage)
                setClassName(className)
            })
        }
        // A stage without a fragment, such as APP_GATEWAY or ONBOARDING_COMPLETE, falls back to
        // the first step.
        val start = startStage.takeIf { it in STEP_FRAGMENTS } ?: OnBoardingStage.TERMS_AND_PRIVACY
        // The view model is moved to match, so the start screen and currentStage agree.
        if (start != onboardingViewModel.currentStage) onboardingViewModel.moveToStage(start)
        graph.setStartDestination(destinationId(start))
        // Setting the graph navigates to the start destination. NavController calls the listener
        // added next right away with that current destination.
        controller.graph = graph
        // A step's own back press pops the navigation (BaseFragment); the view model then steps
        // back as well, so that the next continue goes on from the step shown, not one further.
        controller.addOnDestinationChangedListener { _, destination, _ ->
            // Each step starts with the shared continue label (the notice's "I understand" is its own step's) and
            // without the extra next button (the condition step's own).
            onboardingViewModel.buttonText.value = onboardingViewModel.primaryLabel
            onboardingViewModel.showNextButton.value = false
            // Maps the shown destination back to its stage; for the start destination, which
            // buildStepGraph already matched, nothing more happens.
            val shown = STEP_FRAGMENTS.keys.firstOrNull { destinationId(it) == destination.id }
            if (shown != null && shown != onboardingViewModel.currentStage) {
                onboardingViewModel.getNextStageValue()
                // Example: the view model is at USER_DOB and a pop shows USER_NAME.
                // getNextStageValue steps it back, and only if that lands elsewhere is USER_NAME
                // set directly.
                if (onboardingViewModel.currentStage != shown) onboardingViewModel.moveToStage(shown)
            }
        }
    }

    /**
     * The step progress of the chosen program's three sections; before a program is chosen only the common
     * section is known (the program's sections come with branchToProgram), and there are no steps to show.
     */
    private fun showSteps() {
        val known = getStagesBySection().keys
        // When a section is missing, the step view keeps whatever it showed before; nothing is
        // cleared.
        if (STEP_SECTIONS.all { it.section in known }) binding.stepProgress.setSteps(onboardingViewModel.buildSteps())
    }

    private fun initObservers() {
        with(onboardingViewModel) {
            // Observed with the activity as owner, so delivery stops after destroy. Every stage
            // event recomputes the step progress first, because the program's sections can become
            // known later.
            nextStageEvent.observe(this@OnboardingActivity) { stage ->
                showSteps()
                showStage(stage)
                // Accessibility focus moves to the new step's content once it is laid out.
                sharedViewModel.accessibilityFocusTarget = stage.value
                binding.clContent.post { OnboardingContentAccessibilityFocus(binding.clContent, this@OnboardingActivity).invoke() }
            }
            // A refused call: the error alert; its button resets the steps and asks the step on screen to retry. The
            // steps' view models report refusals on the shared bus, which the registration maps to its error.
            errorEvent.observe(this@OnboardingActivity) { error ->
                if (error != null) showErrorState(RETRY_REQUEST_CODE)
            }
            stateHelper.failure.observe(this@OnboardingActivity) { failure -> if (failure != null) handleFailure(failure) }
            stageTitle.observe(this@OnboardingActivity) { binding.tvHeader.text = it }
            continueEnabled.observe(this@OnboardingActivity) { binding.btnPrimary.isEnabled = it }
            // The destination listener resets buttonText to primaryLabel on each step, and this
            // observer copies that into the button.
            buttonText.observe(this@OnboardingActivity) { binding.btnPrimary.text = it }
            toolbarHidden.observe(this@OnboardingActivity) { binding.clTop.isVisible = !it }
            loadingScreenVisible.observe(this@OnboardingActivity) { binding.clProgress.isVisible = it }
            segmentedProgressVisible.observe(this@OnboardingActivity) { binding.segmentedProgress.isVisible = it }
            progressPercent.observe(this@OnboardingActivity) { binding.linearProgress.progress = it }
            // A null or empty url is ignored; each non-empty emission launches the web
            // registration.
            registrationUrl.observe(this@OnboardingActivity) { url ->
                if (!url.isNullOrEmpty()) openWebRegistration(url)
            }
        }
    }

    /**
     * The back, close and extra "next" buttons, the wallpaper, and a stage that a step sets
     * directly (the e-mail verification passes the stage stored for the account).
     */
    private fun observeStepControls() {
        with(onboardingViewModel) {
            // Comparing with true treats null as false, so these buttons stay hidden until their
            // LiveData holds true.
            screenBackButton.observe(this@OnboardingActivity) { binding.btnSecondary.isVisible = it == true }
            closeAllowed.observe(this@OnboardingActivity) { binding.btnTertiary.isVisible = it == true }
            showNextButton.observe(this@OnboardingActivity) { binding.btnExtra.isVisible = it == true }
            // A null visibility leaves the logo's visibility unchanged.
            backgroundWallpaper.observe(this@OnboardingActivity) { visibility -> visibility?.let { binding.ivLogo.visibility = it } }
            // showStoredStage receives each emitted stage, including null.
            onboardingStage.observe(this@OnboardingActivity, FunctionObserver<NextOnBoardingStage?>(::showStoredStage))
        }
        // Routed through the dispatcher so it takes the same path as a system back press.
        binding.btnSecondary.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnTertiary.setOnClickListener { showCancelRegistration() }
        // Same action as the primary button, so both send the current stage.
        binding.btnExtra.setOnClickListener { onboardingViewModel.stageLiveData.value = onboardingViewModel.currentStage }
    }

    private fun showStoredStage(next: NextOnBoardingStage?) {
        // A null stage maps to null, so nothing moves; any other value moves the view model first
        // and then shows the matching screen.
        stepOf(next)?.let { stage ->
            onboardingViewModel.moveToStage(stage)
            showStage(stage)
        }
    }

    /**
     * Leaving the registration's steps forward (the configured "exitApp") goes on to the web
     * registration of the chosen program and condition.
     */
    private fun showStage(stage: OnBoardingStage) {
        // Hidden for every stage event before the branch runs.
        onboardingViewModel.loadingScreenVisible.postValue(false)
        when (stage) {
            OnBoardingStage.APP_GATEWAY -> {
                onboardingViewModel.buildRegistrationUrl()
                // The step stays underneath the web registration; the view model goes back to it.
                STEP_FRAGMENTS.keys.firstOrNull { destinationId(it) == navController.currentDestination?.id }
                    ?.let { onboardingViewModel.moveToStage(it) }
            }
            // openScreen finishes this activity, so no graph change follows.
            OnBoardingStage.ONBOARDING_COMPLETE -> openScreen(DASHBOARD_ACTIVITY)
            else -> if (stage in STEP_FRAGMENTS && navController.currentDestination?.id != destinationId(stage)) {
                // Guarded so a repeated event for the step already shown does not stack a second
                // copy; stages without a fragment are ignored.
                navController.navigate(destinationId(stage))
                // The progress bar updates only when a navigation happened.
                onboardingViewModel.progressPercent.postValue(onboardingViewModel.getProgressPercentage())
            }
        }
    }

    /**
     * The web registration. When its page closes itself (result 1001) the registration is done
     * there and the gateway opens; cancelling it comes back to the step it was opened from.
     */
    private val webRegistration = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == WEB_REGISTRATION_CLOSED) {
            // Opens the gateway with the status extra set to true and finishes this activity; any
            // other result code leaves the step in place.
            openScreen(APP_GATEWAY_ACTIVITY, bundleOf(EXTRA_WEB_ENROLLMENT_STATUS to true))
        }
    }

    private fun openWebRegistration(url: String) {
        // Carries the url and the view model's registration type as extras.
        webRegistration.launch(
            Intent(this, WebEnrollmentActivity::class.java)
                .putExtra(EXTRA_WEB_ENROLLMENT_URL, url)
                .putExtra(EXTRA_WEB_ENROLLMENT_FLOW, onboardingViewModel.getRegistrationType())
        )
    }

    private fun showCancelRegistration() {
        // The dialog's button comes back through onButtonClicked with
        // CANCEL_REGISTRATION_REQUEST_CODE, which opens the gateway.
        showEventDialog(onboardingViewModel.getPrimaryDialog(), requestCode = CANCEL_REGISTRATION_REQUEST_CODE)
    }

    private fun openScreen(className: String, extras: Bundle? = null) {
        // setClassName resolves the name inside this app's package. CLEAR_TOP clears any
        // activities above an existing instance of the target in the task.
        val intent = Intent().setClassName(this, className).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        // finish follows startActivity, and overridePendingTransition comes after both, so the
        // animation applies to this switch.
        finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    /**
     * Back goes to the stage before the current one (getNextStageValue); from the first step, or
     * where the configuration leads back to the gateway, it asks whether to leave the
     * registration. Past the e-mail verification, the contact information, the HIPAA step and at
     * the end the view model stays where it is, and so does the screen.
     */
    override fun onBackNavigation() {
        // A null backAllowed does not block; only false does.
        if (onboardingViewModel.backAllowed.value == false) return
        // Captured first because getNextStageValue moves the view model.
        val current = onboardingViewModel.currentStage
        val previousId = onboardingViewModel.getNextStageValue()
        val previous = onboardingViewModel.currentStage
        when {
            // With no earlier stage, or one that is the gateway, the view model is put back on
            // current before the cancel dialog opens, so the stage is unchanged if the user stays.
            previousId == null || toOnboardingStage(previousId) == OnBoardingStage.APP_GATEWAY -> {
                onboardingViewModel.moveToStage(current)
                showCancelRegistration()
            }
            previous == current -> Unit
            // popBackStack returns false when the step is not on the back stack, for example after
            // starting at a later stored stage; navigate then pushes it instead.
            previous in STEP_FRAGMENTS ->
                if (!navController.popBackStack(destinationId(previous), false)) navController.navigate(destinationId(previous))
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        if (requestCode == CANCEL_REGISTRATION_REQUEST_CODE) {
            openScreen(APP_GATEWAY_ACTIVITY)
        } else if (requestCode == RETRY_REQUEST_CODE) {
            // The error alert raised from errorEvent reports here with RETRY_REQUEST_CODE.
            OnboardingResetAndRetry(this).invoke()
        } else {
            // Any other request code goes to the base class.
            super.onButtonClicked(requestCode)
        }
    }

    companion object {
        /**
         * Read in onCreate and converted with toOnboardingStage.
         */
        private const val EXTRA_ONBOARDING_STAGE = "OnboardingStage"

        /** The stored stage (a [NextOnBoardingStage] value) of a registration that goes on. */
        const val EXTRA_NEXT_STAGE = "nextOnBoardingStage"
        /**
         * Extras put on the WebEnrollmentActivity intent.
         */
        private const val EXTRA_WEB_ENROLLMENT_URL = "webEnrollmentUrl"
        private const val EXTRA_WEB_ENROLLMENT_FLOW = "webEnrollmentFlowType"
        /**
         * Passed to the gateway when the web registration closes itself.
         */
        private const val EXTRA_WEB_ENROLLMENT_STATUS = "webEnrollmentStatus"
        private const val WEB_REGISTRATION_CLOSED = 1001
        /**
         * The two request codes only need to differ from each other, so onButtonClicked can tell
         * the cancel dialog from the error alert.
         */
        private const val CANCEL_REGISTRATION_REQUEST_CODE = 120
        private const val RETRY_REQUEST_CODE = 121
        /**
         * Started by class name in openScreen, so a renamed activity breaks these only at runtime.
         */
        private const val APP_GATEWAY_ACTIVITY = "com.priveren.vc.ui.appgateway.AppGatewayActivity"
        private const val DASHBOARD_ACTIVITY = "com.priveren.vc.ui.dashboard.DashboardActivity"

        /**
         * Depends on enum order: inserting a stage shifts the destination id of every stage after
         * it.
         */
        private fun destinationId(stage: OnBoardingStage) = stage.ordinal + 1

        /** The sections the step progress shows (OnboardingActivityVM.buildSteps). */
        private val STEP_SECTIONS = listOf(OnBoardingSectionsEnum.SECTION_YOUR_TREATMENT,
            OnBoardingSectionsEnum.SECTION_YOUR_INFORMATION, OnBoardingSectionsEnum.SECTION_CONTACT_INFORMATION)

        /** The step of a stored onboarding stage; a finished onboarding opens the dashboard. */
        private fun stepOf(stage: NextOnBoardingStage?): OnBoardingStage? = when (stage) {
            // The when has no else branch, so a new NextOnBoardingStage value will not compile
            // until it is mapped here.
            NextOnBoardingStage.EMAIL_VERIFICATION -> OnBoardingStage.EMAIL_VERIFICATION
            NextOnBoardingStage.CONTACT_INFO_INTRO -> OnBoardingStage.CONTACT_INFORMATION
            // Stored when the registration reaches the notification step.
            NextOnBoardingStage.CONTACT_INFO_COMPLETE -> OnBoardingStage.NOTIFICATION_SETUP
            NextOnBoardingStage.PRE_HIPAA -> OnBoardingStage.HIPAA_AUTHORIZATION
            NextOnBoardingStage.ON_BOARDING_COMPLETE -> OnBoardingStage.ONBOARDING_COMPLETE
            // A missing stored stage gives no step, so callers do nothing.
            null -> null
        }

        /** The step fragment of each registration stage. */
        private val STEP_FRAGMENTS: Map<OnBoardingStage, String> = linkedMapOf(
            OnBoardingStage.TERMS_AND_PRIVACY to "com.priveren.vc.ui.onboarding.termsandprivacy.TouPrivacyConsentFragment",
            OnBoardingStage.ACKNOWLEDGEMENT to "com.priveren.vc.ui.onboarding.aepc.AepcFragment",
            OnBoardingStage.PROGRAM_SELECTION to "com.priveren.vc.ui.onboarding.product.ProductFragment",
            OnBoardingStage.TREATMENT_INFORMATION to "com.priveren.vc.ui.onboarding.begintreatment.BeginTreatmentFragment",
            OnBoardingStage.CONDITION_SELECTION to "com.priveren.vc.ui.onboarding.condition.ConditionFragment",
            OnBoardingStage.CONDITION_LIST to "com.priveren.vc.ui.onboarding.condition.ConditionListFragment",
            OnBoardingStage.SUPPORT_PROGRAM to "com.priveren.vc.ui.onboarding.supportservices.SupportServicesFragment",
            OnBoardingStage.GOV_FUNDED_PROGRAM to "com.priveren.vc.ui.onboarding.govenrollconfirmation.GovEnrollmentConfirmationFragment",
            OnBoardingStage.AGE_ATTESTATION to "com.priveren.vc.ui.onboarding.ageAttestation.AgeAttestationFragment",
            OnBoardingStage.YOUR_INFORMATION to "com.priveren.vc.ui.onboarding.basicinformation.BasicInformationFragment",
            OnBoardingStage.USER_NAME to "com.priveren.vc.ui.onboarding.userinformation.UserInformationFragment",
            OnBoardingStage.USER_DOB to "com.priveren.vc.ui.onboarding.birthday.BirthdayFragment",
            OnBoardingStage.RESEARCH_CONSENT to "com.priveren.vc.ui.onboarding.researchconsent.ResearchConsentFragment",
            OnBoardingStage.USER_EMAIL to "com.priveren.vc.ui.onboarding.password.CreateEmailPasswordFragment",
            OnBoardingStage.EMAIL_VERIFICATION to "com.priveren.vc.ui.onboarding.emailverification.EmailVerificationFragment",
            OnBoardingStage.CONTACT_INFORMATION to "com.priveren.vc.ui.onboarding.accountverified.AccountVerifiedFragment",
            OnBoardingStage.ADDRESS to "com.priveren.vc.ui.onboarding.address.registration.RegistrationAddressFragment",
            OnBoardingStage.SUGGESTED_ADDRESS to "com.priveren.vc.ui.onboarding.addressverification.AddressVerificationFragment",
            OnBoardingStage.PHONE to "com.priveren.vc.ui.onboarding.phone.PhoneNumberFragment",
            OnBoardingStage.HIPAA_AUTHORIZATION to "com.priveren.vc.ui.onboarding.hipaa.HipaaAuthorizationFragment",
            OnBoardingStage.NOTIFICATION_SETUP to "com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInFragment",
            OnBoardingStage.REGISTRATION_COMPLETE to "com.priveren.vc.ui.onboarding.success.SuccessFragment"
        )
    }
}
