/*
 * Lets the user switch dosage logging between auto-injector and manual mode, and shows the
 * Bluetooth problem that blocks auto mode. On create it registers a Bluetooth receiver, sets
 * injectorStatus from the view model's LorriDex flag, attaches observers and sets the Compose
 * content. A fetched or selected log type sets loadingState and may run checkBluetoothStatus. That
 * check posts showFirstSection, which in turn drives toggleState2 and saveResult. Toggle taps
 * arrive through clearEvent and save the opposite type.
 */
package com.priveren.vc.ui.medication

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.ScannerServiceState
import com.priveren.vc.common.extensions.BluetoothStateReceiver
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM
import app.navigation.openAppSettings
import androidx.databinding.ObservableBoolean

class AutoLoggingActivity : AutoLoggingBaseActivity<AutoLoggingSettingsVM>() {

    /**
     * The viewModels() delegate is lazy, so this returns the activity-scoped instance that every
     * observer below also uses.
     */
    override fun createViewModel(): AutoLoggingSettingsVM = viewModel

    fun getDefaultBinding() = null

    private val viewModel : AutoLoggingSettingsVM by viewModels()
    companion object {}
    /**
     * Every back route, the title button and the home item, passes here, so TAP_BACK is tracked
     * before the base navigation runs.
     */
    override fun onBackNavigation() {
        trackEvent(ScreenType.AUTO_LOGGING, EventType.TAP_BACK)
        super.onBackNavigation()
    }

    /**
     * Reacts to Bluetooth state broadcasts, but re-checks only while auto logging is on and a
     * status has already been posted, so manual mode never gets a Bluetooth prompt.
     */
    private val bluetoothStateReceiver = object : BluetoothStateReceiver() {
        override fun onBluetoothStateChanged(intent: Intent?) {
            if (viewModel.showFirstSection.value != null && viewModel.loadingState.value == true) {
                this@AutoLoggingActivity.checkBluetoothStatus()
            }
        }
    }

    /**
     * When LorriDex is enabled, marks the injector on and requests the stored log type, whose
     * answer arrives through fetchedDosageLogType. Otherwise no fetch is made.
     */
    private fun syncAutoLoggingToggle(){
        if (viewModel.isLorriDexEnabled) {
            viewModel.injectorStatus.postValue(true)
            viewModel.fetchDosageLogType()
        } else {
            viewModel.injectorStatus.postValue(false)
        }
    }

