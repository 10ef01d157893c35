/*
 * Shows a Compose phone number screen and links it to two view models. A fragment-scoped
 * PhoneNumberVM holds the number, its type and its validation. An activity-scoped
 * UserInformationUpdateVM carries the host activity's submit, back and confirm events in, and
 * sends the enabled state of its action button out. The flags set by newInstance choose between a
 * plain update flow and a confirm-phone flow. The host activity is finished on an enrollment
 * error, on a close in update mode, on dialog codes 1990 and 1991, and when a web enrollment URL
 * arrives.
 */
package com.priveren.vc.ui.onboarding.phone

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ObservableField
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.enums.WebEnrollmentFlowType
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PhoneNumberBinding
import app.itemselection.ItemSelectionBottomSheet
import javax.inject.Inject
import app.navigation.handleTagLink
import app.picker.BottomSheetItem

@AndroidEntryPoint
class PhoneNumberUpdateFragment : HiltBindingPhoneUpdateBase<PhoneNumberBinding>() {
    /**
     * Scoped to the host activity, so the submit, back and confirm events the activity posts reach
     * this fragment, and the button state written here reaches the activity.
     */
    private val userInfoViewModel: UserInformationUpdateVM by activityViewModels()

    @Inject
    lateinit var utility: AddressFormatter

    @Inject
    lateinit var composeComponents: ComposeComponents

    @Inject
    lateinit var composeBinding: ComposeBinding
    private val phoneViewModel: PhoneNumberVM by viewModels()
    /**
     * Returns 0 because onCreateView builds a ComposeView instead of inflating a layout.
     */
    override fun getLayoutResId() = 0

    companion object FragmentFactory {
        /**
         * Null flags are stored as false, so a fragment built here always has both keys. The first
         * parameter is stored under "is_from_profile": newInstance(null, true) gives
         * is_from_profile=false and is_for_confirm_phone=true.
         */
        fun newInstance(isNotFromOnBoarding: Boolean?, isForConfirmPhone: Boolean?): PhoneNumberUpdateFragment {
            return PhoneNumberUpdateFragment().also {
                val bundle = Bundle()
                bundle.putBoolean("is_from_profile", isNotFromOnBoarding ?: false)
                bundle.putBoolean("is_for_confirm_phone", isForConfirmPhone ?: false)
                it.arguments = bundle
            }
        }
    }

    /**
     * In confirm mode the button follows phoneViewModel.phoneValid rather than the passed flag.
     * With is_for_confirm_phone true, shouldEnableBtn true and phoneValid false, the button ends
     * up disabled. With no arguments or no is_from_profile key, the flag is used as given.
     */
    private fun updateSubmitButton(shouldEnableBtn: Boolean) {
        val bundle = arguments

        if (bundle != null && bundle.containsKey("is_from_profile")) {
            if (arguments?.getBoolean("is_for_confirm_phone") == true) {
                userInfoViewModel.updateButtonEnabledEvent.value = phoneViewModel.phoneValid.value
            } else {
                userInfoViewModel.updateButtonEnabledEvent.value = shouldEnableBtn
            }
        } else {
            userInfoViewModel.updateButtonEnabledEvent.value = shouldEnableBtn
        }
    }

    /**
     * A null number means no submit call is made. The flag is true when the call comes from
     * confirmEvent and false when it comes from submitEvent.
     */
    private fun submitPhoneNumber(isInjectionSupport: Boolean) {
        // Submit the entered phone number, if there is one
        phoneViewModel.phoneNumber.value?.let { phNumber ->
            phoneViewModel.validateAndSubmitPhone(isInjectionSupport, phNumber)
        }
    }

    /**
     * Creates link action handler for phone number screens
     */
    private fun createLinkActionHandler(): (String, String) -> Unit = { tagKey, displayText ->
        if (tagKey == "callSupport") {
            // Only the "callSupport" tag is logged, but every tag, this one included, is then
            // passed to handleTagLink.
            logScreenEvent(screenType, EventType.TAP_CALL_SUPPORT)
        }
        requireActivity().handleTagLink(tagKey, displayText, baseUtilityProvider)
    }

