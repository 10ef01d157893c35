/*
 * Backs the sharps disposal summary screen by loading the enrollment address and exposing it field
 * by field. fetchCspAddress posts the chosen address to addressHolder. applyAddress fills the six
 * per-field events from any Address it is given, and the getters below hand those events to the
 * layout. getAddressPart reads addressHolder directly, so it returns text only after a fetch has
 * posted. The header, footer and note texts come from the two configurators.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal

import address.Address
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.profile.contact.ContactConfigurator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SharpsDisposalSummaryVM(
    private val contactConfigurator: ContactConfigurator,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharpsDisposalConfigurator: SharpsDisposalConfigurator,
    private val cspRepository: CspRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    init {
        // Runs before the property initializers below, so the base class's dispatcher is the IO
        // dispatcher from construction on.
        dispatcher = ioDispatcher
    }
    val supportPhone = sharpsDisposalConfigurator.getEnrolledHeader()
    val supportEmail = sharpsDisposalConfigurator.getEnrolledDescription()
    val supportUrl = sharpsDisposalConfigurator.getCallButtonText()
    val stateOptions = contactConfigurator.programs
    val countryOptions = contactConfigurator.phoneTypes
    val contactInfo: String
       get() = contactConfigurator.phoneNumber
    val contactLiveData = SingleLiveEvent<String?>()
    val addressLiveData = SingleLiveEvent<String?>()
    val cityLiveData = SingleLiveEvent<String?>()
    val stateLiveData = SingleLiveEvent<String?>()
    val zipLiveData = SingleLiveEvent<String?>()
    val countryLiveData = SingleLiveEvent<String?>()
    val addressHolder = SingleLiveEvent<Address?>()
    val completionEvent = SingleLiveEvent<Void?>()

    /**
     * fetches address from CSP services, falling back to the stored user address
     */
    fun fetchCspAddress() {
        // Set before launching so loading shows while both repository calls run, and cleared only
        // after the address is chosen.
        loading.set(true)
        viewModelScope.launch(ioDispatcher) {
            val userEntity = userRepository.getUser()
            val result = cspRepository.fetchEnrollmentAddress(userEntity?.lc3Id, userEntity?.email, contactConfigurator.cspBrandProgram)
            val address = if (result.isRight) {
                // On success the CSP address is also written onto the user and persisted. With no
                // stored user it is still posted but not saved.
                result.right().also {
                    userEntity?.address = it
                    userEntity?.also { user ->
                        userRepository.updateUser(user)
                    }
                }
            } else {
                // Reads the user again and uses its saved address, which may be null.
                userRepository.getUser()?.address
            }
            loading.set(false)
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            addressHolder.postValue(address)
        }
    }

    /**
     * Linear search by id; an unknown id gives an empty string rather than null.
     */
    fun getCountryNameById(id: String): String = countryOptions.firstOrNull { it.id == id }?.title ?: ""
    fun getStateNameById(id: String): String = stateOptions.firstOrNull { it.id == id }?.title ?: ""
    fun emitCompletion() {
        completionEvent.clear()
    }

    fun applyAddress(address: Address?) {
        contactLiveData.setValue(address?.streetAddress)
        addressLiveData.setValue(address?.apartmentAddress)
        cityLiveData.setValue(address?.cityAddress)
        stateLiveData.setValue(address?.stateName)
        zipLiveData.setValue(address?.zipCode)
        countryLiveData.setValue(address?.countryName)
    }

    // The summary's binding (SharpsDisposalSummaryBinding2) names the address lines and texts so: the street,
    // apartment, city, state, zip and country lines, the address parts by key, the header, the footer and the note.
    fun getTitle(): SingleLiveEvent<String?> = contactLiveData
    fun getAddress(): SingleLiveEvent<String?> = addressLiveData
    fun getCount(): SingleLiveEvent<String?> = cityLiveData
    fun getSubtitle(): SingleLiveEvent<String?> = stateLiveData
    fun getDetail(): SingleLiveEvent<String?> = zipLiveData
    fun getSummary(): SingleLiveEvent<String?> = countryLiveData
    /**
     * Maps a fixed key to one address field, so "zip" gives zipCode. Any other key, a null field
     * or no posted address gives "".
     */
    fun getAddressPart(key: String): String = addressHolder.value?.let { address ->
        when (key) {
            "streetAddress" -> address.streetAddress
            "apartment" -> address.apartmentAddress
            "city" -> address.cityAddress
            "state" -> address.stateName
            "zip" -> address.zipCode
            "country" -> address.countryName
            else -> null
        }
    }.orEmpty()
    /**
     * Only the key "address" gets a label.
     */
    fun getAddressLabel(key: String): String = if (key == "address") supportPhone else ""
    fun getFooter(): String = supportUrl
    fun getNote(): String = contactInfo
}
