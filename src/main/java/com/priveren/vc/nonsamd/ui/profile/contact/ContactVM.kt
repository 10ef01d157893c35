/*
 * Backs the profile contact screen by exposing the stored user and its phone-type name, formatting
 * phone numbers and mapping program and phone-type ids to titles. The enrolment check runs first
 * and posts its result to enrolled. The address fetch runs only once enrolled holds true. It
 * queries the enrolment address on the IO dispatcher and saves a successful result into the stored
 * user, or else falls back to the user's current address. Each fetch emits the chosen address,
 * possibly null, once through addressResult while loading brackets the work.
 */
package com.priveren.vc.nonsamd.ui.profile.contact

import address.Address
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberConfigurator
import com.priveren.vc.nonsamd.utils.AddressFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ContactVM(
    private val configurator: ContactConfigurator,
    phoneNumberConfigurator: PhoneNumberConfigurator,
    private val userRepository: UserRepository,
    appSettingsRepository: AppSettingsRepository,
    private val utility: AddressFormatter,
    private val cspRepository: CspRepository,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    val userEntity = userRepository.observeUser()
    /**
     * Maps the stored phone-type id to the matching option's name, giving null when no option has
     * that id; the whole property is null when the repository returns no stream.
     */
    val phoneType = appSettingsRepository.observePhoneType()?.map { type ->
        phoneNumberConfigurator.getPhoneTypeOptions().firstOrNull { it.getId() == type }?.getName()
    }
    val addressResult = SingleLiveEvent<Address>()

    private val programs = configurator.programs
    private val phoneTypes = configurator.phoneTypes
    private val countryCode = phoneNumberConfigurator.getPhoneNumberFormat()
    private val phoneFormat = phoneNumberConfigurator.getPhoneNumberFormatSingle()
    /**
     * It is set false in init, so the address fetch is skipped until the enrolment check posts
     * true; postValue lands later on the main thread, so calling the fetch right after the check
     * still sees false.
     */
    val enrolled = MutableLiveData<Boolean>()

    init {
        enrolled.value = false
    }

    fun formatPhone(phoneNumber: String) = utility.formatPhoneNumber(phoneNumber, countryCode, phoneFormat)

    fun getCSPAddressFromLC3() {
        if (enrolled.value == true) {
            loading.set(true)
            // This stays null when the fetch fails and no address is stored, so addressResult
            // observers must accept null.
            var address: Address? = null
            viewModelScope.launch(ioDispatcher) {
                    val currentUserEntity = userRepository.getUser()
                    cspRepository.fetchEnrollmentAddress(
                        currentUserEntity?.lc3Id,
                        currentUserEntity?.email,
                        configurator.cspBrandProgram
                    )
                        .apply {
                            when {
                                isRight -> {
                                    address = right()
                                    // The fetched address is written into the user and persisted,
                                    // so userEntity later reflects it; both steps are skipped when
                                    // no user is stored.
                                    currentUserEntity?.address = address
                                    currentUserEntity?.let { userRepository.updateUser(it) }
                                }
                                else -> {
                                    // Fall back to the locally stored address
                                    address = userEntity.value?.address
                                    liveDataBus.postFailure(left())
                                }
                            }
                        }
                    loading.set(false)
                    addressResult.postValue(address)
            }
        }
    }
    fun getPhoneTypeName(id: String): String {
        // An id missing from the list yields an empty string rather than null.
        return phoneTypes.firstOrNull { it.id == id }?.title ?: ""
    }

    fun getProgramName(id: String): String {
        return programs.firstOrNull { it.id == id }?.title ?: ""
    }

    fun isUserEnrolledToCSP() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            accountRepository.checkEnrollmentStatus().run {
                enrolled.postValue(this)
                loading.set(false)
            }
        }
    }

    // The profile screen's names for the enrolment check and the address fetch.
    fun checkCspEnrollment() = isUserEnrolledToCSP()

    fun fetchCspAddress() = getCSPAddressFromLC3()

    companion object

    /**
     * This is read once at construction, so getCaption returns the same title for the VM's
     * lifetime.
     */
    private val phoneTitle = phoneNumberConfigurator.getPhoneNumberTitle()

    /** The user's contact value the contact card's binding (ContactBinding2) shows under [key]. */
    fun getValue(key: String): String = when (key) {
        "phone" -> formatPhone(userEntity.value?.phoneNumber.orEmpty())
        "phoneType" -> phoneType?.value.orEmpty()
        else -> ""
    }

    /** The caption of the contact value under [key]. */
    fun getCaption(key: String): String = if (key == "phone") phoneTitle else ""
}
