/*
 * Shows the onboarding screen where the user picks a condition for the program held in the shared
 * onboarding state, then returns to the previous screen once a choice is made. When the view is
 * created, the binding gets the condition view model, the list gets its adapter, observers are
 * registered and the activity's toolbar and progress flags are set. Conditions are loaded for the
 * stored program and pushed into the adapter. A selection writes the condition id back to the
 * activity view model, enables continue, logs an analytics event and schedules a back press half a
 * second later. The adapter and the pending back press are released when the view is destroyed.
 */
package com.priveren.vc.ui.onboarding.condition

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.capitalizeFirstChar
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionAdapter
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM
import app.layouts.AppLocales
import app.databinding.ConditionBinding

class ConditionListFragment : ConditionListHiltFragment<ConditionBinding>() {

    companion object {
        private const val VISIBILITY_GONE = 8
    }

    private val conditionViewModel by viewModels<ConditionVM>()
    private val activityViewModel by activityViewModels<OnboardingActivityVM>()
    private val goBackHandler = Handler(Looper.getMainLooper())
    private val conditionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ConditionAdapter(conditionViewModel)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_condition_list

    override fun isBackConsumed(): Boolean = true

    private fun initObservers() {
        // Conditions load only when the shared state already holds a program. The call goes
        // through the binding's view model, which onViewCreated sets before calling this method,
        // so nothing is loaded while the binding is null.
        activityViewModel.onboardingState.value?.program?.let { programId ->
            binding?.getViewModel()?.loadConditions(programId)
        }

        conditionViewModel.conditions.observe(viewLifecycleOwner) { conditions ->
            conditionsAdapter.setConditions(conditions)
            conditionsAdapter.notifyDataSetChanged()
            // Any condition already stored in the shared state is applied again after each list
            // refresh, so an earlier choice stays highlighted.
            activityViewModel.onboardingState.value?.conditionId?.let { selectedCondition ->
                conditionsAdapter.setSelectedCondition(selectedCondition)
            }
        }

        conditionViewModel.selectedConditionId.observe(viewLifecycleOwner) { selectedConditionId ->
            conditionsAdapter.setSelectedCondition(selectedConditionId)
            activityViewModel.continueEnabled.value = true
            // apply returns the same state object, so this line sets it again with the new
            // conditionId. If the state is null, nothing is stored.
            activityViewModel.onboardingState.value = activityViewModel.onboardingState.value.apply {
                this?.conditionId = selectedConditionId
            }
            // For a selected id "ab", the event name is the formatted screen name, an underscore,
            // then TAP_CONDITION filled with "AB". A null id uses TAP_DEFAULT instead.
            val screenName = buildScreenName() + "_" + formatTapCondition(selectedConditionId)
            logConstructedEvent(screenName)

            // Leave the screen shortly after the selection is shown
            goBackHandler.apply {
                // The 500 ms delay is posted to the main looper and is cancelled in
                // onDestroyView, so goBack does not run once the view is destroyed.
                postDelayed({
                    goBack()
                }, 500)
            }
        }
    }

    private fun formatTapCondition(condition: String?): String {
        return condition?.let {
            String.format(EventType.TAP_CONDITION.value, condition.uppercase(AppLocales.LOCALE))
        } ?: EventType.TAP_DEFAULT.value
    }

    private fun buildScreenName(): String {
        val program = activityViewModel.onboardingState.value?.program?.let {
            it.capitalizeFirstChar()
        } ?: ""
        val screenWithCondition = String.format(ScreenType.CONDITION_SELECTION.value, program)
        return screenWithCondition
    }

    private fun setupOnboardingState() {
        activityViewModel.screenBackButton.value = !isNavigationBackAllowed()
        activityViewModel.toolbarHidden.value = true
        activityViewModel.segmentedProgressVisible.value = false
    }

    private fun setupRecyclerView() {
        binding?.conditionList?.adapter = conditionsAdapter
    }

    private fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(conditionViewModel)
        setupRecyclerView()
        initObservers()
        setupOnboardingState()
    }

    override fun onDestroyView() {
        // The lazily created adapter belongs to the fragment and outlives the view, so it is
        // detached here to drop the list's link to it.
        binding?.conditionList?.adapter = null
        goBackHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
