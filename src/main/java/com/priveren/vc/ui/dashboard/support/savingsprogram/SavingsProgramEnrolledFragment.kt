/*
 * Shows the enrolled state of a savings program: savings card details, an expiry date, a terms
 * link, and a call action. Most state lives in an activity-scoped SavingsProgramVM, and the
 * fragment only observes its LiveData. onViewCreated binds the view model, attaches observers,
 * then runs bindContent (which starts the card fetch) and loadExpireDate. A view-model dialog
 * event opens a non-cancelable dialog with request code 120, and its button finishes the host
 * activity.
 */
package com.priveren.vc.ui.dashboard.support.savingsprogram

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.common.extensions.setTermsLink
import com.priveren.vc.nonsamd.db.entity.SavingsCardDetail
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import app.databinding.SavingsProgramBindingBase
import app.navigation.DeepLinkNavigator

class SavingsProgramEnrolledFragment : SavingsProgramEnrolledBaseFragment<SavingsProgramBindingBase>() {
    /**
     * Activity-scoped, so this instance is shared with any other fragment of the same activity
     * that also uses activityViewModels.
     */
    private val savingsProgramViewModel: SavingsProgramVM by activityViewModels()
    /**
     * Fragment-scoped, so it is recreated with this fragment; it is only read once, in
     * bindContent.
     */
    private val summaryBannerViewModel: SummaryBannerVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.show()

        binding?.savingsProgramViewModel = savingsProgramViewModel
        // Observers are attached before bindContent starts the card fetch and before
        // loadExpireDate runs.
        initObservers()
        bindContent()
        savingsProgramViewModel.loadExpireDate()
    }

    override fun isNavigationBackAllowed(): Boolean = true

    override fun getLayoutResId(): Int
        = R.layout.fragment_savings_program_enrolled

    private fun initObservers() {
        binding?.button?.setIcon(savingsProgramViewModel.getBrandLogo())
        // A null detail assigns null to all five text views, clearing them.
        savingsProgramViewModel.cardDetail.observe(viewLifecycleOwner) { detail: SavingsCardDetail? ->
            with(binding) {
                this?.content?.let {
                    it.dateText.text = detail?.rxBIN
                    it.footerText.text = detail?.rxPCN
                    it.descriptionText.text = detail?.rxGroup
                    it.statusText.text = detail?.copayCardNumber
                }
                this?.summary?.let {
                    it.valueText.text = detail?.copayCardNumber
                }
            }
        }
        // The emitted value is treated as the phone number to dial.
        savingsProgramViewModel.statusMessage.observe(viewLifecycleOwner) { phoneNumber ->
            logScreenEvent(
                ScreenType.SUPPORT_SAVINGS_PROGRAM_ENROLLED,
                EventType.TAP_CALL
            )
            // The tap is logged even when the fragment has no context, but dialing is skipped in
            // that case.
            context?.let {
                dialPhone(
                    it,
                    phoneNumber
                )
            }
        }
        savingsProgramViewModel.getExpireDateLiveData().observe(viewLifecycleOwner) {
            binding?.summary?.amountText?.text = it
        }
        savingsProgramViewModel.getNavigationEvent3().observe(viewLifecycleOwner) { eventDialog ->
            eventDialog?.let {
                // Shown with request code 120, handled in onButtonClicked
                showEventDialog(it, isCancelable = false, requestCode = 120)
            }
        }
    }

    private fun bindContent() {
        // setValue is synchronous and must run on the main thread, while webUrl below uses
        // postValue, which is applied later on the main thread.
        savingsProgramViewModel.processingFlag.setValue(summaryBannerViewModel.isSafetyPurposeBannerVisible)
        // Posts null when the program content or its text is missing.
        savingsProgramViewModel.webUrl.postValue(savingsProgramViewModel.getProgramContent()?.text?.body)
        savingsProgramViewModel.fetchSavingsCardDetails()
        setTermsAndConditionsText()
    }

    private fun setTermsAndConditionsText() {
        // Without a footer, the terms text view is left untouched.
        savingsProgramViewModel.footer?.let { footer ->
            binding?.toolbar?.tvTnc?.let {
                // Each link tap is logged first, and its tag and text are then handed to
                // DeepLinkNavigator.
                it.setTermsLink(
                    footer,
                    baseUtilityProvider,
                    onClick = { tag, text ->
                        logScreenEvent(
                            ScreenType.SUPPORT_SAVINGS_PROGRAM_ENROLLED,
                            EventType.TAP_SAVINGS_TERMS_AND_CONDITIONS
                        )
                        DeepLinkNavigator.handleTagLink(
                            requireActivity(),
                            tag,
                            text,
                            baseUtilityProvider
                        )
                    }
                )
            }
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        // Code 120 closes the whole activity rather than just this fragment; every other code goes
        // to the base class.
        when (requestCode) {
            120 -> {
                requireActivity().finish()
            }

            else -> super.onButtonClicked(requestCode)
        }
    }

    companion object
}
