/*
 * Shows the injection-support screen for users who are not enrolled. onViewCreated binds the
 * activity-scoped view model to the layout, then wires the request button, which logs a tap and,
 * through runWhenConnected, opens the user-information update flow and closes the host activity.
 */
package com.priveren.vc.ui.dashboard.injectionsupport.notenrolled

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.InjectionSupportNotEnrolledBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity

class InjectionSupportNotEnrolledFragment :
    InjectionSupportNotEnrolledBaseFragment<InjectionSupportNotEnrolledBinding>() {
    override fun getLayoutResId(): Int
        = R.layout.fragment_injection_support_not_enrolled

    /**
     * Scoped to the host activity, not this fragment.
     */
    private val viewModel: InjectionSupportNotEnrolledVM by activityViewModels()

    private fun setupRequestButton() {
        binding?.actionButton?.setOnClickListener {
            logScreenEvent(ScreenType.SUPPORT_INJECTABLE_NOT_ENROLLED, EventType.TAP_REQUEST_INJECTION_SUPPORT)
            runWhenConnected {
                startActivity(UserInformationUpdateActivity.createIntent(requireContext(), "show_confirm_phone_number_screen"))
                // Called right after startActivity so the bottom-in animation applies to that
                // launch; finishing the host then drops this screen from the back stack.
                requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
                activity?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setVm(viewModel)
        setupRequestButton()
    }
}