    fun initObservers() {
        // Both submitEnabled and continueEnabled (below) drive the same button through
        // updateSubmitButton, so whichever emits last sets its state.
        phoneViewModel.submitEnabled.observe(viewLifecycleOwner) { shouldEnabled ->
            updateSubmitButton(shouldEnabled)
        }

        userInfoViewModel.submitEvent.observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.UPDATE_USER_PHONE, EventType.TAP_UPDATE)
            submitPhoneNumber(false)
        }

        phoneViewModel.enrollmentError.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // Nothing happens without arguments. In confirm mode the close shows the dialog from
        // phoneFormatter with request code 1991, and onButtonClicked turns that code into
        // finishing the activity. If phoneFormatter is null, the close does nothing.
        userInfoViewModel.backEvent.observe(viewLifecycleOwner) {
            if (arguments != null) {
                if (arguments?.getBoolean("is_for_confirm_phone") == true) {
                    logScreenEvent(ScreenType.SUPPORT_CONFIRM_PHONE, EventType.TAP_CLOSE)
                    phoneViewModel.phoneFormatter?.let {
                        showEventDialog(
                            eventDialog = it,
                            requestCode = 1991
                        )
                    }
                } else {
                    logScreenEvent(ScreenType.UPDATE_USER_PHONE, EventType.TAP_CLOSE)
                    activity?.finish()
                }
            }
        }
        userInfoViewModel.confirmEvent.observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.SUPPORT_CONFIRM_PHONE, EventType.TAP_CONFIRM)
            submitPhoneNumber(true)
        }
        phoneViewModel.phoneTypes.observe(viewLifecycleOwner) { types ->
            val phoneTypes = ItemSelectionBottomSheet.newInstance(
                types.toMutableList() as ArrayList<BottomSheetItem>, phoneViewModel.phoneTypeLabel
            )
            // As the listener, phoneViewModel receives the type picked in the sheet;
            // dialogDismissed is set to true right after show is called.
            phoneTypes.setListener(phoneViewModel)
            phoneTypes.show(childFragmentManager, "BottomActionDialogFragment")
            phoneViewModel.dialogDismissed.value = true
        }
        phoneViewModel.webEnrollmentUrl.observe(viewLifecycleOwner) { url ->
            requireActivity().finish()
            // requireActivity still succeeds after finish() because finish only schedules the
            // activity's end and the fragment is still attached. The web enrollment activity is
            // therefore launched from the finishing one, with the URL and the SUPPORT flow type.
            val hostActivity = requireActivity()
            val bundle = bundleOf(
                "webEnrollmentUrl" to url,
                "webEnrollmentFlowType" to WebEnrollmentFlowType.SUPPORT.type
            )
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(hostActivity)
            navigator.navigate(
                navigator.createDestination().setIntent(Intent(hostActivity, WebEnrollmentActivity::class.java)),
                bundle,
                navOptions,
                null
            )
        }
        phoneViewModel.continueEnabled.observe(
            viewLifecycleOwner
        ) { shouldEnabled ->
            updateSubmitButton(shouldEnabled)
        }
    }

    /**
     * Runs from onViewCreated and again from onViewStateRestored. Each new view therefore calls
     * fetchPhoneNumberAndType twice and registers an observer on each result.
     */
    fun initViews() {
        // Get the product ID from preferences (persisted storage)
        val productId = phoneViewModel.getPreferenceValue("selected_program") ?: ""
        // A missing preference gives an empty id, and that empty id is passed to both lookups.
        val productName = phoneViewModel.getProductNameForId(productId)
        val productCode = phoneViewModel.getProductCodeForId(productId)

        val bundle = arguments
        // Without arguments nothing is loaded and backAllowedEvent keeps its value.
        if (bundle != null) {
            if (bundle.containsKey("is_from_profile")) {
                phoneViewModel.updateHeaderTexts(bundle.getBoolean("is_for_confirm_phone"), productName, productCode)
            }
            // Update the phone and type fields with the data from the user info service
            // response
            phoneViewModel.fetchPhoneNumberAndType().observe(viewLifecycleOwner) {

                // Once we have the user info, then we can finish binding the elements
                // with the data we have
                // Update the fields with the correct data on initialization
                val loginUserPhoneNumber = phoneViewModel.loginUserPhoneNumber

                // The raw number goes into phoneNumber, which submitPhoneNumber sends. The
                // formatted form goes only to onPhoneAndTypeSelected.
                phoneViewModel.phoneNumber.value = phoneViewModel.loginUserPhoneNumber
                phoneViewModel.onPhoneAndTypeSelected(
                    phoneViewModel.formatPhoneNumber(loginUserPhoneNumber),
                    phoneViewModel.loginUserPhoneType
                )
                // Set the update mode state
                phoneViewModel.setUpdateMode(true)
                if (bundle.containsKey("is_from_profile") &&
                    bundle.getBoolean("is_for_confirm_phone")
                ) {
                    // In confirm mode, a stored number whose type differs from phoneFieldName
                    // enables the button at once, without waiting for submitEnabled or
                    // continueEnabled.
                    if (phoneViewModel.loginUserPhoneNumber.isNotEmpty() &&
                        phoneViewModel.loginUserPhoneType != phoneViewModel.phoneFieldName
                    ) {
                        userInfoViewModel.updateButtonEnabledEvent.value = true
                    }
                }
            }

            // Set on every initViews call that has arguments, before the fetch result arrives.
            userInfoViewModel.backAllowedEvent.value = false
        }
    }

    /**
     * Code 1991 comes from the confirm-mode close dialog. Code 1990 opens InjectionSupportActivity
     * on its enrolled screen and then finishes this activity. Any other code goes to the base
     * handler.
     */
    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            1991 -> activity?.finish()
            1990 -> {
                startActivity(
                    InjectionSupportActivity.createIntent(
                        requireContext(),
                        "show_injection_enrolled_screen"
                    )
                )
                activity?.finish()
            }
            else -> super.onButtonClicked(requestCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MaterialTheme {
                // Gets the same phoneViewModel instance the observers write to, so changes made
                // there show in the composed screen.
                renderPhoneNumberBaseScreen(
                    phoneViewModel = phoneViewModel,
                    composeComponents = composeComponents,
                    baseUtilityProvider = baseUtilityProvider,
                    linkActionHandler = createLinkActionHandler(),
                    utility = utility
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered first, then initViews loads the stored number.
        initObservers()
        initViews()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The framework calls this after onViewCreated, so header texts and the stored number are
        // applied a second time.
        initViews()
    }
}

/** The entered number, read and written as the fragment's code does. */
private var ObservableField<String>.value: String?
    get() = get()
    set(number) = set(number)
