package com.priveren.vc.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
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
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM

/**
 * Hosts the registration steps. The step order comes from the remote config through
 * [OnboardingActivityVM]; each stage it moves to is shown as the step fragment registered for it
 * below, the gateway and the dashboard are left to their activities.
 */
class OnboardingActivity : HiltOnboardingActivity<OnboardingActivityBinding, OnboardingActivityVM>() {

    val onboardingViewModel: OnboardingActivityVM by viewModels()

    /** The registration's view model as the steps share it (the same instance, from the activity's store). */
    val sharedViewModel: OnboardingActivityVM by ViewModelLazy(
        OnboardingActivityVM::class,
        OnboardingActivitySpecialInlinedViewModelsDefaultClosure2(this),
        OnboardingActivitySpecialInlinedViewModelsDefaultClosure(this),
        OnboardingActivitySpecialInlinedViewModelsDefaultClosure3(null, this)
    )

    override fun getLayoutId(): Int = R.layout.activity_onboarding

    override fun createViewModel(): OnboardingActivityVM = onboardingViewModel

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.onboarding_nav_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setOnboardingVM(onboardingViewModel)
        with(onboardingViewModel) {
            rebuildStages()
            configureSectionsFromConfigurator()
            binding.stepProgress.setSteps(buildSteps())
            showSegmentedProgressbar()
            // The gateway passes the title of the first registration section.
            intent.getStringExtra(EXTRA_ONBOARDING_STAGE)?.let { stageTitle.postValue(it) }
        }
        buildStepGraph(onboardingViewModel.currentStage)
        initObservers()
        // The shared continue button: the step on screen reacts to the stage event and moves on.
        binding.btnPrimary.text = onboardingViewModel.primaryLabel
        binding.btnPrimary.setOnClickListener {
            onboardingViewModel.stageLiveData.value = onboardingViewModel.currentStage
        }
    }

    /**
     * One fragment destination per registration stage, starting at [startStage]. The stage's
     * position in [OnBoardingStage] (plus one) is its destination id.
     */
    private fun buildStepGraph(startStage: OnBoardingStage) {
        val controller = navController
        val fragmentNavigator = controller.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        STEP_FRAGMENTS.forEach { (stage, className) ->
            graph.addDestination(FragmentNavigator.Destination(fragmentNavigator).apply {
                id = destinationId(stage)
                setClassName(className)
            })
        }
        graph.setStartDestination(destinationId(startStage.takeIf { it in STEP_FRAGMENTS } ?: OnBoardingStage.TERMS_AND_PRIVACY))
        controller.graph = graph
    }

    private fun initObservers() {
        with(onboardingViewModel) {
            nextStageEvent.observe(this@OnboardingActivity) { stage ->
                showStage(stage)
                // Accessibility focus moves to the new step's content once it is laid out.
                sharedViewModel.accessibilityFocusTarget = stage.value
                binding.clContent.post { OnboardingActivityInitObserversOnChangedClosure2x2x2(binding.clContent, this@OnboardingActivity).invoke() }
            }
            // A refused call: the error alert; its button resets the steps and asks the step on screen to retry. The
            // steps' view models report refusals on the shared bus, which the registration maps to its error.
            errorEvent.observe(this@OnboardingActivity) { error ->
                if (error != null) showErrorState(RETRY_REQUEST_CODE)
            }
            stateHelper.failure.observe(this@OnboardingActivity) { failure -> if (failure != null) handleFailure(failure) }
            stageTitle.observe(this@OnboardingActivity) { binding.tvHeader.text = it }
            continueEnabled.observe(this@OnboardingActivity) { binding.btnPrimary.isEnabled = it }
            buttonText.observe(this@OnboardingActivity) { binding.btnPrimary.text = it }
            toolbarHidden.observe(this@OnboardingActivity) { binding.clTop.isVisible = !it }
            loadingScreenVisible.observe(this@OnboardingActivity) { binding.clProgress.isVisible = it }
            segmentedProgressVisible.observe(this@OnboardingActivity) { binding.segmentedProgress.isVisible = it }
            progressPercent.observe(this@OnboardingActivity) { binding.linearProgress.progress = it }
            registrationUrl.observe(this@OnboardingActivity) { url ->
                if (!url.isNullOrEmpty()) binding.webView.loadUrl(url)
            }
        }
    }

    private fun showStage(stage: OnBoardingStage) {
        onboardingViewModel.loadingScreenVisible.postValue(false)
        when (stage) {
            OnBoardingStage.APP_GATEWAY -> openScreen(APP_GATEWAY_ACTIVITY)
            OnBoardingStage.ONBOARDING_COMPLETE -> openScreen(DASHBOARD_ACTIVITY)
            else -> if (stage in STEP_FRAGMENTS && navController.currentDestination?.id != destinationId(stage)) {
                navController.navigate(destinationId(stage))
                onboardingViewModel.progressPercent.postValue(onboardingViewModel.getProgressPercentage())
            }
        }
    }

    private fun openScreen(className: String) {
        startActivity(Intent().setClassName(this, className).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    /**
     * Back with no step left to go back to asks whether to leave the registration.
     */
    override fun onBackNavigation() {
        if (onboardingViewModel.backAllowed.value == false) return
        if (!navController.popBackStack()) {
            showEventDialog(onboardingViewModel.getPrimaryDialog(), requestCode = CANCEL_REGISTRATION_REQUEST_CODE)
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        if (requestCode == CANCEL_REGISTRATION_REQUEST_CODE) {
            openScreen(APP_GATEWAY_ACTIVITY)
        } else if (requestCode == RETRY_REQUEST_CODE) {
            OnboardingActivityInitObserversOnChangedClosure2x2x1(this).invoke()
        } else {
            super.onButtonClicked(requestCode)
        }
    }

    companion object {
        private const val EXTRA_ONBOARDING_STAGE = "OnboardingStage"
        private const val CANCEL_REGISTRATION_REQUEST_CODE = 120
        private const val RETRY_REQUEST_CODE = 121
        private const val APP_GATEWAY_ACTIVITY = "com.priveren.vc.ui.appgateway.AppGatewayActivity"
        private const val DASHBOARD_ACTIVITY = "com.priveren.vc.ui.dashboard.DashboardActivity"

        private fun destinationId(stage: OnBoardingStage) = stage.ordinal + 1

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
