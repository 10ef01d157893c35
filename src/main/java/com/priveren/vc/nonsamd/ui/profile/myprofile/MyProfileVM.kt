/*
 * Holds the profile screen's item list and its one-shot events, and checks enrollment in the
 * background. At construction, the configurator's items fill both a LiveData and a Compose state
 * list. The enrollment check raises the loading flag, queries the account repository inside a
 * coroutine and posts the answer.
 */
package com.priveren.vc.nonsamd.ui.profile.myprofile

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator
import model.ProfileItem
import kotlinx.coroutines.launch

class MyProfileVM(
    configurator: ProfileConfigurator
) : BaseViewModel() {

    val refreshEvent = SingleLiveEvent<Unit>()
    val profileItems = SingleLiveEvent<List<ProfileItem>>()

    /**
     * This runs before profileItemsState is initialised. Each of the two takes the result of its
     * own getProfileItems call.
     */
    init {
        profileItems.value = configurator.getProfileItems()
    }

    val profileItemsState: SnapshotStateList<ProfileItem> = configurator.getProfileItems().toMutableStateList()
    private val selectedItem = SingleLiveEvent<ProfileItem>()
    val enrollmentStatus = SingleLiveEvent<Boolean>()

    fun isUserEnrolledToCSP() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            val isCspEnrolled = accountRepository.checkEnrollmentStatus()
            // postValue is used because this runs on the launched coroutine's dispatcher, not
            // necessarily the main thread.
            enrollmentStatus.postValue(isCspEnrolled)
            loading.set(false)
        }
    }

    fun triggerRefresh() {
        refreshEvent.postValue(Unit)
    }

    /** The profile screen's name for [isUserEnrolledToCSP]. */
    fun checkCspEnrollment() = isUserEnrolledToCSP()
}
