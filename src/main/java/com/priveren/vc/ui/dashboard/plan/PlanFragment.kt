/*
 * Runs the plan tab of a dashboard. It binds PlanVM to the layout and observes that view model's
 * values and one-shot events, turning them into screen analytics and activity launches through the
 * navTo helper. Setup happens in onViewCreated: plan details start loading before the observers
 * are attached, and each planDetail emission fills the card, loads dosage details and wires the
 * up-next list. Each resume clears and reloads the up-next rows. Their observer feeds a lazily
 * built adapter and passes the latest event type to the activity-scoped DashboardVM.
 */
package com.priveren.vc.ui.dashboard.plan

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavOptions
import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.common.extensions.applyTypeface
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.extensions.setDebouncedClickListener
import com.priveren.vc.common.ui.common.CommonDialogFragment
import com.priveren.vc.common.ui.dashboard.DashboardVM
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.enums.UpNextScreen
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM
import com.priveren.vc.samd.ui.upnext.UpNextAdapter
import com.priveren.vc.samd.ui.upnext.UpNextViewModel
import com.priveren.vc.ui.comingSoon.ComingSoonActivity
import com.priveren.vc.ui.dashboard.plandetails.PlanDetailsActivity
import com.priveren.vc.ui.medication.updateschedule.UpdateDosingScheduleActivity
import com.priveren.vc.ui.setupplan.SetUpPlanActivity
import com.priveren.vc.ui.setupplan.SetupPlanAndPhasesActivity
import com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity
import com.priveren.vc.ui.upnext.UpNextActivity
import ui.binding.PlanBindingBase
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class PlanFragment() :
    PlanBaseFragment<PlanBindingBase>(),
    CommonDialogFragment.ButtonListener {

    /**
     * The view models and adapter are held as Lazy delegates assigned in init and read through
     * getters, so none is created until first use after the fragment is attached.
     */
    private val dashboardVmLazy: Lazy<DashboardVM>
    private val planVmLazy: Lazy<PlanVM>
    private val upNextVmLazy: Lazy<UpNextViewModel>
    private val upNextAdapterLazy: Lazy<UpNextAdapter>

    private val dashboardVm: DashboardVM
        get() = dashboardVmLazy.value

    private val planVM: PlanVM
        get() = planVmLazy.value

    private val upNextViewModel: UpNextViewModel
        get() = upNextVmLazy.value

    private val upNextAdapter: UpNextAdapter
        get() = upNextAdapterLazy.value

    /**
     * PlanVM and UpNextViewModel are scoped to this fragment, while activityViewModels shares one
     * DashboardVM with the host activity.
     */
    init {
        planVmLazy = viewModels<PlanVM>()

        upNextVmLazy = viewModels<UpNextViewModel>()
        // Skipping synchronization relies on the adapter being touched only from lifecycle
        // callbacks and LiveData observers, which run on the main thread.
        upNextAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
            UpNextAdapter(UpNextScreen.KEY_PLAN.type)
        }

        dashboardVmLazy = activityViewModels<DashboardVM>()
    }

    private fun initObservers() {
        upNextViewModel.screenTypeLiveData.setValue(UpNextScreen.KEY_PLAN.type)
        // postValue delivers the footer text on a later main-thread pass, not before the next line
        // runs.
        planVM.getPlanMessageValue().postValue(planVM.getFooterText())
        // The tap is logged before the file is checked, so it is logged even when the file is null
        // and the error path runs instead.
        planVM.getTreatmentMapFileValue().observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.PLAN, EventType.TAP_VIEW_TREATMENT_MAP)
            it?.let { file ->
                context?.let { context -> baseUtilityProvider.openPdf(file, context) }
            } ?: runWhenConnected(PlanFragmentShowError(this@PlanFragment))
        }
        // distinctUntilChanged lets the dialog show only on a change to false, so repeated false
        // values do not stack dialogs; code 100 and tag "100" match the check in
        // onDialogButtonClick.
        planVM.getDosageLoadingValue().distinctUntilChanged().observe(viewLifecycleOwner) {
            if (!it) {
                // Show dialog if needed
                CommonDialogFragment.newInstance(planVM.getPlanTitleValue(), planVM.getPlanSubtitleValue(), planVM.getPlanDescriptionValue(), false, 100)
                    .show(childFragmentManager, "100")
            }
        }

        planVM.getPlanRefreshEventValue().observe(viewLifecycleOwner) {
            // Infusion events are logged under their own screen type, and all other types fall
            // back to this fragment's screenType.
            if (planVM.getLatestEventType() == UserEventType.KEY_INFUSION) {
                logScreenEvent(ScreenType.PLAN_INFSUION_DETAILS, EventType.TAP_SEE_DETAILS)
            } else {
                logScreenEvent(screenType, EventType.TAP_SEE_DETAILS)
            }
            navTo<PlanDetailsActivity>()
            requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
        }

        planVM.getDosageRefreshEventValue().observe(viewLifecycleOwner) {
            logScreenEvent(screenType, EventType.TAP_SEE_ALL)
            navTo<UpNextActivity>()
            requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
        }

        planVM.getPlanStartedValue().observe(viewLifecycleOwner) {
            if (it) {
                logScreenEvent(ScreenType.PLAN, EventType.TAP_CONTINUE_SETUP)
            } else {
                logScreenEvent(ScreenType.PLAN, EventType.TAP_BEGIN_SETUP)
            }
            // This brand opens ComingSoonActivity with buildNavOptions instead of the default
            // pop-up options of navTo.
            if (planVM.getSelectedBrand() == Brand.EBGLYSS) {
                navTo<ComingSoonActivity>(bundleOf("comingSoon" to "plan"), requireActivity().buildNavOptions())
            } else {
                val planstage = planVM.getDashboardConfiguration()
                // A stage that maps to a known SetupStage resumes SetUpPlanActivity with the
                // current plan stage; an unknown or null stage, including a null configuration,
                // opens SetupPlanAndPhasesActivity with the raw value.
                if (SetupStage.fromValue(planstage?.infusionSetupStage) != null) {
                    navTo<SetUpPlanActivity>(bundleOf("MedPlanStage" to planVM.getPlanStageValue().value))
                } else {
                    navTo<SetupPlanAndPhasesActivity>(bundleOf("FirstStage" to planstage?.infusionSetupStage))
                }
            }
            requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
        }

        // SET_UP_SUCCESS refreshes the plan, an empty or null stage shows the begin card, and any
        // other stage shows the continue card.
        planVM.getPlanStageValue().observe(viewLifecycleOwner) {
            val medPlanCompleted = MedPlanStage.SET_UP_SUCCESS.value
            when (it) {
                medPlanCompleted -> {
                    planVM.refreshPlan()
                    planVM.markPlanTabVisited()
                }

                "", null -> {
                    // When a phase is already selected, the selected-phase observer below handles
                    // the refresh, so the begin card is not shown.
                    if (planVM.getSelectedPhaseValue().value == null) {
                        binding?.setSummaryViewModel(planVM.getBeginSetupCardValue().value)
                        planVM.loading.set(false)
                    }
                }

                else -> {
                    binding?.setSummaryViewModel(planVM.getContinueSetupCardValue().value)
                    planVM.loading.set(false)
                    planVM.markPlanTabVisited()
                }
            }
        }
        planVM.getSelectedPhaseValue().observe(viewLifecycleOwner) {
            it?.let {
                // Setting loading to true arms the distinct observer above, so the next false
                // value after refreshPlan shows the dialog.
                planVM.getDosageLoadingValue().postValue(true)
                planVM.refreshPlan()
                planVM.markPlanTabVisited()
            }
        }

        planVM.planDetail.observe(viewLifecycleOwner) {
            binding?.setDetailViewModel(it)
            // OR-ing the flag keeps the text view's existing paint flags and only adds the
            // underline.
            binding?.cardView?.hintText?.paintFlags = UNDERLINE_FLAG or (binding?.cardView?.hintText?.paintFlags ?: 0)
            planVM.loadDosageDetails()
            // This runs on every detail emission; setupRecyclerView removes earlier row observers
            // so they do not pile up.
            setupRecyclerView()
        }

        // Infusion events open AdjustInfusionsActivity and return early; null or any other type
        // falls through to the dosing schedule screen.
        planVM.getSelectedUserEventTypeValue().observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    UserEventType.KEY_INFUSION -> {
                        logScreenEvent(ScreenType.PLAN_INFSUION_DETAILS, EventType.TAP_ADJUST_TREATMENT)
                        navTo<AdjustInfusionsActivity>()
                        return@observe
                    }

                    else -> {}
                }
            }
            logScreenEvent(ScreenType.PLAN_DETAILS, EventType.TAP_CHANGE_PLAN)
            navTo<UpdateDosingScheduleActivity>()
        }
    }

    // Launches the given activity through an ActivityNavigator
    private inline fun <reified T : Activity> navTo(
        bundle: Bundle? = null,
        navOptions: NavOptions? = buildNavOptionsWithPopUp()
    ) {
        // requireActivity throws once the fragment is detached; the default navOptions are built
        // anew on each call.
        val activity = requireActivity()
        val navigator = ActivityNavigator(activity)
        navigator.navigate(
            navigator.createDestination().setIntent(Intent(activity, T::class.java)),
            bundle,
            navOptions,
            null
        )
    }

    private fun applyCardBodyTypeface() {
        // If no typeface is returned, the subtitle keeps its current font.
        val bodyTypeface = baseUtilityProvider.loadTypeface(requireContext(), Weight.BOLD, Typography.CALLOUT)
        bodyTypeface?.let { typeface ->
            binding?.footerView?.subtitleText?.let { textView ->
                textView.applyTypeface(typeface, planVM.getPlanHeaderText())
            }
        }
    }

    private fun setupTreatmentMapButton() {
        // Online taps fetch the URL and offline taps download the map; either way the result
        // reaches the treatment map observer in initObservers.
        binding?.footerView?.actionButton?.setDebouncedClickListener {
            if (requireActivity().hasInternetConnection()) {
                planVM.fetchTreatmentMapUrl()
            } else {
                planVM.downloadTreatmentMap()
            }
        }
    }

    private fun updateSwitchState() {
        // The switch is selected only when the feature flag and the user's status are both on.
        if (planVM.isLorriDexFeatureEnabled() && planVM.isLorriDexStatusOn()) {
            planVM.getLorriDexSelectedValue().postValue(true)
        } else {
            planVM.getLorriDexSelectedValue().postValue(false)
        }
    }

    private fun setupRecyclerView() {
        binding?.cardView?.listView?.adapter = upNextAdapter
        // Clears observers from earlier planDetail emissions so each row update is handled once.
        upNextViewModel.rowsLiveData.removeObservers(viewLifecycleOwner)
        upNextViewModel.rowsLiveData.observe(viewLifecycleOwner) {
            // Dosage details reload and the event type syncs on every emission, even when the rows
            // are null.
            planVM.loadDosageDetails()
            dashboardVm.setLogSheetSelectedEventType(planVM.getLatestEventType())
            it?.let {
                upNextAdapter.setItems(it, planVM.getLatestEventType())
                // The adapter takes a full redraw because setItems replaces the whole list.
                upNextAdapter.notifyDataSetChanged()
            }
        }
    }

    override val screenType: ScreenType
        get() = ScreenType.PLAN

    override fun getLayoutResId(): Int = R.layout.fragment_plan

    fun hasBottomNavigation(): Boolean = true

    override fun onDialogButtonClick(requestCode: Int?) {
        // Any code other than 100, including null, is passed to the base handler.
        if (requestCode == null || requestCode != 100) {
            super.onButtonClicked(requestCode)
            return
        }
        logScreenEvent(ScreenType.PLAN_FTUE, EventType.TAP_OK)
        planVM.setFtueDialogSeen()
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so detaching it keeps the adapter from holding the
        // destroyed RecyclerView.
        binding?.cardView?.listView?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Empties the current row list in place, if there is one, before loadUpNextRows fills it
        // again.
        upNextViewModel.rowsLiveData.value?.clear()
        updateSwitchState()
        upNextViewModel.loadUpNextRows()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model and lifecycle owner must be set before executePendingBindings, so the
        // layout expressions can read live values.
        binding?.setPlanViewModel(planVM)
        binding?.lifecycleOwner = viewLifecycleOwner
        // Loading starts before the observers are attached; LiveData still delivers the latest
        // value once they subscribe.
        planVM.loadPhasePlanDetails()
        applyCardBodyTypeface()
        initObservers()
        updateSwitchState()
        binding?.executePendingBindings()
        setupTreatmentMapButton()
    }

    companion object {
        /**
         * Paint flag ORed into the hint text's flags to underline it.
         */
        const val UNDERLINE_FLAG = Paint.UNDERLINE_TEXT_FLAG
    }
}
