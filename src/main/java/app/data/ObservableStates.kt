/*
 * Groups two one-shot LiveData events: a Boolean and an LC3UsageBlockerType.
 */
package app.data

import com.priveren.vc.networking.repository.LC3UsageBlockerType

class ObservableStates {
    val booleanEvent = SingleLiveEvent<Boolean>()
    val blockerTypeEvent = SingleLiveEvent<LC3UsageBlockerType>()
}
