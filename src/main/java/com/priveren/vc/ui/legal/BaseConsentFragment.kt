/*
 * Base for consent screens that binds the shared legal layout to a fragment-scoped LegalVM and
 * shows its componentBody as rich text with tappable tag links. onViewCreated attaches the binding
 * to the view model and the view lifecycle, then runs initObservers before the subclass's
 * setupViews. A tap on a "terms" or "privacy" link logs an analytics event before the activity's
 * tag-link handler opens it; other keys are passed to the handler without logging.
 */
package com.priveren.vc.ui.legal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.LegalBinding
import app.navigation.handleTagLink
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.ui.legal.LegalVM

abstract class BaseConsentFragment : BaseBindingFragment<LegalBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_terms_privacy

    /**
     * viewModels() scopes LegalVM to this fragment, so each fragment instance gets its own view
     * model.
     */
    protected val termsViewModel: LegalVM by viewModels()
    protected abstract fun setupViews()

    /**
     * Should be called in [onViewCreated] to hook up live data to update the UI
     */
    protected open fun initObservers() {
        termsViewModel.componentBody.observe(viewLifecycleOwner) {
            // A null body is shown as empty text, and the update is skipped if the binding is
            // already gone.
            binding?.titleText?.setRichText(
                fullText = it.orEmpty(),
                baseUtilityProvider = baseUtilityProvider,
                customLinkFunction = { tagKey, tagValue ->
                    //log analytics
                    when (tagKey) {
                        "terms" -> logScreenEvent(screenType, EventType.TAP_TOS)
                        "privacy" -> logScreenEvent(screenType, EventType.TAP_PS)
                    }
                    requireActivity().handleTagLink(
                        tagKey = tagKey,
                        tagValue = tagValue,
                        baseUtilityProvider = baseUtilityProvider,
                        customLinkParams = screenType
                    )
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(termsViewModel)
        // The binding observes LiveData in its expressions only while the view lifecycle is
        // active.
        binding?.lifecycleOwner = viewLifecycleOwner
        initObservers()
        setupViews()
    }
}
