package com.priveren.vc.nonsamd.ui.profile.myprofile

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator
import je.ProfileItem2
import kotlinx.coroutines.launch

/**
 * Exposes the configurator's profile items both as a one-shot event and as a Compose snapshot
 * list.
 */
class MyProfileVM(
    configurator: ProfileConfigurator
) : BaseViewModel() {

    val refreshEvent = SingleLiveEvent<Unit>()
    val profileItems = SingleLiveEvent<List<ProfileItem2>>()

    init {
        profileItems.value = configurator.profileItems
    }

    /**
     * Separate mutable copy for Compose; edits here do not reach profileItems or the configurator.
     */
    val profileItemsState: SnapshotStateList<ProfileItem2> = configurator.profileItems.toMutableStateList()
    private val selectedItem = SingleLiveEvent<ProfileItem2>()
    val enrollmentStatus = SingleLiveEvent<Boolean>()

    fun isUserEnrolledToCSP() {
        // Set before launch so the spinner shows at once; it is cleared inside the coroutine only
        // after the status is posted.
        loading.value = true
        viewModelScope.launch(dispatcher) {
            val isCspEnrolled = accountRepository.checkCspEnrollment()
            enrollmentStatus.postValue(isCspEnrolled)
            loading.value = false
        }
    }

    /**
     * Fires once per call; observers get Unit with no payload.
     */
    fun triggerRefresh() {
        refreshEvent.postValue(Unit)
    }
}
