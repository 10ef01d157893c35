package com.priveren.vc.ui.legal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.LegalBinding
import extensions.handleTagLink
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.extensions.setClickableLinkText
import com.priveren.vc.nonsamd.ui.legal.LegalVM

/**
 * Subclasses supply setupViews, which runs after the observers are hooked up.
 */
abstract class BaseConsentFragment : BaseBindingFragment<LegalBinding>() {
    override val layoutResId: Int
        get() = R.layout.fragment_terms_privacy

    protected val viewModel: LegalVM by viewModels()
    protected abstract fun setupViews()

    /**
     * Should be called in [onViewCreated] to hook up live data to update the UI
     */
    protected open fun initObservers() {
        // Observing with viewLifecycleOwner rather than the fragment stops updates once the view
        // is destroyed, so a stale binding is never touched.
        viewModel.componentBody.observe(viewLifecycleOwner) {
            binding?.titleText?.setClickableLinkText(
                text = it,
                baseUtilityProvider = baseUtilityProvider,
                { tagKey, tagValue ->
                    //log analytics
                    when (tagKey) {
                        "terms" -> logScreenEvent(screenType, EventType.TAP_TOS)
                        "privacy" -> logScreenEvent(screenType, EventType.TAP_PS)
                    }
                    // Analytics are logged before navigation for the two known tags; any other tag
                    // skips logging but still opens the link.
                    requireActivity().handleTagLink(
                        descriptor = tagKey,
                        contentLabel = tagValue,
                        baseConfigUtil = baseUtilityProvider,
                        currentScreen = screenType
                    )
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding gets its view model and lifecycle owner before observers and views are set
        // up, so data-bound expressions can resolve from the start.
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        initObservers()
        setupViews()
    }
}
