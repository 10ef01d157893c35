/*
 * Drives a phone number entry screen whose state lives in PhoneNumberVM, leaving concrete view
 * setup to subclasses. onViewCreated binds the view model, registers observers, runs setupViews,
 * then attaches a formatting watcher to the input field. Each emitted phone type list opens a
 * selection sheet that reports picks to the view model, and subtitle and description render as
 * rich text sharing one link handler.
 */
package com.priveren.vc.ui.onboarding.phone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import app.databinding.PhoneNumberBinding
import formatting.FormattingTextWatcher
import app.itemselection.ItemSelectionBottomSheet
import app.navigation.handleTagLink

abstract class BasePhoneNumberFragment : BaseBindingFragment<PhoneNumberBinding>() {

    /**
     * Read by attachTextWatcher during onViewCreated, so a subclass must assign it before then or
     * the lateinit access throws.
     */
    lateinit var utility: AddressFormatter

    /**
     * Scoped to this fragment by viewModels(), so the sheet listener and the data binding share
     * one instance.
     */
    protected val viewModel: PhoneNumberVM by viewModels()

    override fun getLayoutResId() = R.layout.fragment_phone_number

    protected abstract fun setupViews()

    protected open fun initObservers() {
        viewModel.phoneTypes.observe(viewLifecycleOwner) { phoneTypes ->

            ItemSelectionBottomSheet.getInstance(
                phoneTypes.toMutableList() as ArrayList,
                viewModel.getPhoneTypeLabel()
            )
                .apply {
                    setListener(viewModel)
                    // Shown on the child fragment manager so the sheet belongs to this fragment.
                    show(this@BasePhoneNumberFragment.childFragmentManager, "BottomActionDialogFragment")
                }

            // Set dialog state as dismissed
            viewModel.dialogDismissed.value = true
        }
        viewModel.subtitle.observe(viewLifecycleOwner) {
            binding?.labelText?.setRichText(
                it,
                baseUtilityProvider,
                createLinkHandler()
            )
        }
        viewModel.description.observe(viewLifecycleOwner) {
            binding?.hintText?.setRichText(
                it,
                baseUtilityProvider,
                createLinkHandler()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding?.lifecycleOwner = viewLifecycleOwner
        initObservers()
        setupViews()

        attachTextWatcher()
        binding?.executePendingBindings()
    }

    private fun attachTextWatcher() {
        val etData = binding?.phoneInputLayout?.etData
        // With no binding or input field, nothing is attached and typing stays unformatted.
        if (etData != null) {
            etData.addTextChangedListener(
                FormattingTextWatcher(
                    etData,
                    utility,
                    viewModel.getCountryIso(),
                    viewModel.getPhoneFormat()
                )
            )
        }
    }

    private fun createLinkHandler(): (String, String) -> Unit = { tag, clickText ->
        if (tag == "callSupport") {
            logScreenEvent(screenType, EventType.TAP_CALL_SUPPORT)
        }
        requireActivity().handleTagLink(
            tag,
            clickText,
            baseUtilityProvider
        )
    }
}
