/*
 * Handles account deletion and loads this screen's description text. deleteAccount raises the
 * shared loading flag and, on the IO dispatcher, sends a delete-account user event and then checks
 * access. Only when both calls succeed does it clear local data, sync configuration and log out.
 * finish lowers the flag on every exit. loadDescription fetches a content pair keyed by the
 * configurator's delete-account id and posts its second element through a one-shot live event.
 */
package com.priveren.vc.nonsamd.ui.profile.deleteaccount

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import contentful.ContentfulRepository
import app.data.SingleLiveEvent
import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator
import java.time.Instant
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.events2.EventDialog

class DeleteAccountVM(
    private val configurator: ProfileConfigurator,
    private val userRepository: UserRepository,
    private val contentfulRepo: ContentfulRepository
) : BaseViewModel() {
    val eventDialog: EventDialog?
        get() = configurator.getDeleteAccountAlert()
    private val instanceId: String
        get() = configurator.getDeleteAccountId()
    private val description: SingleLiveEvent<String> = SingleLiveEvent<String>()

    fun getDescriptionLiveData(): SingleLiveEvent<String> = description

    /**
     * The instanceId parameter shadows the property of the same name, so the event carries the
     * caller's value, not the configurator's id.
     */
    fun deleteAccount(instanceId: String) {
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val mapAttr = hashMapOf(
                "app" to "exampleapp",
                "lc3id" to userRepository.getUserId(),
                "device-instance-id" to instanceId
            )
            val deleteAccountEvent =
                LC3UserEvent(
                    category = "delete-user-account",
                    mapAttr,
                    eventTime = Instant.now(),
                    eventType = "delete-account",
                    null,
                    null
                )
            val response = userEventsRepository.sendUserEvent(deleteAccountEvent)
            // A failure at either step ends the flow before local data is touched: the failure is
            // reported, loading is lowered, and nothing is cleared or logged out.
            if (!response.isRight) {
                handleFailure(response.left() as Failure)
                finish()
                return@launch
            }
            val accessResponse = userRepository.checkLc3Access()
            if (!accessResponse.isRight) {
                handleFailure(accessResponse.left() as Failure)
                finish()
                return@launch
            }
            // Local state is wiped only after the event was accepted and the access check passed;
            // the logout bundle flags that the session ended by deletion.
            accountRepository.clearDatabase()
            preferenceManager.clear()
            configurationRepo.sync()
            performLogout(bundle = bundleOf("accountDeleted" to true))
            finish()
        }
    }

    /** Ends the delete request's wait: the loading flag is cleared, whichever way it ended. */
    private fun finish() = loading.set(false)

    fun loadDescription() {
        viewModelScope.launch(dispatcher) {
            val resource = contentfulRepo.getContentPair(
                contentId = instanceId,
                productId = ""
            ) { addDisposable(it!!) }
            // Any other status posts nothing, so observers keep their last value; a pair whose
            // second element is null posts null.
            if (resource.status == Resource.Status.SUCCESS) {
                val settings = resource.data as Pair<*, *>?
                getDescriptionLiveData().postValue(settings?.second as String?)
            }
        }
    }

    companion object
}
