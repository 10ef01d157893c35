package com.priveren.vc.nonsamd.ui.onboarding.addressverification

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import address.Address
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.enums.AddressFlowTypes
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.configurator.AddressVerificationConfigurator
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator
import com.priveren.vc.nonsamd.utils.AddressFormatter
import model.AddressItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Screen state for choosing between the entered address and suggested ones; the chosen one is
 * saved through the repository according to the flow type.
 */
class AddressVerificationVM(
    private val addressVerificationConfigurator: AddressVerificationConfigurator,
    private val utility: AddressFormatter,
    private val userRepository: UserRepository,
    private val cspRepository: CspRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val userInformationUpdateConfigurator: UserInformationUpdateConfigurator,
) : BaseViewModel() {

    val proceedEvent = SingleLiveEvent<Void>()
    val addressesEvent = SingleLiveEvent<List<AddressItem>>()
    var addressList: SnapshotStateList<AddressItem> = mutableStateListOf()
    val flowType = SingleLiveEvent<AddressFlowTypes>()
    val proceedEnabled = ObservableField(false)
    /** Whether the suggestion list is shown; it is hidden once a suggestion is picked. */
    val suggestionsVisible = ObservableField(true)
    val addressLabel = ObservableField(addressVerificationConfigurator.getSuggestedAddressesTitle())
    val accountUpdateEvent = SingleLiveEvent<Void?>()
    val sharpsUpdateEvent = SingleLiveEvent<Void?>()
    /**
     * Account and both sharps flows use the continue text; any other value, including an unset
     * flow, uses the update text.
     */
    fun continueButtonTextForFlow() = when (flowType.value) {
        AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE,
        AddressFlowTypes.SHARPS_DISPOSAL_UPDATE_ADDRESS_TYPE,
        AddressFlowTypes.SHARPS_DISPOSAL_CONFIRM_ADDRESS_TYPE ->
            addressVerificationConfigurator.getContinueButtonText()

        else -> userInformationUpdateConfigurator.getUpdateButtonText()
    }

    fun screenName() = "registration"
    val currentAddressText = ObservableField("")
    val hasSuggestions = ObservableField(false)
    val currentAddressEvent = SingleLiveEvent<Address>()
    val selectedAddressEvent = SingleLiveEvent<Address>()

    private val suggestedTitle = addressVerificationConfigurator.getSuggestedAddressesTitle()
    private val noSuggestionsTitle = addressVerificationConfigurator.getNoSuggestionsTitle()

    fun onSuggestionsReceived(
        addressSuggestionListObject: List<Address>,
    ) {
        // An empty list clears hasSuggestions and switches the label to the no-suggestions title.
        hasSuggestions.set(addressSuggestionListObject.isNotEmpty())
        // Each item carries the current address and its diff against the suggestion; if no current
        // address has been set yet, diff is null.
        addressesEvent.value =
            addressSuggestionListObject.map { address ->
                AddressItem(
                    address = address,
                    currentAddress = currentAddressEvent.value,
                    addressText = utility.getAddressLines(address).joinToString(),
                    diff = currentAddressEvent.value?.let { current ->
                        utility.diffAddresses(current, address)
                    },
                )
            }
        updateAddressLabel(addressSuggestionListObject)
    }

    val currentAddressCaption: String? = addressVerificationConfigurator.getCurrentAddressCaption()
    val suggestedAddressesCaption: String? = addressVerificationConfigurator.getSuggestedAddressesCaption()

    fun onAddressSelected(
        selectedAddress: Address?,
    ) {
        loading.set(true)
        // The save runs on ioDispatcher, so result events use postValue instead of setting value
        // directly.
        viewModelScope.launch(ioDispatcher) {
            // The confirm flow also records the sharps request; an unset flow saves nothing.
            when (flowType.value) {
                AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE,
                AddressFlowTypes.SHARPS_DISPOSAL_UPDATE_ADDRESS_TYPE,
                -> updateAddressDataToCsp(
                    selectedAddress, false
                )

                AddressFlowTypes.SHARPS_DISPOSAL_CONFIRM_ADDRESS_TYPE -> updateAddressDataToCsp(
                    selectedAddress, true
                )

                else -> loading.set(false)
            }
        }
    }

    /**
     * The return inside the success branch skips the loading reset at the end, so each branch
     * clears loading itself; a null response or a failure still reaches that final reset.
     */
    suspend fun updateAddressDataToCsp(
        address: Address?,
        isSharpsServiceCalled: Boolean,
    ) {
        val updateAddressResponse = accountRepository.updateAddressToCspAndDb(address)
        // A null response does nothing here and falls through to clear loading.
        updateAddressResponse?.run {
            if (isRight) {
                when (flowType.value) {
                    // Account updates finish here with one event; the sharps branches instead fall
                    // through to the shared loading reset.
                    AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE -> {
                        accountUpdateEvent.postValue(null)
                        loading.set(false)
                        return
                    }

                    AddressFlowTypes.SHARPS_DISPOSAL_UPDATE_ADDRESS_TYPE,
                    AddressFlowTypes.SHARPS_DISPOSAL_CONFIRM_ADDRESS_TYPE,
                    -> {
                        // Sharps flow: notify the screen, or record the disposal request in app settings
                        if (!isSharpsServiceCalled) {
                            sharpsUpdateEvent.postValue(null)
                        } else {
                            val isSharpsQueued = hashMapOf(AppSettingsKey.IS_SHARP_DISPOSAL_REQUESTED to true)
                            sharpsRequestResult.postValue(
                                appSettingsRepository.updateAppSettingsFromMap(
                                    isSharpsQueued
                                )
                            )
                        }
                    }

                    else -> {
                        loading.set(false)
                        return
                    }
                }
            } else {
                // A failed update posts its Failure on the bus rather than on a screen event.
                left()?.let { liveDataBus.postFailure(it) }
            }
        }
        loading.set(false)
    }

    fun onProceedClicked() {
        proceedEnabled.set(true)
        proceedEvent.clear()
    }

    private val sharpsRequestResult = SingleLiveEvent<Either<Failure, Any>>()

    fun setFlowTypeFromArgument(
        dataFromArguments: String,
    ) {
        // An unknown argument falls back to the account update flow, so flowType is always set
        // after this call.
        when (dataFromArguments) {
            AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE.type -> flowType.value =
                AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE

            AddressFlowTypes.SHARPS_DISPOSAL_CONFIRM_ADDRESS_TYPE.type -> flowType.value =
                AddressFlowTypes.SHARPS_DISPOSAL_CONFIRM_ADDRESS_TYPE

            AddressFlowTypes.SHARPS_DISPOSAL_UPDATE_ADDRESS_TYPE.type -> flowType.value =
                AddressFlowTypes.SHARPS_DISPOSAL_UPDATE_ADDRESS_TYPE

            else -> flowType.value = AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE
        }
    }

    fun onCurrentAddressChanged(
        address: Address,
    ) {
        val joined = utility.getAddressLines(address).joinToString()
        currentAddressText.set(joined)
        // Set after the text so that observers of the event see currentAddressText already
        // updated; later suggestions diff against this address.
        currentAddressEvent.value = address
    }

    fun onSuggestionSelected(selectedAddressObject: Address?) {
        // A null selection leaves the previous selection in place.
        selectedAddressObject?.let {
            selectedAddressEvent.value = selectedAddressObject
        }
    }

    fun updateAddressLabel(addressSuggestionListObject: List<Address>?) {
        // Null and empty lists both show the no-suggestions title.
        if (!addressSuggestionListObject.isNullOrEmpty()) addressLabel.set(suggestedTitle) else addressLabel.set(noSuggestionsTitle)
    }

    init {
        dispatcher = ioDispatcher
    }

    // The verification screens (AddressVerificationFragment, AddressVerificationAccountFragment,
    // AddressVerificationSharpsFragment) and the screen's binding name the members above so.

    /** The address the user entered, shown above the suggestions. */
    fun originalAddress(): SingleLiveEvent<Address> = currentAddressEvent

    val currentAddress: SingleLiveEvent<Address> get() = currentAddressEvent

    /** The address chosen: a suggestion, or the entered one. */
    fun selectedAddress(): SingleLiveEvent<Address> = selectedAddressEvent

    val selectedSuggestion: SingleLiveEvent<Address> get() = selectedAddressEvent

    fun setAddress(address: Address) = onCurrentAddressChanged(address)

    fun updateAddress(address: Address) = onCurrentAddressChanged(address)

    fun setSuggestions(suggestions: List<Address>) = onSuggestionsReceived(suggestions)

    fun setAddresses(suggestions: List<Address>) = onSuggestionsReceived(suggestions)

    fun selectAddress(address: Address?) = onSuggestionSelected(address)

    fun updateSelectedAddress(address: Address?) = onSuggestionSelected(address)

    /** Back on the entered address when the sharps screen's dialog is closed. */
    fun restoreAddress(address: Address?) = onSuggestionSelected(address)

    fun setAddressFlowType(flowType: String) = setFlowTypeFromArgument(flowType)

    fun buttonText(): String = continueButtonTextForFlow()

    fun getButtonLabel(): String = continueButtonTextForFlow()

    /** Whether the entered address is the chosen one (the header of the screen shows it highlighted). */
    val selected = ObservableField(false)

    /** The entered address was tapped: it becomes the chosen one instead of a suggestion. */
    private val originalAddressSelected = SingleLiveEvent<Void?>()

    fun originalAddressSelectedEvent(): SingleLiveEvent<Void?> = originalAddressSelected

    val resetSelectionEvent: SingleLiveEvent<Void?> get() = originalAddressSelected

    fun onAddressClick() {
        selected.set(true)
        originalAddressSelected.call()
    }

    /** Saves [address] as the account's (or the sharps shipping) address; [addressSubmittedEvent] tells it is done. */
    fun submitAddress(address: Address?) = onAddressSelected(address)

    fun addressSubmittedEvent(): SingleLiveEvent<Void?> = accountUpdateEvent

    // The screen's header (AddressVerificationBinding2): the entered address under its caption, the icon's style key
    // and, below, the caption of the suggestions.
    val titleText = ObservableField(currentAddressCaption.orEmpty())
    val line1Text: ObservableField<String> get() = currentAddressText
    val line2Text: String get() = suggestedAddressesCaption.orEmpty()
    val statusText: String get() = addressLabel.get().orEmpty()
    val showDetails = ObservableField(true)
    val styleKey: String = "global"

    /** The sharps shipping address is saved: the sharps request goes on. */
    val continueEvent: SingleLiveEvent<Void?> get() = sharpsUpdateEvent

    // The profile's compose verification screen (AddressVerificationScreen, UpdateContactInfoActivity) names the
    // members above so: the entered address and its caption, the suggestions and their caption, the choice and
    // the flow.

    /** The screen's title: the suggestions title, or the no-suggestions title when there are none. */
    val title: ObservableField<String> get() = addressLabel
    val originalAddressHeader: String get() = currentAddressCaption.orEmpty()
    val suggestedAddressHeader: String get() = suggestedAddressesCaption.orEmpty()
    val originalAddressValue: ObservableField<String> get() = currentAddressText
    val isOriginalAddressSelected: ObservableField<Boolean> get() = selected
    val suggestedAddresses: SingleLiveEvent<List<AddressItem>> get() = addressesEvent
    var suggestedAddressList: SnapshotStateList<AddressItem>
        get() = addressList
        set(value) {
            addressList = value
        }
    val suggestions: SnapshotStateList<AddressItem> get() = suggestedAddressList

    /** The module whose icons the screen's radio buttons are. */
    val iconSource: String get() = styleKey

    /** The text of the suggestion picked last. */
    var streetAddressText: String = ""

    val nextButtonText: String get() = continueButtonTextForFlow()

    var addressFlowType: String
        @JvmName("addressFlowTypeName") get() = flowType.value?.type.orEmpty()
        @JvmName("assignAddressFlowType") set(value) = setFlowTypeFromArgument(value)

    /** The address the user entered (set before the suggestions, which are compared with it). */
    var address: Address?
        get() = currentAddressEvent.value
        @JvmName("assignAddress") set(value) {
            value?.let { onCurrentAddressChanged(it) }
        }

    var addressSuggestions: List<Address>
        get() = addressesEvent.value.orEmpty().map { it.address }
        set(value) = onSuggestionsReceived(value)

    val selectedAddress: SingleLiveEvent<Address> get() = selectedAddressEvent

    /** The entered address was tapped: it becomes the chosen one. */
    fun onOriginalAddressSelected() {
        onAddressClick()
        onSuggestionSelected(currentAddressEvent.value)
    }

    /** A choice was made (a suggestion or the entered address): [savedAddress] holds it. */
    val saveEvent: SingleLiveEvent<Address> get() = selectedAddressEvent
    val savedAddress: SingleLiveEvent<Address> get() = selectedAddressEvent

    /** Keeps [address] as the choice: the entered address shows as chosen only when it is the one. */
    fun saveAddress(address: Address) {
        selected.set(address == currentAddressEvent.value)
    }

    /** Submits the chosen address: it is saved as the account's address, then [finishEvent] follows. */
    fun verifyAddress(address: Address) = onAddressSelected(address)

    val finishEvent: SingleLiveEvent<Void?> get() = accountUpdateEvent
}
