/*
 * Hosts one of two contact-detail edit flows, phone number or address, chosen by the
 * "show_which_screen" string in the launching intent's "data_bundle" extra and kept in the update
 * view model's buttonText. onCreate wires the LiveData observers first and then sets a Compose
 * tree whose body switches on that same buttonText, so the observers and the UI read one step
 * marker. In the address flow, startAddressUpdate moves buttonText to
 * "address_verification_screen" and onBackClicked moves it back, while the NavHost in
 * AddressNavigation swaps the form and verification destinations. Five activity-scoped view models
 * share state, and the update view model holds the selected address, suggestion list and button
 * state that the other steps read.
 */
package com.priveren.vc.ui.profile.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import address.Address
import app.itemselection.ItemSelectionBottomSheet
import app.navigation.handleTagLink
import app.picker.BottomSheetItem
import app.address.AddressSuggestionAdapter
import model.AddressItem
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.nonsamd.enums.AddressFlowTypes
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM
import com.priveren.vc.nonsamd.ui.onboarding.address.bottomsheettype.BottomSheetType
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import com.priveren.vc.ui.onboarding.phone.renderPhoneNumberBaseScreen
import com.priveren.vc.ui.profile.userinformation.UpdateUserInfoBaseScreen
import com.priveren.vc.ui.about.summaryText
import androidx.navigation.NavBackStackEntry

/**
 * Also acts as the address suggestion listener, so a tapped suggestion row reaches
 * onAddressSuggestionSelected.
 */
