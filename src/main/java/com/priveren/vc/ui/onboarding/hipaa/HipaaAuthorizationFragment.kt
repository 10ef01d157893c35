/*
 * Runs the HIPAA authorization step of onboarding. When the view is created, the fragment binds
 * its own HipaaVM to the layout and attaches observers. It then asks HipaaVM for a CSP enrollment
 * call with the activity's envelope id and resets hipaaAccepted to false. A retry dialog (request
 * 110) generates a signing URL, which opens HipaaSigningActivity, and a successful result sets
 * hipaaAccepted. A registration alert (request 120) sets savingsCardRequired, which moves the
 * activity to its next stage.
 */
package com.priveren.vc.ui.onboarding.hipaa

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM
import app.databinding.HipaaBaseBinding

/**
 * Supports viewing of hipaa authorization.
 *
 */
class HipaaAuthorizationFragment : HipaaAuthorizationBaseFragment<HipaaBaseBinding>() {
    /**
     * Scoped to the host activity, so stage, loading and dialog state are shared across onboarding
     * screens, while hipaaVm below lives only as long as this fragment.
     */
    private val activityVm: OnboardingActivityVM by activityViewModels()
    private val hipaaVm: HipaaVM by viewModels()
    override fun isBackConsumed(): Boolean
        = true
    override fun getLayoutResId(): Int
        = R.layout.fragment_hipaa_auth

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is started. A missing intent or extra counts as failure and leaves
     * hipaaAccepted unchanged.
     */
    private val signingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val success = result.data?.getBooleanExtra("signing_status", false) ?: false
            if (success) {
                hipaaVm.hipaaAccepted.value = true
            }
        }

    private fun initObservers() {
        activityVm.stageLiveData.observe(viewLifecycleOwner) {
            // Unsigned, continue offers the signing (the retry alert); signed, it submits the authorization.
            if (hipaaVm.hipaaAccepted.value == false) return@observe hipaaVm.promptIfNotAccepted()
            hipaaVm.updateHIPPAAuthorization()
        }

        hipaaVm.savingsCardRequired.observe(viewLifecycleOwner) {
            activityVm.proceedToNextStage()
        }

        hipaaVm.signingFailed.observe(viewLifecycleOwner) {
            showErrorMessage(1003)
        }

        hipaaVm.retryPrompt.observe(viewLifecycleOwner) {
            // getPendingDialog may return null, and in that case no dialog is shown even after
            // connecting.
            runWhenConnected {
                hipaaVm.getPendingDialog()?.let {
                    showEventDialog(it, isCancelable = false, requestCode = 110)
                }
            }
        }

        hipaaVm.signingUrl.observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.NEW_USER_HIPAA_REGISTRATION, EventType.TAP_FORM)
            val intent = HipaaSigningActivity.createIntent(
                requireContext(),
                it,
            )
            signingLauncher.launch(intent)
        }

        // True shows the primary document and sets the activity's dialog flag, while false shows
        // the secondary document and clears it.
        hipaaVm.hipaaAccepted.observe(viewLifecycleOwner) { hipaaAccepted ->
            if (hipaaAccepted) {
                activityVm.hipaaDialogVisible.value = true
                hipaaVm.showPrimaryDocument()
            } else {
                activityVm.hipaaDialogVisible.value = false
                hipaaVm.showSecondaryDocument()
            }
        }

        hipaaVm.registrationAlertEvent.observe(viewLifecycleOwner) { pendingDialog ->
            if (pendingDialog != null) {
                showEventDialog(
                    pendingDialog,
                    isCancelable = false,
                    requestCode = 120,
                )
            }
        }

        hipaaVm.envelopeIdEvent.observe(viewLifecycleOwner) {
            activityVm.updateSigningUrl(it)
        }
    }

    private fun bindViewModel() {
        hipaaVm.apply {
            makeCSPEnrollmentCallIfEnvelopeIdIsNull(activityVm.getSigningEnvelopeId())
            // Written after the observers are attached, so the observer above shows the secondary
            // document once the view is active.
            hipaaAccepted.value = false
            activityVm.setLoading(false)
        }
    }

    /**
     * Codes match the dialogs raised in initObservers: 110 comes from the retry prompt and 120
     * from the registration alert, and any other code goes to the base class.
     */
    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            110 -> {
                runWhenConnected {
                    hipaaVm.generateSigningURL(activityVm.getSigningEnvelopeId())
                }
            }

            120 -> {
                hipaaVm.savingsCardRequired.value = true
            }
            else -> super.onButtonClicked(requestCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            viewModel = hipaaVm
        }
        binding?.apply {
            lifecycleOwner = this@HipaaAuthorizationFragment
        }

        // Observers are attached before bindViewModel writes hipaaAccepted and starts the
        // enrollment call.
        initObservers()
        bindViewModel()
    }

    companion object
}
