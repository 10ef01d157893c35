/*
 * Onboarding screen where the user picks a condition. It binds a view model shared with the
 * hosting activity and one scoped to this screen, registers observers, sets the activity's toolbar
 * and button flags, then restores any saved choice. When the shared stage changes, it writes the
 * chosen id into the shared onboarding state and a preference, then moves on. A navigate event
 * from the screen's view model jumps to the condition list stage instead. Links in the rich title
 * can open the more-information activity.
 */
package com.priveren.vc.ui.onboarding.condition

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import app.databinding.ConditionBindingBase
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM
import com.priveren.vc.ui.onboarding.moreInformation.MoreInformationActivity
import app.navigation.handleTagLink

class ConditionFragment : ConditionHiltFragment<ConditionBindingBase>() {

    /**
     * Scoped to the activity by activityViewModels, so the onboarding state and stage outlive this
     * fragment.
     */
    private val activityViewModel: OnboardingActivityVM by activityViewModels()
    private val conditionViewModel: ConditionVM by viewModels()
    /**
     * Id saved on the next stage change; restoreSelection sets it to the shared state's id or an
     * empty string.
     */
    private var selectedCondition: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_condition

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setOnboardingViewModel(activityViewModel)
        binding?.setConditionViewModel(conditionViewModel)
        // Observers are registered before restoreSelection loads conditions and sets the title.
        observeViewModel()
        configureBottomSheet()
        restoreSelection()
    }

    override fun isBackConsumed(): Boolean = true

    /** Loads the conditions for the current program and restores the previously selected condition. */
    private fun restoreSelection() {
        // Conditions are loaded only when the shared state has a program.
        activityViewModel.onboardingState.value?.program?.let { program ->
            binding?.getConditionViewModel()?.loadConditions(program)
        }
        // With a saved id, the title shows that condition's name looked up in the current program
        // and isContinueEnabled is false. Without one, the default title is used and
        // isContinueEnabled is true.
        activityViewModel.onboardingState.value?.conditionId?.let { id ->
            conditionViewModel.titleObservable.set(
                conditionViewModel.findConditionName(id, activityViewModel.onboardingState.value?.program.orEmpty())
            )
            conditionViewModel.isContinueEnabled.set(false)
        } ?: run {
            conditionViewModel.isContinueEnabled.set(true)
            conditionViewModel.titleObservable.set(conditionViewModel.title)
        }
        // orEmpty turns a missing id into "", so the stage observer stores "" rather than null.
        selectedCondition = activityViewModel.onboardingState.value?.conditionId.orEmpty()
    }

    private fun observeViewModel() {
        // Asks for the title message that the observer below renders as bold rich text with
        // tappable keys.
        conditionViewModel.postMessage()
        conditionViewModel.messageEvents.observe(viewLifecycleOwner) {
            binding?.titleView?.setRichText(
                it,
                baseUtilityProvider,
                { key, text -> showInfoDialog(key, text) },
                fontWeight = Weight.BOLD,
                fontTypography = Typography.TITLE1,
                colorSheet = ColorSheet.BLACK
            )
        }

        activityViewModel.stageLiveData.observe(viewLifecycleOwner) {
            // The id goes into the shared state and the "selected_condition" preference before
            // proceedToNextStage, so the next stage can read it.
            val state = activityViewModel.onboardingState.value
            state?.conditionId = selectedCondition
            activityViewModel.preferenceManager.putPreference("selected_condition", selectedCondition)
            activityViewModel.onboardingState.value = state
            activityViewModel.proceedToNextStage()
        }

        conditionViewModel.navigateEvent.observe(viewLifecycleOwner) {
            activityViewModel.proceedToNextStage(skipToScreen = OnBoardingStage.SKIP_TO_CONDITION_LIST_SCREEN.value)
        }
    }

    private fun showInfoDialog(key: String, text: String) {
        requireActivity().handleTagLink(
            key,
            text,
            baseUtilityProvider
        ) {
            // The tap is logged before the connectivity check, so it is recorded even when
            // offline.
            logScreenEvent(ScreenType.MORE_INFO, EventType.TAP_OPEN)
            runWhenConnected {
                val ctx = requireActivity()
                ActivityNavigator(ctx).apply {
                    // Starts MoreInformationActivity with no arguments or extras and the pop-up
                    // nav options.
                    navigate(createDestination().setIntent(Intent(ctx, MoreInformationActivity::class.java)),
                        null, buildNavOptionsWithPopUp(), null)
                }
            }
        }
    }

    private fun configureBottomSheet() {
        with(activityViewModel) {
            // Continue is enabled only when the saved id is non-null and non-empty. showNextButton
            // then copies that value.
            continueEnabled.value =
                onboardingState.value?.conditionId.isNullOrEmpty().not()

            // The screen back button flag is the inverse of isNavigationBackAllowed.
            screenBackButton.value = isNavigationBackAllowed().not()
            showNextButton.value = continueEnabled.value
            toolbarHidden.value = false
            // The spinner's existing layout params are changed in place to wrap its content
            // height.
            binding?.spinner?.layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
