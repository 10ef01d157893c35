/*
 * Shows the offline screen of the CAI dose-logging flow and tries to resume it once the device is
 * online again. After the view is created it binds the screen's view model and clears the dialog
 * flags on the activity-scoped injection view model. It then wires two buttons. Each connectivity
 * emission posts the extended waiting-room stage, but only when the activity reports internet
 * access.
 */
package com.priveren.vc.ui.logdose.cai.offline

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ScrollBaseBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.NetworkConnectivityLiveData
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM
import dagger.hilt.android.AndroidEntryPoint
import bus.LiveDataBus
import javax.inject.Inject
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

@AndroidEntryPoint
class CAIOfflineFragment : HiltCAIOfflineFragmentBase<ScrollBaseBinding>() {

    private val offlineViewModel: CAIOfflineVM by viewModels()
    /**
     * Scoped to the activity, so stage results posted here reach the same instance the host
     * activity and its other fragments use.
     */
    private val logInjectionViewModel: LogInjectionVM by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_cai_offline

    @Inject
    lateinit var connectionStatusManager: NetworkConnectivityLiveData

    @Inject
    lateinit var liveDataBus: LiveDataBus

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setOfflineVM(offlineViewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding?.lifecycleOwner = viewLifecycleOwner

        // Retry the waiting room step on every connectivity change
        if (::connectionStatusManager.isInitialized) {
            // Tied to the view lifecycle, so emissions stop once the view is destroyed and
            // requireActivity cannot be reached from a detached fragment.
            connectionStatusManager.observe(viewLifecycleOwner) {
                reloadStage()
                if (it) {
                    // Only a true emission reaches the bus, and the value sent is rechecked from
                    // the activity rather than copied from the emission.
                    liveDataBus.connectionStatus.postValue(requireActivity().hasInternetConnection())
                }
            }
        }

        initInjection()
        setupButtons()
    }

    private fun setupButtons() {
        binding?.firstButton?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(it) {
                openWirelessSettings()
            }
        }

        binding?.secondButton?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(it) {
                closeActivity()
            }
        }
    }

    private fun initInjection() {
        // Passes false for all three flags before any stage is posted.
        logInjectionViewModel.setDialogFlags(false, false, false)
    }

    private fun startWaitingRoomInjection() {
        requireActivity().let {
            // A switch to offline posts nothing, so the screen stays as it is.
            if (it.hasInternetConnection()) {
                logInjectionViewModel.postCaiResult(
                    bundleValue = logInjectionViewModel.buildBundle(
                        arrayListOf(
                            Pair(
                                "waiting_room_screen",
                                CAIStage.WAITING_ROOM_EXTENDED.value,
                            ),
                        ),
                    ),
                    caiStage = CAIStage.WAITING_ROOM_EXTENDED,
                )
            }
        }
    }

    private fun reloadStage() {
        startWaitingRoomInjection()
    }

    private fun openWirelessSettings() {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    private fun closeActivity() {
        // Ends the whole host activity, not just this fragment.
        requireActivity().finish()
    }
}
