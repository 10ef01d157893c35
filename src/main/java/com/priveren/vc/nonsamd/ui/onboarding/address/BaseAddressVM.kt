/*
 * Holds the state of an address form: street, apartment, city and zip text, plus state and country
 * pickers, and decides when the form may be submitted. Validator lambdas handed to the form
 * binding store each field's text and validity, then recompute submitEnabled from five flags.
 * Picker choices arrive through onItemSelected and sheet closures through onSheetDismissed. An
 * address enters the form from the enrollment service or the cached user via selectedAddress and
 * the populate methods, and leaves it through buildAddress or buildCspAddress, which
 * callAddressVerificationService sends out. Network work runs on the injected IO dispatcher with
 * loading set around it.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address

import address.Address
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.models.v2.CSPAddress
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.address.bottomsheettype.BottomSheetType
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator
import com.priveren.vc.nonsamd.utils.AddressFormatter
import app.itemselection.BottomSheetItemAdapter
import app.itemselection.ItemSelectionBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.picker.BottomSheetItem

/**
 * Open so subclasses can override textFieldTag; the lateinit injected members exist only after
 * injection, so neither the constructor nor init touches them.
 */
open class BaseAddressVM(
    private val ioDispatcher: CoroutineDispatcher,
    private val textFieldConfigurator: TextFieldConfigurator,
    private val utility: AddressFormatter,
) :
    BaseViewModel(),
    BottomSheetItemAdapter.ItemSelectionListener,
    ItemSelectionBottomSheet.Listener {
    @Inject
    lateinit var onboardingConfigurator: OnboardingConfigurator

    @Inject
    lateinit var cspRepository: CspRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userInformationUpdateConfigurator: UserInformationUpdateConfigurator

    @Inject
    lateinit var appSettingsRepository: AppSettingsRepository

    @Inject
    lateinit var sharpsDisposalConfigurator: SharpsDisposalConfigurator

    // For state bottom sheet
    val stateOptions = SingleLiveEvent<List<BottomSheetItem>>()
    val addressSuggestions = SingleLiveEvent<List<BottomSheetItem>>()
    val stateText = SingleLiveEvent<String>()
    val stateEditing = ObservableField(true)
    val countryText = SingleLiveEvent<String>()
    val validationSuccess = SingleLiveEvent<Boolean>()
    /**
     * Returned by getHeaderPrefix, so a subclass override changes the prefix the form binding
     * receives.
     */
    open val textFieldTag: String
        get() = "textField"

    // For tracking field completion
    val zipCodeFieldState: ObservableField<EditTextState> = ObservableField(EditTextState.DEFAULT)
    /**
     * First is the verified flag, second the address list returned with it, possibly null.
     */
    val verificationResult = SingleLiveEvent<Pair<Boolean, List<Address>?>>()
    val selectedAddress = SingleLiveEvent<Address>()
    val stateHint: String = textFieldConfigurator.getStateTitle()
    val streetMaxLength: Int = textFieldConfigurator.getStreetAddressMaxLength()
    val countryHint: String = textFieldConfigurator.getCountryTitle()
    val cityMaxLength = textFieldConfigurator.getCityMaxLength()

    val streetHint: String = textFieldConfigurator.getStreetAddressTitle()
    val apartmentMaxLength: Int = textFieldConfigurator.getApartmentMaxLength()
    val cityHint: String = textFieldConfigurator.getCityTitle()
    val zipHint = textFieldConfigurator.getZipCodeTitle()
    /**
     * Read from getZipCodeMinLength; checkZipCode accepts a zip of exactly this length, and the
     * focus listener flags any shorter non-empty zip.
     */
    val zipExactLength = textFieldConfigurator.getZipCodeMinLength()
    /**
     * Read from getZipCodeMaxLength; checkZipCode accepts any zip at least this long, and
     * getZipMaxLength hands it to the binding.
     */
    val zipMinLength = textFieldConfigurator.getZipCodeMaxLength()
    val apartmentHint = textFieldConfigurator.getApartmentTitle()

    val apartmentErrorMessage = textFieldConfigurator.getZipCodeErrorText()

    val stateLabel = textFieldConfigurator.getCityRegex()

    val addressTitle: String
        get() = textFieldConfigurator.getAddressTitle()

    val addressSubtitle: String
        get() = textFieldConfigurator.getAddressSubtitle()

    private val addressVerificationResult = SingleLiveEvent<Either<Failure, Boolean>>()

    val streetValid = MutableLiveData(false)
    val streetAddressText = SingleLiveEvent<String>()
    val apartmentText = SingleLiveEvent<String?>()
    val cityValid = MutableLiveData(false)
    val cityText = SingleLiveEvent<String>()

    val zipCodeValid = MutableLiveData(false)
    val zipCodeText = SingleLiveEvent<String>()
    val stateSelected = SingleLiveEvent<Boolean>()
    val countrySelected = SingleLiveEvent<Boolean>()

    val submitTrigger = SingleLiveEvent<Void?>()

    // LiveData for UI updates
    val stateDisplayText = SingleLiveEvent<String>()
    val countryDisplayText = SingleLiveEvent<String>()

    /**
     * Hands the IO dispatcher to the base class and seeds the pickers before any user input.
     */
    init {
        dispatcher = ioDispatcher
        stateText.setValue(textFieldConfigurator.getStatePlaceholder())
        // If getCountries returns an empty list, the country text starts as null.
        countryText.setValue(utility.getCountries().getOrNull(0)?.getName()) // Set default country as the first country

        stateSelected.setValue(false)
        // Because the country counts as chosen from the start, updateSubmitState waits only on the
        // state picker and the three text fields.
        countrySelected.setValue(true) // Country will be auto-filled and treated as selected

        // Initialize display text
        stateDisplayText.postValue("")
        countryDisplayText.postValue("")
    }

    /**
     * Shows progress, then verifies on the IO dispatcher using the stored user's email.
     */
    fun callAddressVerificationService(address: CSPAddress) {
        loading.set(true)
        viewModelScope.launch(ioDispatcher) {
            val user = userRepository.getUser()
            val email = user?.email ?: ""
            // Failures go to liveDataBus; on success a null verified flag becomes false and the
            // address list passes through unchanged. Either way loading is cleared after fold
            // returns.
            cspRepository.verifyAddress(address, email)
                .fold({ failure: Failure ->
                    liveDataBus.postFailure(failure)
                }, { verificationResponse ->
                    verificationResult.postValue(Pair(verificationResponse.first ?: false, verificationResponse.second))
                })
            loading.set(false)
        }
    }

    /**
     * Fills the form from an Address and locks the state field. Street, apartment, city and zip go
     * through the same validators as typed input, so their validity flags are recomputed.
     */
    fun populateAddressFields(addressObject: Address) {
        stateText.postValue(addressObject.stateName)
        countryText.postValue(addressObject.countryName)
        stateEditing.set(false)

        // Update field validation and state
        validateStreetAddress(addressObject.streetAddress ?: "")
        validateApartmentAddress(addressObject.apartmentAddress ?: "")
        validateCityName(addressObject.cityAddress ?: "")
        validateZipCode(addressObject.zipCode ?: "")

        // Both pickers are marked chosen before the final updateSubmitState, so the validators'
        // earlier calls still see the old picker flags, but this last call sees all five.
        stateSelected.setValue(true)
        countrySelected.setValue(true)

        updateSubmitState()
    }

    /**
     * Only state and country are copied. countrySelected and the submit state are not touched, so
     * submitEnabled changes only on the next validator or picker event.
     */
    fun populateStateAndCountry(addressObject: Address) {
        stateText.postValue(addressObject.stateName ?: "")
        countryText.postValue(addressObject.countryName ?: "")
        stateSelected.setValue(true)
        stateEditing.set(false) // Disable editing for state field
    }

    /**
     * Posts the address the form should start from on selectedAddress. A user not enrolled in CSP
     * gets nothing posted; offline, the cached user address is used; online, the enrollment
     * address is fetched.
     */
    fun getCSPAddressFromLC3(isNetworkConnected: Boolean) {
        loading.set(true)
        var address: Address? = null
        viewModelScope.launch(ioDispatcher) {
            val currentUser = userRepository.getUser()
            val isEnrolledInCsp = accountRepository.checkEnrollmentStatus()
            // Returns before selectedAddress is posted, so observers get no event in this case.
            if (!isEnrolledInCsp) {
                loading.set(false)
                return@launch
            }
            when (isNetworkConnected) {
                true -> {
                    val lcp3Id = currentUser?.lc3Id
                    val emailId = currentUser?.email
                    val brandProgram = textFieldConfigurator.getBrandProgram()
                    // On failure the cached user address is used and the failure is reported. On
                    // success the fetched address replaces the user's address and the user is
                    // saved, so later offline calls return it.
                    cspRepository.fetchEnrollmentAddress(lcp3Id, emailId, brandProgram)
                        .fold({ failure: Failure ->
                            address = currentUser?.address
                            liveDataBus.postFailure(failure)
                        }, { enrolledAddress: Address ->
                            address = enrolledAddress
                            currentUser?.let {
                                it.address = enrolledAddress
                            }
                            currentUser?.let { user ->
                                userRepository.updateUser(user)
                            }
                            Unit
                        })
                }

                false -> {
                    address = currentUser?.address
                }
            }
            // Can post null when there is no stored user or that user has no address.
            selectedAddress.postValue(address)
            loading.set(false)
        }
    }

    /**
     * Validates the zip code and reports success, or shows an error if it is invalid
     */
    fun checkZipCode() {
        // Mark the field as completed
        zipCodeFieldState.set(EditTextState.COMPLETED)

        // Validate the field
        val zipCodeValue = zipCodeText.value

        // Check if the zip code is valid
        val isValeZip = zipCodeValue?.let { zipCode ->
            zipCode.length >= zipMinLength || zipCode.length == zipExactLength
        } ?: false

        // If the field is valid, report success; otherwise show an error
        if (isValeZip) {
            // With zipExactLength 5 and zipMinLength 9, "12345" passes by the equality,
            // "123456789" passes by the bound, and "1234" fails both. A null zip text also fails.
            // Success leaves the field COMPLETED and submitEnabled as it was.
            validationSuccess.setValue(true)
        } else {
            // Switch to error state and update submit button
            zipCodeFieldState.set(EditTextState.ERROR)
            // The field was set to COMPLETED above; this overrides it with ERROR.
            submitEnabled.postValue(false)
        }
    }

    // Custom validators
    val validateStreetAddress: (String) -> Boolean = { streetAddressValue ->
        // Validate street address
        streetValid.setValue(streetAddressValue.trim().isNotEmpty())
        streetAddressText.setValue(streetAddressValue)
        updateSubmitState()
        streetValid.value == true
    }

    /**
     * Apartment is optional. An empty string stores null, so street2 in buildCspAddress is null.
     * Whitespace-only text stays non-null and trims to an empty string. Submit state is never
     * changed here.
     */
    val validateApartmentAddress: (String) -> Boolean = { apartmentAddressValue ->
        // An empty value clears the apartment
        if (apartmentAddressValue == "") {
            apartmentText.setValue(null)
        } else {
            apartmentText.setValue(apartmentAddressValue)
        }

        // Always return true
        true
    }

    /**
     * A blank city such as "   " is stored as typed but marks cityValid false.
     */
    val validateCityName: (String) -> Boolean = { cityNameValue ->
        // Validate city
        cityValid.setValue(cityNameValue.trim().isNotEmpty())
        cityText.setValue(cityNameValue)
        updateSubmitState()
        cityValid.value == true
    }

    /**
     * Validity depends only on the raw input being non-blank, while the stored text is the
     * formatter's output, so later length checks see the formatted zip.
     */
    val validateZipCode: (String) -> Boolean = { zipCodeValue ->
        // Validate zip code
        zipCodeValid.setValue(zipCodeValue.trim().isNotEmpty())
        zipCodeText.setValue(utility.formatZipCode(zipCodeValue))
        updateSubmitState()
        zipCodeValid.value == true
    }

    // Focus change listener for zip code validation feedback
    val onZipCodeFocusChange: (Boolean) -> Unit = { hasFocus ->
        if (! hasFocus) {
            // Mark as completed on focus loss
            markFieldCompleted()

            // Validate immediately
            val zipCode = zipCodeText.value
            // With zipExactLength 5, a zip of length 1 to 4 is flagged, while an empty zip or one
            // of 5 or more characters keeps the COMPLETED state set just above.
            if (zipCode != null && zipCode.length in 1..zipExactLength - 1) {
                zipCodeFieldState.set(EditTextState.ERROR)
                submitEnabled.postValue(false)
            }
        }
    }

    // Load data
    fun loadStateOptions() {
        // The list comes straight from the formatter; each item's short name is what
        // onItemSelected stores for a state.
        stateOptions.setValue(
            utility.getStates()
        )
    }

    fun setLoading(isVisible: Boolean) {
        loading.set(isVisible)
    }

    /**
     * The gate reads current values: street, city and zip validity plus both picker flags. A null
     * flag counts as false, so any field never touched keeps submit off.
     */
    fun updateSubmitState() {
        // All fields valid and all selections made
        submitEnabled.postValue(
            streetValid.value == true &&
                cityValid.value == true &&
                zipCodeValid.value == true &&
                stateSelected.value == true &&
                countrySelected.value == true
        )
    }

    /**
     * uniqueId tells the two sheets apart. For a state the short name is stored and the field
     * locked; for a country the full name is stored. Any other id changes nothing but still
     * recomputes the submit state.
     */
    override fun onItemSelected(
        item: BottomSheetItem,
        uniqueId: String?
    ) {
        when (uniqueId) {
            BottomSheetType.STATE.value -> {
                stateEditing.set(false)
                stateSelected.setValue(true)
                stateText.postValue(item.getShortName())
            }
            BottomSheetType.COUNTRY.value -> {
                countryText.postValue(item.getName())
                countrySelected.setValue(true)
            }
        }
        updateSubmitState()
    }

    /**
     * Only clears the matching sheet-visible flag; an unknown id is ignored.
     */
    override fun onSheetDismissed(
        dialogDismissed: Boolean,
        uniqueId: String?
    ) {
        when (uniqueId) {
            BottomSheetType.STATE.value ->
                stateSheetVisible.postValue(false)
            BottomSheetType.COUNTRY.value ->
                countrySheetVisible.postValue(false)
        }
    }

    /**
     * Text fields are trimmed, while state and country are taken as stored; any field never set
     * stays null.
     */
    fun buildAddress(): Address =
        Address(
            streetAddress = streetAddressText.value?.trim(),
            apartmentAddress = apartmentText.value?.trim(),
            cityAddress = cityText.value?.trim(),
            stateName = stateText.value,
            zipCode = zipCodeText.value?.trim(),
            countryName = countryText.value
        )

    /**
     * Missing street, city, state or zip become empty strings; street2 and country may stay null.
     */
    fun buildCspAddress(): CSPAddress =
        CSPAddress(
            street1 = streetAddressText.value?.trim() ?: "",
            street2 = apartmentText.value?.trim(),
            city = cityText.value?.trim() ?: "",
            state = stateText.value ?: "",
            zip = zipCodeText.value?.trim() ?: "",
            country = countryText.value
        )

    /**
     * Kotlin initialises properties in declaration order, and these are declared after the init
     * block, so init must not use them.
     */
    val stateSheetVisible = SingleLiveEvent<Boolean>()

    /** Flag event for the address screen (the registration step sends the sharps-container request flag). */
    val countryPickerTrigger = SingleLiveEvent<Boolean>()
    val countrySheetVisible = SingleLiveEvent<Boolean>()

    val verify = SingleLiveEvent<Boolean>()
    val verificationDialogVisible = SingleLiveEvent<Boolean>()
    val submitEnabled = SingleLiveEvent<Boolean>()

    /** Result of saving the address: true once it is saved (the screen moves on), false when saving failed. */
    val stateSheetTrigger = SingleLiveEvent<Boolean>()

    private fun markFieldCompleted() {
        zipCodeFieldState.set(EditTextState.COMPLETED)
    }

    // The address form's binding (AddressFormBinding) reads the fields above under these names: the header, the
    // street, apartment, city and zip fields (label, rule, length, state), the state and country pickers (label,
    // chosen value, whether chosen, whether their sheet is open) and the running request. The country is fixed.
    fun getHeaderPrefix(): String = textFieldTag
    /**
     * addressTitle is read once here, so later changes to the configurator's title do not reach
     * titleText.
     */
    val titleText = SingleLiveEvent<String>().apply { postValue(addressTitle) }
    val subtitleText = SingleLiveEvent<String>().apply { postValue(addressSubtitle) }
    fun getShowProgress(): ObservableBoolean = loading
    fun getAddressLine1Label(): String = streetHint
    fun getAddressLine1Description(): String = streetHint
    fun getAddressLine1MaxLength(): Int = streetMaxLength
    fun getAddressLine1Validator(): (String) -> Boolean = validateStreetAddress
    fun getAddressLine2Label(): String = apartmentHint
    fun getAddressLine2MaxLength(): Int = apartmentMaxLength
    fun getAddressLine2Validator(): (String) -> Boolean = validateApartmentAddress
    fun getCityLabel(): String = cityHint
    fun getCityValidator(): (String) -> Boolean = validateCityName
    fun getZipLabel(): String = zipHint
    fun getZipErrorText(): String = apartmentErrorMessage
    /**
     * The binding's maximum length is the bound that checkZipCode treats as a lower limit.
     */
    fun getZipMaxLength(): Int = zipMinLength
    fun getZipValidator(): (String) -> Boolean = validateZipCode
    fun getZipState(): ObservableField<EditTextState> = zipCodeFieldState
    fun getZipFocusListener(): (Boolean) -> Unit = onZipCodeFocusChange
    fun getStateValue(): SingleLiveEvent<String> = stateText
    fun getStateValid(): SingleLiveEvent<Boolean> = stateSelected
    /**
     * The state picker's error flag is the same event as its sheet visibility.
     */
    fun getStateError(): SingleLiveEvent<Boolean> = stateSheetVisible
    fun getCountryLabel(): String = countryHint
    fun getCountryValue(): SingleLiveEvent<String> = countryText
    fun getCountryValid(): SingleLiveEvent<Boolean> = countrySelected
    fun getCountryError(): SingleLiveEvent<Boolean> = countrySheetVisible
    /**
     * Starts false and is never set here, so the country picker stays disabled.
     */
    val countryEnabled = ObservableField(false)
}
