/*
 * Shows the setup-plan permissions screen and feeds the user's choice into the shared setup flow.
 * On view creation it binds the screen's view model, wires both buttons and an observer on the
 * activity-scoped setup view model's schedule event, then fills texts by Android version. Next
 * taps and schedule events both launch one multi-permission request. Its callback either saves the
 * automatic dosage log type and sets up the dosage profile, or, on any denial, advances the flow
 * with a negative outcome.
 */
package com.priveren.vc.ui.setupplan.permissions

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM
import ui.binding.EnablePermissionsBinding

class EnablePermissionsFragment : BaseEnablePermissionsFragment<EnablePermissionsBinding>() {

    private val permissionsVm by viewModels<EnablePermissionsVM>()
    private val setUpPlanVm by activityViewModels<SetUpPlanVM>()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val deniedPermissions = permissions.filter { it.value.not() }

        // Proceeds only when no permission came back false, so an empty result map also takes this
        // branch.
        if (deniedPermissions.isEmpty()) {
            // Sets the type for automatic logging
            permissionsVm.preferenceManager.save("dosage_log_type", LC3DosageLogType.AUTO_INJECTOR.value)
            setUpPlanVm.setupDosageProfile(SetupStage.PERMISSIONS_REQUEST)
        } else {
            // The stage is stored on the view model and also passed explicitly to the step
            // transition below.
            setUpPlanVm.medPlanStage = MedPlanStage.AUTOMATIC_LOGGING_DISABLED_GO_TO_SETTINGS

            setUpPlanVm.gotoNextStepWithAction(
                currentStage = SetupStage.PERMISSIONS_REQUEST,
                isPositive = false,
                medPlanStage = MedPlanStage.AUTOMATIC_LOGGING_DISABLED_GO_TO_SETTINGS,
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_enable_permissions

    override fun isBackConsumed() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setViewModel(permissionsVm)
        binding?.lifecycleOwner = this

        initObservers()
        bindViewState()
    }

    /**
     * Declining here sets a different stage from denying in the system dialog, and passes no stage
     * argument to the transition.
     */
    private fun onDoNotEnableClick(view: View) {
        logScreenEvent(ScreenType.PLAN_PERMISSIONS, EventType.TAP_DO_NOT_ENABLE)
        setUpPlanVm.medPlanStage = MedPlanStage.AUTOMATIC_LOGGING_DISABLED_TURN_ON
        setUpPlanVm.gotoNextStepWithAction(currentStage = SetupStage.PERMISSIONS_REQUEST, isPositive = false)
    }

    private fun onNextClick(view: View) {
        logScreenEvent(ScreenType.PLAN_PERMISSIONS, EventType.TAP_NEXT)
        launchPermissionRequest()
    }

    private fun bindViewState() {
        // postValue delivers asynchronously on the main thread, so observers see true only after
        // this method returns.
        setUpPlanVm.firstTimeLiveData.postValue(true)
        setUpPlanVm.medicationAvailableLiveData.postValue(true)
        val vm = permissionsVm

        binding?.apply {
            bodyText.text = vm.bluetoothBody
            button.text = vm.buttonText
            materialButton.text = vm.nextButtonText

            // On API 31 and later the spinner, third image and footnote are hidden. Below that,
            // the footnote shows the location text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                titleText.text = vm.iosTitle
                spinnerView.visibility = View.GONE
                thirdImage.visibility = View.GONE
                footnoteText.visibility = View.GONE
            } else {
                titleText.text = vm.androidTitle
                footnoteText.text = vm.locationBody
            }
        }
    }

    private fun launchPermissionRequest() {
        val manager = setUpPlanVm.permissionManager
        val permissionList = manager.getCombinedPermissions()
        // The result of this request arrives in the launcher callback above.
        manager.requestPermissions(permissionList, permissionsLauncher)
    }

    fun initObservers() {
        // Bound to the view lifecycle so the observer is dropped with the view. Each emission
        // launches another permission request.
        setUpPlanVm.scheduleEvent.observe(viewLifecycleOwner, Observer {
            launchPermissionRequest()
        })

        binding?.button?.setOnClickListener {
            onDoNotEnableClick(it)
        }

        binding?.materialButton?.setOnClickListener {
            onNextClick(it)
        }
    }
}
