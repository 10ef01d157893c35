/*
 * Wires two view models into a consent screen. ReConsentVM holds the agree and cancel triggers and
 * the loading flag bound to the layout. LegalVM performs the save and reports completion or
 * errors. initObservers turns each trigger into tracking, loading changes, save calls and the
 * activity result. Every path that ends the screen sets a result before finishing.
 */
package com.priveren.vc.ui.legal

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.databinding2.ReConsentBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.legal.LegalVM
import com.priveren.vc.nonsamd.ui.legal.ReConsentVM

/**
 * Asks a signed-in user to accept legal documents that changed since they last agreed. Sign-in
 * opens it when a re-consent is pending. The documents are shown by [ReConsentFragment]; agreeing
 * saves the consents and closes the screen with RESULT_OK, a save that fails shows the error and
 * keeps the screen, cancelling closes it with RESULT_CANCELED.
 */
class ReConsentActivity : ReConsentActivityBase<ReConsentBinding, ReConsentVM>() {

    private val reConsentViewModel: ReConsentVM by viewModels()
    private val legalViewModel: LegalVM by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_reconsent

    /**
     * Returns the same delegated instance that the binding and observers use, so the base class
     * works with that one view model.
     */
    override fun createViewModel(): ReConsentVM = reConsentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(reConsentViewModel)
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, CONSENT_FRAGMENT)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_consent, fragment)
                .commit()
        }
        initObservers()
    }

    /** The triggers carry no value (Void): their observers take the null they are set to. */
    private fun initObservers() {
        reConsentViewModel.agreeTrigger.observe(this, Observer<Void?> {
            trackEvent(ScreenType.TERMS_AND_PRIVACY, EventType.TAP_AGREE)
            reConsentViewModel.loading.set(true)
            legalViewModel.onAgreeReConsent()
        })
        // The consent save reports its failure on the app's bus.
        stateHelper.failure.observe(this) { failure ->
            reConsentViewModel.loading.set(false)
            // Loading is cleared even when the failure is null; only a non-null failure reaches
            // LegalVM, whose errorEvent is observed next.
            failure?.let { legalViewModel.handleFailure(it) }
        }
        legalViewModel.errorEvent.observe(this) { error ->
            error?.let { showServiceError(it, CONSENT_ERROR_REQUEST_CODE) }
        }
        reConsentViewModel.cancelTrigger.observe(this, Observer<Void?> {
            onBackNavigation()
        })
        legalViewModel.reConsentDone.observe(this, Observer<Void?> {
            reConsentViewModel.loading.set(false)
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    /**
     * Shared by the cancel trigger and back navigation; both record a TAP_CLOSE event and end with
     * RESULT_CANCELED.
     */
    override fun onBackNavigation() {
        trackEvent(ScreenType.TERMS_AND_PRIVACY, EventType.TAP_CLOSE)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * The fragment is instantiated by this name through the fragment factory, so the string
         * must stay the fully qualified name of ReConsentFragment.
         */
        private const val CONSENT_FRAGMENT = "com.priveren.vc.ui.legal.ReConsentFragment"

        /** Request code of the alert of a consent save that failed. */
        private const val CONSENT_ERROR_REQUEST_CODE = 10009
    }
}
