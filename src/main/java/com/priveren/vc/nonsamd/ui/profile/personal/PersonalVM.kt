/*
 * Gathers the personal-details screen's inputs: the configurator's section and account items, and
 * the user record observed from the repository as LiveData.
 */
package com.priveren.vc.nonsamd.ui.profile.personal

import androidx.lifecycle.LiveData
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator
import items.PersonalContactCellItem
import items.PersonalContactlItem
import kotlinx.coroutines.CoroutineDispatcher

class PersonalVM(
    configurator: ProfileConfigurator,
    userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Replaces the base class's dispatcher with the injected one, so coroutines this model
     * launches run there. This block runs before the property initialisers below.
     */
    init {
        dispatcher = ioDispatcher
    }

    private val personalDetails: List<PersonalContactlItem> = configurator.getSections()
    private val contactDetails: List<PersonalContactCellItem> = configurator.getAccountItems()
    private val userEntity: LiveData<UserEntity> = userRepository.observeUser()
    private val userId = configurator.dateFormat
    private val saveEvent = SingleLiveEvent<Void>()
    private val errorEvent2 = SingleLiveEvent<Void>()

    companion object
}
