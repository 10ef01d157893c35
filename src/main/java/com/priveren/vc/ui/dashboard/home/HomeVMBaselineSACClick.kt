/*
 * Handles a tap on a baseline symptoms card from the home view model's coroutine. It records in
 * preferences that the first or second baseline notification was visited, then posts the tapped
 * value to baselineSacState. LiveData's postValue hands the value to the main thread, so observers
 * receive it after this call rather than during it.
 */
package com.priveren.vc.ui.dashboard.home

import com.priveren.vc.common.enums.BaselineSAC
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the clicked baseline notification as visited and passes the clicked card on.
 */
internal class HomeVMBaselineSACClick(
    private val baselineSAC: BaselineSAC,
    private val vm: HomeVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first and second notifications set a visited flag. Any other value just passes
        // through.
        when (baselineSAC) {
            BaselineSAC.BASELINE_SYMPTOMS_FIRST_NOTIFICATION -> {
                vm.putPreference("pref_key_baseline_first_notification_visited", true)
            }

            BaselineSAC.BASELINE_SYMPTOMS_SECOND_NOTIFICATION -> {
                vm.putPreference("pref_key_baseline_second_notification_visited", true)
            }

            else -> {}
        }
        // Runs after the flag is written, so an observer reacting to the click sees the preference
        // already set.
        vm.baselineSacState.postValue(baselineSAC)
    }
}
