/*
 * Holds the sharps disposal flow's shared screen state: page, enrollment status, toolbar, button
 * text and enablement, back permission, and one-shot refresh, dismiss and close events.
 * updateState pushes the per-step values together, while updateEnrollmentStatus turns a flow type
 * string into a status. The address fields are plain properties that do not notify observers.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal

import address.Address
import androidx.lifecycle.MutableLiveData
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.SharpsToolbar
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus

class SharpsDisposalVM(
    sharpsDisposalConfigurator: SharpsDisposalConfigurator,
    imageAssetManager: ImageAssetManager
) : BaseViewModel() {
    val icon = imageAssetManager.getDrawable(sharpsDisposalConfigurator.getNavBackIcon())
    val pageIndex = SingleLiveEvent<Int>()
    val enrollmentStatus = SingleLiveEvent<SupportServiceEnrollmentStatus>()
    val addressesVisible = SingleLiveEvent<Boolean>()
    var address: Address? = null
    var addresses: List<Address>? = null
    val refreshEvent = SingleLiveEvent<Void?>()
    val backAllowed = SingleLiveEvent<Boolean>()
    val updateButtonEnabled = SingleLiveEvent<Boolean>()
    val dismissEvent = SingleLiveEvent<Void?>()
    val buttonText = MutableLiveData<String>()
    val moduleId = MutableLiveData<String?>()
    val imageId = MutableLiveData<String?>()
    val toolbar = MutableLiveData<SharpsToolbar>()
    val title = sharpsDisposalConfigurator.getTitle()

    init {
        // Defaults are posted rather than set, so they arrive asynchronously on the main thread.
        addressesVisible.postValue(false)
        backAllowed.postValue(false)
        updateButtonEnabled.postValue(false)
        moduleId.postValue(null)
        imageId.postValue(null)
    }

    /**
     * Compares against each enum's value string. Anything else, including an empty or unknown flow
     * type, falls through to EXPIRED.
     */
    private fun resolveEnrollmentStatus(flowType: String): SupportServiceEnrollmentStatus = if (flowType == SupportServiceEnrollmentStatus.ENROLLED.value) {
        SupportServiceEnrollmentStatus.ENROLLED
    } else if (flowType == SupportServiceEnrollmentStatus.NOT_ENROLLED.value) {
        SupportServiceEnrollmentStatus.NOT_ENROLLED
    } else {
        SupportServiceEnrollmentStatus.EXPIRED

    }

    fun updateState(
        updateBtnEnableEventValue: Boolean,
        moduleIdValue: String?,
        imageIdValue: String?,
        isBackAllowedEventValue: Boolean,
        buttonTextEvent: String,
        sharpsToolbar: SharpsToolbar
    ) {
        // All six values are posted, so callers may invoke this from a background thread.
        updateButtonEnabled.postValue(updateBtnEnableEventValue)
        moduleId.postValue(moduleIdValue)
        imageId.postValue(imageIdValue)
        backAllowed.postValue(isBackAllowedEventValue)
        buttonText.postValue(buttonTextEvent)
        toolbar.postValue(sharpsToolbar)
    }

    fun emitDismiss() {
        dismissEvent.clear()
    }

    fun emitRefresh() {
        refreshEvent.clear()
    }

    /** The user closed the sharps request from the address verification screen. */
    val closeEvent = SingleLiveEvent<Void>()

    /**
     * Renamed for the JVM because the enrollmentStatus property already generates a
     * getEnrollmentStatus() getter, and the two signatures would clash.
     */
    @JvmName("enrollmentStatusEvent")
    fun getEnrollmentStatus(): SingleLiveEvent<SupportServiceEnrollmentStatus> = enrollmentStatus

    fun updateEnrollmentStatus(flowType: String) {
        // Uses setValue, so the new status is delivered synchronously and the call belongs on the
        // main thread.
        enrollmentStatus.setValue(resolveEnrollmentStatus(flowType))
    }
}