    fun initObservers() {
        // Stored type from the fetch: AUTO_INJECTOR turns auto mode on and checks Bluetooth.
        // MANUAL, null or any other value turns it off with an empty status, so no Bluetooth card
        // shows.
        viewModel.fetchedDosageLogType.observe(this) { type ->
            if (type?.value == LC3DosageLogType.AUTO_INJECTOR.value) {
                viewModel.loadingState.postValue(true)
                checkBluetoothStatus()
            } else if (type?.value == LC3DosageLogType.MANUAL.value) {
                 viewModel.loadingState.postValue(false)
                 viewModel.showFirstSection.postValue( "")
            } else {
                viewModel.loadingState.postValue(false)
                viewModel.showFirstSection.postValue( "")
            }
        }

        // The user's new choice: unlike the fetch, this also starts or stops the scanner service.
        // Values other than the two types are ignored.
        viewModel.selectedDosageLogType.observe(this) { type ->
            if (type?.value == LC3DosageLogType.AUTO_INJECTOR.value) {
                viewModel.loadingState.postValue(true)
                this@AutoLoggingActivity.checkBluetoothStatus()
                viewModel.startOrStopScannerService(ScannerServiceState.START)
            }
            else if (type?.value == LC3DosageLogType.MANUAL.value) {
                viewModel.loadingState.postValue(false)
                viewModel.showFirstSection.postValue( "")
                viewModel.startOrStopScannerService(ScannerServiceState.STOP)
            }
        }

        // Either Bluetooth status shows the settings card and sets saveResult false. Any other
        // status, "" or null, hides the card and sets saveResult true; for example, "BLUETOOTH"
        // gives toggleState2 true and saveResult false.
        viewModel.showFirstSection.observe(this) { status ->
            if (status == "BLUETOOTH" || status == "BLUETOOTH_PERMISSION") {
                viewModel.toggleState2.postValue(true)
                viewModel.saveResult.postValue(false)
            } else {
                viewModel.toggleState2.postValue(false)
                viewModel.saveResult.postValue(true)
            }
        }

        // A tap flips the mode from the current loadingState. True saves MANUAL and sets LorriDex
        // off, false saves AUTO_INJECTOR and sets it on. loading is set before either update is
        // requested.
        viewModel.clearEvent.observe(this) {
            viewModel.loading.value = true
            trackEvent(ScreenType.AUTO_LOGGING, EventType.TAP_TOGGLE)
            if(viewModel.loadingState.value == true) {
                    viewModel.updateDosageLogType(LC3DosageLogType.MANUAL)
                    viewModel.setLorriDexStatus(false)
            }
            else {
                viewModel.updateDosageLogType(LC3DosageLogType.AUTO_INJECTOR)
                viewModel.setLorriDexStatus(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy, so the receiver stays registered for the
        // activity's whole lifetime.
        registerReceiver(bluetoothStateReceiver, BluetoothStateReceiver.intentFilter())
        syncAutoLoggingToggle()
        initObservers()

        setContent {
            DefaultTheme {
                // The settings action depends on the current status: "BLUETOOTH" opens the system
                // Bluetooth settings, "BLUETOOTH_PERMISSION" opens this app's settings, and ""
                // does nothing.
                AutoLoggingFlow(
                    viewModel,
                    composeBinding,
                    composeUiContracts,
                    goToSettingsClick = {
                        trackEvent(ScreenType.AUTO_LOGGING, EventType.TAP_DEVICE_SETTINGS)
                        when(viewModel.showFirstSection.value) {
                            "BLUETOOTH" -> startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                            "BLUETOOTH_PERMISSION" -> openAppSettings()
                        }
                    },
                    backButtonClick = { navigateBack() }
                )
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(bluetoothStateReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the action-bar home item is handled here. It takes the same tracked back path as
        // the title button, and other items return false.
        if (item.itemId == android.R.id.home) {
            navigateBack()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Returning from settings may have changed the permission or the adapter state, so the
        // check repeats under the same condition the receiver uses.
        if (viewModel.showFirstSection.value != null && viewModel.loadingState.value == true) {
            checkBluetoothStatus()
        }
    }

    /**
     * Permission is tested before adapter state, so a missing permission wins. With no permission
     * the status is "BLUETOOTH_PERMISSION". With permission but the adapter off it is "BLUETOOTH",
     * and with both fine it is "". Each of the two problems also posts its body text to
     * messageEvent.
     */
    private fun checkBluetoothStatus() {
        if (!viewModel.permissionManager.hasBluetoothPermission()) {
            viewModel.showFirstSection.postValue("BLUETOOTH_PERMISSION")
            viewModel.messageEvent.postValue(viewModel.bluetoothPermissionsBody)
        } else if (!viewModel.permissionManager.isBluetoothEnabled()) {
            viewModel.showFirstSection.postValue("BLUETOOTH")
            viewModel.messageEvent.postValue(viewModel.bluetoothTurnOnBody)
        } else {
            viewModel.showFirstSection.postValue("")
        }
    }

    /** Back from the title or the action bar: tracked, then the usual way out. */
    fun navigateBack() = onBackNavigation()

    /**
     * Exposes the base class's composeComponents under the name that AutoLoggingFlow receives.
     */
    val composeUiContracts get() = composeComponents
}

// The view model keeps these values private behind getX() functions; the activity reads them as properties.
private val AutoLoggingSettingsVM.fetchedDosageLogType get() = getFetchedDosageLogType()
private val AutoLoggingSettingsVM.selectedDosageLogType get() = getSelectedDosageLogType()
private val AutoLoggingSettingsVM.clearEvent get() = getClearEvent()
private val AutoLoggingSettingsVM.messageEvent get() = getMessageEvent()
/** Whether auto-logging is on. */
private val AutoLoggingSettingsVM.loadingState get() = getLoadingState()
private val AutoLoggingSettingsVM.injectorStatus get() = getInjectorStatus()
private val AutoLoggingSettingsVM.saveResult get() = getSaveResult()
/** The Bluetooth problem the screen shows: "BLUETOOTH", "BLUETOOTH_PERMISSION" or "" for none. */
private val AutoLoggingSettingsVM.showFirstSection get() = getTextEvent()
/** Whether the card that leads to the device settings shows. */
private val AutoLoggingSettingsVM.toggleState2 get() = getFlagEvent()
private val AutoLoggingSettingsVM.bluetoothPermissionsBody get() = getBluetoothPermissionsBody()
private val AutoLoggingSettingsVM.bluetoothTurnOnBody get() = getBluetoothTurnOnBody()
private val AutoLoggingSettingsVM.isLorriDexEnabled get() = isLorriDexEnabled()

/**
 * Lets an ObservableBoolean be read and written with .value, the same way as the LiveData fields,
 * as in the clearEvent observer.
 */
private var ObservableBoolean.value: Boolean
    get() = get()
    set(value) = set(value)