class UpdateContactInfoActivity : ContactInfoActivityBase<UserInformationUpdateVM>(),
	AddressSuggestionAdapter.AddressListener {

	/**
	 * Passed only to the phone number screen; as a lateinit it throws if that branch composes
	 * before it is assigned.
	 */
	lateinit var utility: AddressFormatter
	/**
	 * Assigned while AddressNavigation composes, so the messageEvent observer and onBackClicked
	 * can only navigate once the address NavHost has been shown.
	 */
	private lateinit var navController: NavController

	/**
	 * Each viewModels() delegate is scoped to this activity, so all five instances survive
	 * recreation and are shared with the destination classes through the companion accessors.
	 */
	private val userInfoViewModel: UserInformationUpdateVM by viewModels()
	private val addressViewModel: ProfileAddressVM by viewModels()
	private val phoneNumberViewModel: PhoneNumberVM by viewModels()
	private val summaryBannerViewModel: SummaryBannerVM by viewModels()
	private val addressVerificationViewModel: AddressVerificationVM by viewModels()

	/** The screen's own view model (the update form's button, back and screen state). */
	private val viewModel: UserInformationUpdateVM get() = userInfoViewModel

	/** The analytics screen of the step on show. */
	private val screenType: ScreenType get() = resolveScreenType()

	private fun logAnalyticsEvent(screenType: ScreenType, eventType: EventType) = trackEvent(screenType, eventType)

	/** Closes the screen. */
	internal fun finishScreen() = finish()

	/** The address form destination (its body stands in UpdateContactInfoAddressFormDestination). */
	@Composable
	private fun renderUpdateAddressScreen(backStackEntry: NavBackStackEntry) =
		UpdateContactInfoAddressFormDestination(this).invoke(backStackEntry)

	/** The verification destination (its body stands in UpdateContactInfoAddressCheckDestination). */
	@Composable
	private fun renderAddressVerificationScreen(backStackEntry: NavBackStackEntry) =
		UpdateContactInfoAddressCheckDestination(this).invoke(backStackEntry)

	override fun onItemClick(addressSuggestionItem: AddressItem, index: Int) =
		onAddressSuggestionSelected(addressSuggestionItem, index)

	/**
	 * Hands the base class the same instance that this class reads as viewModel, so both sides see
	 * one button and back state.
	 */
	override fun createViewModel(): UserInformationUpdateVM = userInfoViewModel

	/**
	 * No layout resource is used because the whole screen comes from setContent.
	 */
	override fun getLayoutId(): Int? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		window.statusBarColor = getColor(R.color.card_border)
		// Must run before setContent: it sets buttonText, which ParentContainer reads to pick
		// which step to render.
		initViewsAndObservers()
		setContent {
			// Routes the system back gesture to the same handler as the on-screen back action.
			BackHandler { onBackClicked() }
			MaterialTheme {
				ParentContainer()
			}
		}
	}

	@Composable
	fun ParentContainer() {
		val components = composeComponents
		val binding = composeBinding
		val buttonTextEvent = viewModel.buttonTextEvent
		val updateButtonEnabledEvent = userInfoViewModel.updateButtonEnabledEvent
		val summaryBanner = summaryBannerViewModel
		// Starts as false until backAllowedEvent emits, so back stays hidden on the first frame.
		val allowBack by viewModel.backAllowedEvent.observeAsState(false)

		UpdateUserInfoBaseScreen(
			binding,
			components,
			buttonTextEvent,
			updateButtonEnabledEvent,
			summaryBanner,
			{ viewModel.backEvent.clear() },
			{ onBackClicked() },
			{ viewModel.onNextClicked() },
			{
				val provider = baseUtilityProvider
				// Logs the safety tap against the current step, then opens the banner's summary
				// text as a URL only when it is non-null.
				baseUtilityProvider.logAnalyticsEvent(resolveScreenType(), EventType.TAP_SAFETY)
				summaryBannerViewModel.summaryText?.let { provider.urlClickManager.handleUrl(it) }
			},
			{
				// Any buttonText outside these cases, such as the empty default when the bundle
				// lacks the key, renders no body; the verification step keeps AddressNavigation so
				// the NavHost stays in place.
				when (userInfoViewModel.buttonText) {
					"show_update_phone_number_screen" -> renderPhoneNumberBaseScreen(
						phoneNumberViewModel, composeComponents, baseUtilityProvider,
						createLinkClickHandler(), utility
					)

					"show_update_address_screen", "address_verification_screen" -> AddressNavigation()
				}
			},
			allowBack
		)
	}

	@Composable
	fun AddressNavigation() {
		// rememberNavController returns the same controller across recompositions, so reassigning
		// the field each time keeps it stable.
		val hostController = rememberNavController()
		navController = hostController
		// The form is the start destination; "verify_address" is only reached through the
		// messageEvent observer.
		NavHost(navController = hostController, startDestination = "update_address") {
			composable("update_address") { backStackEntry ->
				renderUpdateAddressScreen(backStackEntry)
			}
			composable("verify_address") { backStackEntry ->
				renderAddressVerificationScreen(backStackEntry)
			}
		}
	}

	private fun initViewsAndObservers() {
		// Starts with the update button disabled until an observer posts a new state.
		viewModel.updateButtonState(false, false, addressViewModel.firstName)
		// With no bundle, buttonText keeps its earlier value and no flow-specific observers are
		// attached.
		val activityTitle = intent?.getBundleExtra("data_bundle")
		activityTitle?.let {
			// Falls back to an empty string when the key is missing.
			val showWhichScreen = it.getString("show_which_screen", "")
			userInfoViewModel.buttonText = showWhichScreen
			when (userInfoViewModel.buttonText) {
				"show_update_phone_number_screen" -> {
					initPhoneNumberObservers()
					initPhoneNumberViews()
					viewModel.buttonAction.set("UPDATE")
				}

				"show_update_address_screen" -> {
					initAddressObservers()
					resetAddressAndFinish()
					viewModel.buttonAction.set("UPDATE")
				}
			}
		}
		viewModel.backEvent.observe(this) {
			logAnalyticsEvent(resolveScreenType(), EventType.TAP_CLOSE)
			finish()
		}
		// The submit button does different work per step: it sends the stored phone number, starts
		// the address chain by validating the zip code, or verifies the address chosen on the
		// verification screen.
		viewModel.submitEvent.observe(this) {
			logAnalyticsEvent(resolveScreenType(), EventType.TAP_UPDATE)
			when (viewModel.buttonText) {
				"show_update_phone_number_screen" -> {
					phoneNumberViewModel.submitStoredPhoneNumber(false)
				}

				"show_update_address_screen" -> {
					addressViewModel.validateZipCode()
				}

				"address_verification_screen" -> {
					addressVerificationViewModel.verifyAddress(addressVerificationViewModel.selectedAddress.value as Address)
				}
			}
		}
	}

	private fun initPhoneNumberViews() {
		summaryBannerViewModel.apply {
			processingFlag.postValue(isSafetyPurposeBannerVisible)
		}
		// A missing program preference becomes an empty id before the product name and code
		// lookups.
		val programID =
			phoneNumberViewModel.getPreferenceValue("selected_program") ?: ""
		val programName = phoneNumberViewModel.getProductNameForId(programID)
		val productCode = phoneNumberViewModel.getProductCodeForId(programID)

//		set header and subheader for update phone number screen
		phoneNumberViewModel.updateHeaderTexts(
			viewModel.buttonText == "show_confirm_phone_number_screen",
			programName, productCode
		)

//		fetch user type phone number and type
		phoneNumberViewModel.fetchPhoneNumberAndType().observe(this) {
			val getPhoneNumber = phoneNumberViewModel.loginUserPhoneNumber
			phoneNumberViewModel.phoneNumber.set(phoneNumberViewModel.loginUserPhoneNumber)

//		 set the formatted number and the phone type
			phoneNumberViewModel.onPhoneAndTypeSelected(
				phoneNumberViewModel.formatPhoneNumber(getPhoneNumber),
				phoneNumberViewModel.loginUserPhoneType
			)
//		setting the update mode to true for fetch the updated phone number and type
			phoneNumberViewModel.setUpdateMode(true)
		}
	}

	/**
	 * null does nothing; true enters verification by posting messageEvent, whose observer
	 * navigates; false closes the screen.
	 */
	private fun handleVerificationNavigation(shouldEnterVerificationScreen: Boolean?) {
		shouldEnterVerificationScreen?.run {
			if (shouldEnterVerificationScreen) {
				startAddressUpdate()
				viewModel.messageEvent.postValue(AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE.type)
			} else finish()
		}
	}

	private fun applyCurrentAddress() {
		// Snapshots the form's address; isContactInfoChanged compares later form state against
		// this value.
		viewModel.selectedItem = addressViewModel.buildAddress()
	}


	/**
	 * Copies the chosen address and suggestions into the verification model, disables the button,
	 * allows back and marks buttonText as the verification step.
	 */
	private fun startAddressUpdate() {
		val addressFlowValue = AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE.type
		addressVerificationViewModel.addressFlowType = addressFlowValue
		viewModel.selectedItem?.let {
			addressVerificationViewModel.address = it
		}
		viewModel.items?.let {
			addressVerificationViewModel.addressSuggestions = it
		}
		viewModel.updateButtonEnabledEvent.postValue(false)
		viewModel.backAllowedEvent.postValue(true)
		viewModel.buttonText = "address_verification_screen"
		viewModel.buttonTextEvent.postValue(addressVerificationViewModel.nextButtonText)
	}

	private fun initAddressObservers() {
		initBaseObservers()
		// Four cases: changed and valid sends the built address for verification; changed and
		// invalid snapshots then updates; unchanged and valid finishes if loadingEvent is true,
		// otherwise enters verification; unchanged and invalid snapshots and finishes through
		// handleVerificationNavigation(false).
		addressViewModel.countryPickerTrigger.observe(this) { isValidAddress ->
			when {
				isContactInfoChanged() && isValidAddress -> {
					addressViewModel.verifyAddress(addressViewModel.buildCspAddress())
				}

				isContactInfoChanged() && !isValidAddress -> {
					applyCurrentAddress()
					addressViewModel.updateAddress(addressViewModel.buildAddress())
				}

				!isContactInfoChanged() && isValidAddress -> {
					addressViewModel.setLoading(false)
					if (viewModel.loadingEvent.value == true) handleVerificationNavigation(false) else handleVerificationNavigation(
						true
					)
				}

				else -> {
					applyCurrentAddress()
					addressViewModel.setLoading(false)
					handleVerificationNavigation(isValidAddress)
				}
			}
		}
		// Opening the state sheet closes this screen through the false path.
		addressViewModel.stateSheetTrigger.observe(this) { sheetvisibility ->
			if (sheetvisibility) handleVerificationNavigation(false)
		}
		addressViewModel.blockingError.observe(this) { loading ->
			addressViewModel.loading.set(loading)
		}
		// Re-runs startAddressUpdate and then navigates, so it needs navController to be set by
		// AddressNavigation.
		viewModel.messageEvent.observe(this) {
			startAddressUpdate()
			navController.navigate("verify_address")
		}
		viewModel.continueEvent.observe(this) {
			logAnalyticsEvent(resolveScreenType(), EventType.TAP_CONTINUE)
			addressVerificationViewModel.verifyAddress(addressVerificationViewModel.selectedAddress.value as Address)
		}
		// Saves the verified address and re-enables the update button.
		addressVerificationViewModel.saveEvent.observe(this) {
			addressVerificationViewModel.saveAddress(addressVerificationViewModel.savedAddress.value as Address)
			viewModel.updateButtonEnabledEvent.postValue(true)
		}
		addressVerificationViewModel.finishEvent.observe(this) {
			// Logged against the verification screen type whatever buttonText holds.
			logAnalyticsEvent(ScreenType.ACCOUNT_ADDRESS_VERIFICATION, EventType.TAP_CONTINUE)
			finish()
		}
	}

	private fun resetAddressAndFinish() {
		// Back starts hidden on the form and the current address loads, passing in whether the
		// device is online.
		viewModel.backAllowedEvent.postValue(false)
		viewModel.buttonAction.set("UPDATE")
		addressViewModel.loadSelectedAddress(hasInternetConnection())
	}

	private fun initBaseObservers() {
		// On failure the returned list is kept as suggestions, the form is snapshotted and
		// verification opens; on success the built address is written straight through, and in
		// both cases setStatus stores the outcome in loadingEvent.
		addressViewModel.verificationResult.observe(this) { (success, list) ->
			if (!success) {
				setStatus(false)
				setAddressList(list)
				applyCurrentAddress()
				addressViewModel.setLoading(false)
				handleVerificationNavigation(true)
			} else {
				setStatus(true)
				addressViewModel.setLoading(false)
				addressViewModel.updateAddress(addressViewModel.buildAddress())
			}
		}
		// A freshly loaded address also becomes selectedItem, so an untouched form counts as
		// unchanged.
		addressViewModel.selectedAddress.observe(this) { address ->
			address?.let {
				addressViewModel.populateAddressFields(it)
				viewModel.selectedItem = it
				addressViewModel.populateAddress(it)
			}
		}
		addressViewModel.apartmentText.observe(this) {
			// Any apartment text change asks for the button to be enabled, still gated by
			// setContinueEnabled.
			setContinueEnabled(true)
		}
		addressViewModel.submitEnabled.observe(this) { enable ->
			setContinueEnabled(enable)
		}
		addressViewModel.validationSuccess.observe(this) {
			// Loading is shown before the disposal status request starts.
			addressViewModel.setLoading(true)
			addressViewModel.loadSharpsDisposalStatus()
		}
		// State options and address suggestions share one sheet helper; the type string tells the
		// view model which field a pick fills.
		addressViewModel.stateOptions.observe(this) { list ->
			showBottomSheet(
				addressViewModel.streetLabel,
				list,
				BottomSheetType.STATE.value
			)
			addressViewModel.stateSheetVisible.postValue(true)
		}
		addressViewModel.addressSuggestions.observe(this) { list ->
			showBottomSheet(
				addressViewModel.fieldLabel,
				list,
				BottomSheetType.COUNTRY.value
			)
			addressViewModel.countrySheetVisible.postValue(true)
		}
	}

	private fun isContactInfoChanged(): Boolean {
		// Relies on the address type's equals; two separately built but equal addresses count as
		// unchanged.
		return viewModel.selectedItem != addressViewModel.buildAddress()
	}

	private fun setContinueEnabled(enable: Boolean) {
		// When nothing changed, the request is ignored and the button follows isSubmitted.
		if (isContactInfoChanged()) viewModel.updateButtonEnabledEvent.postValue(enable) else {
			viewModel.updateButtonEnabledEvent.postValue(viewModel.isSubmitted)
		}
	}

	private fun setStatus(status: Boolean) {
		viewModel.loadingEvent.postValue(status)
	}

	private fun setAddressList(addressList: List<Address>?) {
		viewModel.items = addressList
	}

	private fun initPhoneNumberObservers() {

		//  observe on verifyButton enable/ disable state
		phoneNumberViewModel.submitEnabled.observe(this) {
			// The button tracks the phone model's validity except on the confirm step, where it is
			// always enabled; other step values post nothing.
			when (viewModel.buttonText) {
				"show_update_phone_number_screen", "show_update_address_screen" -> viewModel.updateButtonEnabledEvent.postValue(
					it
				)

				"show_confirm_phone_number_screen" -> viewModel.updateButtonEnabledEvent.postValue(true)
			}
		}

		phoneNumberViewModel.enrollmentError.observe(this) {
			finish()
		}
		// Each emitted list opens a new type picker whose dismiss listener is the phone view
		// model.
		phoneNumberViewModel.phoneTypes.observe(this) {
			val phoneNumberTypeSheet = ItemSelectionBottomSheet.factory.newInstance(
				data = ArrayList(it),
				label = phoneNumberViewModel.phoneTypeLabel
			)
			phoneNumberTypeSheet.setDismissListener<PhoneNumberVM>(phoneNumberViewModel)
			phoneNumberTypeSheet.show(supportFragmentManager, "BottomActionDialogFragment")
			phoneNumberViewModel.dialogDismissed.postValue(true)
		}
	}

	private fun showBottomSheet(
		listTitle: String,
		listOfBottomSheetItem: List<BottomSheetItem>, bottomSheetType: String,
	) {
		// The tag is shared with the phone type picker.
		val addressDialogFragment = ItemSelectionBottomSheet.factory.newInstance(
			ArrayList(listOfBottomSheetItem),
			label = listTitle
		)
		addressDialogFragment.setDismissListener<ProfileAddressVM>(
			addressViewModel,
			bottomSheetType = bottomSheetType
		)
		addressDialogFragment.show(supportFragmentManager, "BottomActionDialogFragment")
	}

	override fun onAddressSuggestionSelected(addressSuggestionItem: AddressItem, index: Int) {
		addressVerificationViewModel.apply {
			// Example: tapping index 2 of four clears items 0, 1 and 3 and leaves item 2's flag as
			// it was; first then expects at least one selected item and throws
			// NoSuchElementException when none is.
			suggestions.forEachIndexed { i, item -> if (index != i) item.isSelected = false }
			selectedSuggestion.postValue(suggestions.first { it.isSelected }.address)
			suggestionsVisible.set(false)
			streetAddressText = addressSuggestionItem.displayText
		}
	}

	// Navigates back from the address verification screen to the previous update address screen
	fun onBackClicked() {
		// Logged before buttonText changes, so the event carries the step being left.
		logAnalyticsEvent(resolveScreenType(), EventType.TAP_BACK)
		// From verification, back pops to the form and restores its button text, action and hidden
		// back; from any other step it closes the screen.
		if (viewModel.buttonText == "address_verification_screen") {
			navController.popBackStack()
			with(viewModel) {
				// The button is only re-enabled when it is currently disabled.
				if (updateButtonEnabledEvent.value == false) {
					updateButtonEnabledEvent.postValue(true)
				}
				buttonText = "show_update_address_screen"
				buttonTextEvent.postValue(getUpdateButtonText())
				backAllowedEvent.postValue(false)
				buttonAction.set("UPDATE")
			}
		} else {
			finish()
		}
	}

	private fun createLinkClickHandler(): ((tagKey: String, displayText: String) -> Unit) {
		// Only the "callSupport" tag is logged, and every tag, logged or not, is then passed to
		// handleTagLink.
		return { tagKey, displayText ->
			when (tagKey) {
				"callSupport" -> logAnalyticsEvent(
					screenType,
					EventType.TAP_CALL_SUPPORT
				)
			}
			this.handleTagLink(
				tagKey, displayText,
				baseUtilityProvider
			)
		}
	}

	private fun resolveScreenType(): ScreenType {
		// Any other buttonText, including the empty default, maps to CONTACT_INFORMATION.
		return when (viewModel.buttonText) {
			"show_update_phone_number_screen" -> ScreenType.SUPPORT_CONFIRM_PHONE
			"address_verification_screen" -> ScreenType.ACCOUNT_ADDRESS_VERIFICATION
			"show_update_address_screen" -> ScreenType.UPDATE_USER_PHONE
			"show_confirm_phone_number_screen" -> ScreenType.UPDATE_USER_PHONE
			else -> ScreenType.CONTACT_INFORMATION
		}
	}

	companion object {
		/** The address form's view model, as the destinations' closures read it. */
		internal fun getProfileAddressVMFor(activity: UpdateContactInfoActivity): ProfileAddressVM = activity.addressViewModel

		internal fun getAddressVerificationVMFor(activity: UpdateContactInfoActivity): AddressVerificationVM =
			activity.addressVerificationViewModel

		/**
		 * screenType is always stored, even when empty, while addressFlowType is added only when
		 * non-empty.
		 */
		fun newIntent(
			context: Context, screenType: String = "",
			addressFlowType: String = "",
		): Intent = Intent(context, UpdateContactInfoActivity::class.java).apply {
			val bundle = Bundle().apply {
				putString("show_which_screen", screenType)
			}
			if (addressFlowType.isNotEmpty()) {
				bundle.putString("address_flow_type", addressFlowType)
			}
			putExtra("data_bundle", bundle)
		}
	}
}
