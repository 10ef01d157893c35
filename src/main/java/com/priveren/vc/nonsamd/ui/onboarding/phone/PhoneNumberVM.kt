/*
 * Drives the phone-number screen, both in onboarding and when a stored number is updated. It holds
 * the field text, the chosen phone type and the view flags, and sends the result to the CSP
 * account sync. The field's validator and the phone-type bottom sheet callbacks set phoneValid and
 * phoneTypeSelected, and in update mode the two change flags as well. Each of these changes
 * recomputes continueEnabled or submitEnabled. Until fetchPhoneNumberAndType has loaded the stored
 * values, every number and type counts as changed. Submitting checks the exact length, then either
 * requests the web enrollment URL or syncs, and the outcome arrives on envelopeId,
 * enrollmentError, webEnrollmentUrl or the failure bus.
 */
package com.priveren.vc.nonsamd.ui.onboarding.phone

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events2.EventDialog
import app.itemselection.BottomSheetItemAdapter
import app.itemselection.ItemSelectionBottomSheet
import app.picker.BottomSheetItem
import address.Address
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentResponse
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper
import com.priveren.vc.nonsamd.utils.AddressFormatter
import enrollment.CspEnrollmentRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PhoneNumberVM(
    private val phoneNumberConfigurator: PhoneNumberConfigurator,
    private val phoneUtility: AddressFormatter,
    private val userRepository: UserRepository,
    private val injectionSupportConfigurator: InjectionSupportConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    private val webEnrollmentHelper: WebEnrollmentHelper,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel(), BottomSheetItemAdapter.ItemSelectionListener,
    ItemSelectionBottomSheet.Listener {
    val phoneNumber = ObservableField<String>()
    /**
     * Cleared when a phone type is picked or the type sheet is dismissed.
     */
    val dialogVisible2 = ObservableField<Boolean>()


    /**
     * Decides whether edits are compared with the stored number and type; it must be set before
     * the user types, because the validator reads it on every check.
     */
    private var updateMode = false
    /**
     * Onboarding's button flag: a valid number plus a chosen type is enough, and no change is
     * required.
     */
    val continueEnabled = SingleLiveEvent<Boolean>().apply {
        postValue(false)
    }

    // Phone number and type of the stored user, used to detect edits in update mode
    lateinit var loginUserPhoneNumber: String
    /**
     * Holds the option's name, not its id, and is compared case-insensitively; it is "" when a
     * user exists but no type is stored.
     */
    lateinit var loginUserPhoneType: String

    val editTextState = ObservableField(EditTextState.DEFAULT)
    val phoneValid = SingleLiveEvent<Boolean>().apply {
        value = false
    }
    val phoneTypeSelected = SingleLiveEvent<Boolean>().apply {
        value = false
    }

    val envelopeId = SingleLiveEvent<String?>()
    val webEnrollmentUrl = SingleLiveEvent<String>()
    val selectedPhoneType = SingleLiveEvent<String>().apply {
        value = phoneNumberConfigurator.getPhoneTypePlaceholder()
    }
    /**
     * Passed to the field as its validator. Each call recomputes phoneValid and continueEnabled,
     * and in update mode also the number-changed flag and submitEnabled, then returns the new
     * phoneValid.
     */
    val validatePhoneContainsValue: (String) -> Boolean = {
        updatePhoneValid(it)

        if (isUpdateMode()) {
            updatePhoneChanged(it)
        }
        phoneValid.value ?: false
    }
    val dialogDismissed = SingleLiveEvent<Boolean>()
    val phoneTypes = SingleLiveEvent<List<BottomSheetItem>>()
    val phoneInputEnabled = ObservableField(true)
    val title = SingleLiveEvent<String>().apply {
        postValue("")
    }
    val subtitle = SingleLiveEvent<String>().apply {
        postValue("")
    }
    val description = SingleLiveEvent<String>()
    /**
     * The inherited dispatcher is used by the launches in fetchPhoneNumberAndType and
     * syncUserDataWithCSP, so both run on ioDispatcher.
     */
    init {
        this.dispatcher = ioDispatcher
    }

    fun isUpdateMode() = this.updateMode
    fun setUpdateMode(isUpdateModeCheck: Boolean) {
        this.updateMode = isUpdateModeCheck
    }
    /**
     * Update mode's button flag: besides a valid number and chosen type, the number or the type
     * must differ from the stored values.
     */
    val submitEnabled = SingleLiveEvent<Boolean>().apply {
        postValue(false)
    }
    private val phoneNumberChanged = SingleLiveEvent<Boolean>().apply {
        value = false
    }
    private val phoneTypeChanged = SingleLiveEvent<Boolean>().apply {
        value = false
    }
    val enrollmentError = SingleLiveEvent<Void?>()

    /**
     * Refreshes both change flags, and through them submitEnabled, as a side effect. A null
     * argument is compared as "".
     */
    private fun isPhoneChanged(
        phoneNumber: String?,
        phoneType: String?,
    ): Boolean {
        updatePhoneChanged(phoneNumber ?: "")
        updatePhoneTypeChanged(phoneType ?: "")

        return (phoneNumberChanged.value == true || phoneTypeChanged.value == true)
    }

    fun updateSubmitEnabled() {
        // Example: valid number, type chosen, number unchanged, type changed gives true; if both
        // flags are unchanged it gives false.
        submitEnabled.postValue(
            phoneValid.value == true && phoneTypeSelected.value == true && (phoneNumberChanged.value == true || phoneTypeChanged.value == true)
        )
    }

    fun updateContinueEnabled() {
        continueEnabled.postValue(phoneValid.value == true && phoneTypeSelected.value == true)
    }

    fun updatePhoneChanged(phoneNumber: String) {
        // An unloaded stored number counts as changed. The comparison is exact, and the stored
        // value is in formatted form, so equal digits in another format still count as changed.
        phoneNumberChanged.value = !::loginUserPhoneNumber.isInitialized || phoneNumber != loginUserPhoneNumber
        updateSubmitEnabled()
    }

    fun updatePhoneTypeChanged(phoneType: String) {
        // With no stored type loaded any type counts as changed; otherwise "Mobile" and "MOBILE"
        // match, for example.
        phoneTypeChanged.value = !::loginUserPhoneType.isInitialized || !(phoneType.equals(loginUserPhoneType, ignoreCase = true))
        updateSubmitEnabled()
    }

    fun normalizePhoneNumber(
        phoneNumber: String,
    ): String {
        return phoneUtility.digitsOnly(phoneNumber = phoneNumber)
    }

    fun updatePhoneValid(phoneNumber: CharSequence) {
        val normalizedPhoneNumber = normalizePhoneNumber(phoneNumber.toString())
        // Valid once the formatter's digitsOnly result is non-empty after trimming, so text with
        // nothing digitsOnly keeps stays invalid.
        phoneValid.value = normalizedPhoneNumber.trim().isNotEmpty()
        updateContinueEnabled()
    }

    fun onPhoneAndTypeSelected(phone: String, phoneType: String) {
        // Accepts a preset pair only when the number is non-blank and the type is not the
        // placeholder text; the input then locks and shows COMPLETED, otherwise the field goes
        // back to FOCUSSED.
        if (phone.trim().isNotEmpty() && phoneType != phoneNumberConfigurator.getPhoneTypePlaceholder()) {
            selectedPhoneType.postValue(phoneType)
            phoneValid.postValue(true)
            phoneInputEnabled.set(false)
            phoneTypeSelected.value = true
            editTextState.set(EditTextState.COMPLETED)
        } else {
            editTextState.set(EditTextState.FOCUSSED)
        }
    }

    fun formatPhoneNumber(phoneNumber: String): String {
        // Uses the configurator's format and single format, the same inputs applied to the stored
        // number in fetchPhoneNumberAndType.
        val result =
            phoneUtility.formatPhoneNumber(
                phoneNumber,
                phoneNumberFormat = getCountryIso(),
                phoneNumberFormatSingle = getPhoneFormat()
            )
        return result
    }

    fun updateHeaderTexts(
        isConfirmFlow: Boolean,
        productName: String,
        productTitle: String
    ) {
        // The confirm flow takes its title and subtitle from the injection support texts, and the
        // new flow from the profile phone texts; both pass productName and productTitle into the
        // description.
        if (isConfirmFlow) {
            title.postValue(getConfirmTitle())
            subtitle.postValue(getInjectionSupportName(productName))
            description.postValue(getConfirmDescription(productName, productTitle))
        } else {
            title.postValue(getNewTitle())
            subtitle.postValue(getGenericNameFor(productName))
            description.postValue(getNewDescription(productName, productTitle))
        }

    }

    /**
     * Returns a new event each call and posts null on it as a completion signal. If there is no
     * user, nothing is ever posted and both lateinit fields stay unset; the change checks then
     * count the number and type as changed.
     */
    fun fetchPhoneNumberAndType(): SingleLiveEvent<Void?> {
        val phoneTypeFetched = SingleLiveEvent<Void?>()
        viewModelScope.launch(dispatcher) {
            val user = userRepository.getUser()
            if (user == null) {
                return@launch
            }
            val phoneNo = user.phoneNumber
            // Formatted the same way as formatPhoneNumber, so the change check compares against
            // the formatted form.
            loginUserPhoneNumber = phoneUtility.formatPhoneNumber(phoneNo ?: "", phoneNumberFormat = getCountryIso(),
                phoneNumberFormatSingle = getPhoneFormat())
            // Set before the type lookup so that the field is initialised even when no type is
            // stored; any chosen name other than "" then counts as changed.
            loginUserPhoneType = ""
            val phoneType = appSettingsRepository.getPhoneType()
            if (phoneType == null) {
                phoneTypeFetched.postValue(null)
                return@launch
            }
            // first throws if no configured option has the stored id; the id is read from the
            // settings a second time here.
            val selectedPhoneTypeOption = phoneNumberConfigurator.getPhoneTypeOptions().first {
                it.getId() == appSettingsRepository.getPhoneType()
            }
            loginUserPhoneType = selectedPhoneTypeOption.getName()
            phoneTypeFetched.postValue(null)
        }

        return phoneTypeFetched
    }

    fun syncUserDataWithCSP(
        phoneNumber: String?, phoneType: String?, address: Address?, isInjectionSupport: Boolean
    ) {
        // Cleared once the sync call returns, before any result is posted.
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            val cspEnrollmentResponse = accountRepository.syncUserPreferencesWithCsp(
                CspEnrollmentRequest(
                    phone_number = phoneNumber,
                    phone_type = phoneType,
                    address = address,
                    resetMobileVerification = isUpdateMode(),
                    isInjectionSupport = isInjectionSupport
                ),
                isCreateOrReplaceUser = if (isInjectionSupport) {
                    false
                } else {
                    accountRepository.isCreateOrReplaceUser()
                },
                isPhoneUpdate = appSettingsRepository.getAppSettings()?.phoneType != phoneType,
            )

            loading.set(false)
            // A left value is posted as a Failure, and none of the result events below fire.
            if (cspEnrollmentResponse != null && cspEnrollmentResponse.isLeft) {
                liveDataBus.postFailure(cspEnrollmentResponse.left() as Failure)
            } else {
                // Update mode with injection support continues to the web enrollment URL; plain
                // update mode posts null on enrollmentError as its completion signal.
                if (isUpdateMode() && isInjectionSupport) {
                    //fetch url
                    getWebEnrollmentURL()
                } else if (isUpdateMode()) {
                    enrollmentError.postValue(null)
                } else {
                    // A null response in onboarding posts a null envelope id, while a right value
                    // of any other type posts nothing.
                    val right = cspEnrollmentResponse?.right()
                    if (right != null) {
                        if (right is CSPEnrollmentResponse) {
                            val envId = right.envelopeId
                            envelopeId.postValue(envId)

                        }
                    } else {
                        envelopeId.postValue(null)
                    }
                }
            }
        }
    }

    fun getWebEnrollmentURL() {
        // Posts whatever the helper returns; nothing here catches a failure of that call.
        viewModelScope.launch(ioDispatcher) {
            val url = webEnrollmentHelper.getWebEnrollmentUrl()
            webEnrollmentUrl.postValue(url)
        }
    }

    fun validatePhoneLength(phone: String): Boolean {
        // COMPLETED is set first and replaced by ERROR on a mismatch. The length must equal the
        // maximum exactly: with a maximum of 10, "5551234567" passes and "555123456" shows ERROR,
        // and spaces count toward the length.
        editTextState.set(EditTextState.COMPLETED)

        if (phone.length == phoneNumberConfigurator.getPhoneMaxLength()) {
            return true
        } else {
            editTextState.set(EditTextState.ERROR)
        }
        return false
    }

    fun loadPhoneTypes() {
        // Set synchronously, unlike the headers, which are posted.
        this.phoneTypes.value = phoneNumberConfigurator.getPhoneTypeOptions()
    }

    /**
     * The selected type is posted while phoneTypeSelected is set directly, so
     * updateContinueEnabled already sees the type as chosen.
     */
    override fun onItemSelected(item: BottomSheetItem, uniqueId: String?) {
        dialogVisible2.set(false)
        phoneInputEnabled.set(false)
        selectedPhoneType.postValue(item.getName())
        phoneTypeSelected.value = true
        updateContinueEnabled()
        if(updateMode){
            updatePhoneTypeChanged(item.getName())
        }
    }

    override fun onSheetDismissed(dialogDismissed: Boolean, uniqueId: String?) {
        dialogVisible2.set(false)
        // Posts false whatever dialogDismissed flag arrives.
        this.dialogDismissed.postValue(false)
    }

    fun validateAndSubmitPhone(isInjectionSupport: Boolean, phoneNumber: String) {
        if (validatePhoneLength(phone = phoneNumber.trim())) {
            if (phoneTypeSelected.value == true) {
                // The selected type name must match a configured option's name, otherwise first
                // throws.
                val selectedPhoneTypeOption = phoneNumberConfigurator.getPhoneTypeOptions().first {
                    it.getName() == selectedPhoneType.value
                }
                // The CSP sync is skipped only for injection support with neither the number nor
                // the type changed; in every other case it syncs with digits only and the option's
                // id.
                if (!isPhoneChanged(phoneNumber = phoneNumber, phoneType = selectedPhoneTypeOption.getName()) && isInjectionSupport) {
                    getWebEnrollmentURL()
                } else {
                    syncUserDataWithCSP(
                        phoneNumber = normalizePhoneNumber(phoneNumber.trim()),
                        phoneType = selectedPhoneTypeOption.getId(), address = null,
                        isInjectionSupport = isInjectionSupport
                    )
                }
            }
        }
    }

    fun submitStoredPhoneNumber(isInjectionSupport: Boolean) {
        // Does nothing while the bound field holds null.
        phoneNumber.get()?.let { phoneNum ->
            validateAndSubmitPhone(phoneNumber = phoneNum, isInjectionSupport = isInjectionSupport )
        }
    }

    fun getScreenConfig() = phoneNumberConfigurator.getScreenConfig()

    /**
     * Despite its name, returns the configurator's phone-number error text.
     */
    fun getCountryCode(): String {
        return phoneNumberConfigurator.getPhoneNumberError()
    }

    /**
     * Returns the configurator's phone number format, which formatPhoneNumber passes as
     * phoneNumberFormat.
     */
    fun getCountryIso(): String {
        return phoneNumberConfigurator.getPhoneNumberFormat()
    }

    fun getPhoneFormat(): String {
        return phoneNumberConfigurator.getPhoneNumberFormatSingle()
    }
    /**
     * Returns the configurator's phone title.
     */
    fun getRegionName(): String {
        return phoneNumberConfigurator.getPhoneTitle()
    }


    /**
     * Returns the configurator's brand program name for productId.
     */
    fun getProductNameForId(
        productId: String
    ): String {
        return phoneNumberConfigurator.getBrandProgramName(productId)
    }

    /**
     * Returns the configurator's program-and-generic name for productId.
     */
    fun getProductCodeForId(
        productId: String
    ): String {
        return phoneNumberConfigurator.getProgramAndGenericName(productId)
    }

    /**
     * Returns the phone type title text.
     */
    fun getPhoneNumberLabel(): String {
        return phoneNumberConfigurator.getPhoneTypeTitle()
    }

    fun getPhoneNumberLength(): Int {
        return phoneNumberConfigurator.getPhoneMaxLength()
    }

    fun getPhoneTypeLabel(): String {
        return phoneNumberConfigurator.getPhoneTypeLabel()
    }

    /**
     * Returns the configurator's phone placeholder text.
     */
    fun getDialingCode(): String {
        return phoneNumberConfigurator.getPhonePlaceholder()
    }

    /**
     * Returns the phone type placeholder, the same text that selectedPhoneType starts with and
     * that onPhoneAndTypeSelected rejects.
     */
    fun getPhoneFieldName(): String {
        return phoneNumberConfigurator.getPhoneTypePlaceholder()
    }

    // The phone-number screen (PhoneNumberBaseScreen, PhoneNumberUpdateFragment) reads the values above as
    // properties.
    val regionName: String @JvmName("regionName") get() = getRegionName()
    /**
     * Each property recomputes on every read by delegating to the getter of the same name, so it
     * always reflects the configurator's current answer.
     */
    val countryCode: String @JvmName("countryCode") get() = getCountryCode()
    val countryIso: String @JvmName("countryIso") get() = getCountryIso()
    val phoneFormat: String @JvmName("phoneFormat") get() = getPhoneFormat()
    val dialingCode: String @JvmName("dialingCode") get() = getDialingCode()
    val phoneNumberLength: Int @JvmName("phoneNumberLength") get() = getPhoneNumberLength()
    val phoneTypeLabel: String @JvmName("phoneTypeLabel") get() = getPhoneTypeLabel()
    val phoneFieldName: String @JvmName("phoneFieldName") get() = getPhoneFieldName()
    /** The field's check: the number counts as given once it has a digit (see [validatePhoneContainsValue]). */
    val phoneValidator: (String) -> Boolean get() = validatePhoneContainsValue
    /** The alert shown when the phone confirmation is closed with its edits not saved. */
    val phoneFormatter: EventDialog? get() = phoneNumberConfigurator.getEditsNotSavedAlert()

    // The phone-number layout's binding (PhoneNumberBinding2) names the values above so: the type spinner (its
    // chosen type, whether its placeholder shows) and the number field (its rule, label, hint, error text, length and
    // state); the text under the field is the screen's title.
    fun getShown(): ObservableField<Boolean> = phoneInputEnabled
    /**
     * The spinner shows the placeholder until a type is posted here.
     */
    fun getSelectedPhoneTypeName(): SingleLiveEvent<String> = selectedPhoneType
    fun getValidator(): (String) -> Boolean = validatePhoneContainsValue
    /**
     * The field's hint is the configurator's phone number title.
     */
    fun getCountrySymbol(): String = getPhoneHint()
    fun getCountrySymbolUnparsedWithPlus(): String = getDialingCode()
    /**
     * Yields the phone-number error text, through getCountryCode.
     */
    fun getCountryName(): String = getCountryCode()
    /**
     * The field's length cap is the same maximum that validatePhoneLength requires exactly.
     */
    fun getCountrySymbolNumberOfDigits(): Int = getPhoneNumberLength()
    fun getPhoneEditState(): ObservableField<EditTextState> = editTextState
    /**
     * Hands over the title event, so the text under the field follows updateHeaderTexts.
     */
    fun getPhoneNumberValidText(): SingleLiveEvent<String> = title

    fun getPhoneHint() = phoneNumberConfigurator.getPhoneNumberTitle()
    /**
     * Fills in the injection support confirm body, which is the confirm flow's subtitle.
     */
    fun getInjectionSupportName(programTitle: String) = injectionSupportConfigurator.getConfirmPhoneBody(programTitle)
    /**
     * Fills in the profile phone number body, which is the new flow's subtitle.
     */
    fun getGenericNameFor(programTitle: String) = phoneNumberConfigurator.getProfilePhoneNumberBody(programTitle)
    fun getConfirmTitle() = injectionSupportConfigurator.getPhoneTitle()
    fun getProgramTitleFor(programTitle: String) = phoneNumberConfigurator.getPhoneNumberBody(programTitle)
    fun getNewTitle() = phoneNumberConfigurator.getProfilePhoneNumberTitle()
    /**
     * Passes both names to the configurator's phone message.
     */
    fun getProgramAndGenericName(programName:String, programAndGenericName:String) = phoneNumberConfigurator.getPhoneMessage(programName, programAndGenericName)
    /**
     * Description for the confirm flow, built from the profile phone message.
     */
    fun getConfirmDescription(programName:String, programTitle:String) = phoneNumberConfigurator.getProfilePhoneMessage(programName, programTitle)
    /**
     * Description for the new flow, built from the profile update message.
     */
    fun getNewDescription(programName:String, programTitle:String) = phoneNumberConfigurator.getProfileUpdateMessage(programName, programTitle)

    /** The configured id of the phone type shown as [name] (the id is what the cloud and the stored settings take). */
    fun phoneTypeIdOf(name: String?): String? =
        phoneNumberConfigurator.getPhoneTypeOptions().firstOrNull { it.getName() == name }?.getId() ?: name
}
