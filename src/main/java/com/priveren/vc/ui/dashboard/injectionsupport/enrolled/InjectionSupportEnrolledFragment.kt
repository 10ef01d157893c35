/*
 * Shows the enrolled injection-support screen. A view model shared across the activity and a
 * fragment-scoped contact view model are bound into the layout. Contact LiveData fills the phone
 * card. Taps on the card or button log an analytics event, then either open the phone-number
 * update screen or dial a configured number.
 */
package com.priveren.vc.ui.dashboard.injectionsupport.enrolled

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity
import app.databinding.InjectionSupportBinding3

@Suppress("TooManyFunctions")
class InjectionSupportEnrolledFragment :
    InjectionSupportEnrolledBaseFragment<InjectionSupportBinding3>() {

    /**
     * Scoped to the host activity, so other fragments in the same activity get this same instance.
     */
    private val enrolledViewModel: InjectionSupportEnrolledVM by activityViewModels()

    /**
     * Scoped to this fragment alone.
     */
    private val contactViewModel: ContactVM by viewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_injection_support_enrolled

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is nullable, so when it is absent these calls are skipped rather than failing.
        binding?.setSupportEnrolledViewModel(enrolledViewModel)
        binding?.setContactViewModel(contactViewModel)
        initObservers()
    }

    private fun initObservers() {
        binding?.button?.setIcon(enrolledViewModel.icon)
        // Tied to viewLifecycleOwner so updates stop once the fragment's view is destroyed.
        contactViewModel.userEntity.observe(viewLifecycleOwner) {
            it?.let {
                // A null phone number is formatted as an empty string instead of leaving the old
                // text.
                binding?.firstInputLayout?.firstText?.text = contactViewModel.formatPhone(it.phoneNumber ?: "")
            }
        }
        // If phoneType itself is null, no observer is registered and the text keeps its layout
        // value.
        contactViewModel.phoneType?.observe(viewLifecycleOwner) {
            it?.let {
                binding?.firstInputLayout?.fourthText?.text = it
            }
        }
        // Click listeners are registered through the AppDynamics instrumentation wrapper
        binding?.firstInputLayout?.cardView?.let { cardView ->
            InstrumentationCallbacks.setOnClickListenerCalled(cardView) {
                onChangePhoneClicked(it)
            }
        }
        binding?.button?.let { button ->
            InstrumentationCallbacks.setOnClickListenerCalled(button) {
                onCallClicked(it)
            }
        }
    }

    private fun onChangePhoneClicked(view: View) {
        logScreenEvent(ScreenType.SUPPORT_INJECTABLE_ENROLLED, EventType.TAP_CHANGE_PHONE)
        startActivity(
            UserInformationUpdateActivity.createIntent(
                requireContext(),
                "show_update_phone_number_screen"
            )
        )
        // Called right after startActivity so the new screen slides in from the bottom while this
        // one stays.
        requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
    }

    private fun onCallClicked(view: View) {
        logScreenEvent(ScreenType.SUPPORT_INJECTABLE_ENROLLED, EventType.TAP_CALL)
        // The tap event is logged before this check, so it is recorded even when no context exists
        // to dial from.
        context?.let {
            it.dialPhone(baseUtilityProvider.getConfigValue())
        }
    }
}
