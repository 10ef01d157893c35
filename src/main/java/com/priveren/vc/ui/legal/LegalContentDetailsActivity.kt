package com.priveren.vc.ui.legal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.LegalBinding2
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.getSerializableCompat
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.nonsamd.ui.legal.LegalVM

class LegalContentDetailsActivity : LegalContentDetailsBase<LegalBinding2, LegalVM>() {

    private val viewModel: LegalVM by viewModels()

    private var screenType: ScreenType? = null

    companion object IntentFactory {
        private const val TNP_VERSION = "tnpType"
        private const val SHOW_UPDATED_VERSION = "from_about"
        private const val LEGAL_CONTENT_SCREEN_TYPE = "legalContentScreenType"

        /**
         * Builds an intent that opens the legal content details for the given type
         */
        fun createIntent(context: Context, screenType: ScreenType?, tnpType: String): Intent {
            return Intent(context, LegalContentDetailsActivity::class.java).apply {
                // The from-about flag is always set to true by this factory, so the false default
                // when reading it only applies to intents built elsewhere.
                putExtra(SHOW_UPDATED_VERSION, true)
                putExtra(LEGAL_CONTENT_SCREEN_TYPE, screenType)
                putExtra(TNP_VERSION, tnpType)
            }
        }
    }

    private fun observeEvents() {
        baseViewModel.apply {
            // A sync trigger takes the same path as the back action, including its analytics and
            // exit animation.
            syncTrigger.observe(this@LegalContentDetailsActivity) {
                onBackNavigation()
            }
            refreshTrigger.observe(this@LegalContentDetailsActivity) {
                trackEvent(screenType = screenType, eventType = EventType.TAP_CLOSE)
                finish()
                // The pending transition is applied right after finish so the screen slides out
                // downward.
                overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
            }
        }
    }

    /**
     * Specify the layout to use
     */
    override fun getLayoutId(): Int = R.layout.activity_terms_and_privacy_details

    override fun createViewModel(): LegalVM = viewModel

    /**
     * Analytics Handled Here
     */
    override fun onBackNavigation() {
        trackEvent(screenType = screenType, eventType = EventType.TAP_BACK)
        super.onBackNavigation()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        with(viewModel) {
            //Assign view model to the layout binding
            binding.setViewModel(this)
            // With no type extra, nothing is loaded and selectedId keeps its previous value.
            intent.getStringExtra(TNP_VERSION)?.let {
                //Set selectedId as what we sent in from the previous launching activity
                setSelectedId(it)
                //Load from web or from the db based on connectivity
                if (hasInternetConnection()) {
                    // Online, the details are loaded remotely; offline, they are read from the
                    // local database instead.
                    loadTermsAndPrivacyDetails(it)
                } else {
                    fetchDetailFromDb(it)
                }
            }

            //Read the from-about flag passed in the intent
            setShowUpdated(intent.getBooleanExtra(SHOW_UPDATED_VERSION, false))
            // Visibility is refreshed after showUpdated is assigned so it reflects the flag from
            // the intent.
            refreshVisibility()
        }
        //Retrieve ScreenType param passed from launching activity
        screenType = getSerializableCompat(intent.extras, LEGAL_CONTENT_SCREEN_TYPE, ScreenType::class.java)
        //Observe view model events
        observeEvents()
    }

    override fun onDestroy() {
        // The web view is destroyed before the superclass teardown while the binding still holds
        // it.
        binding.webView.destroy()
        super.onDestroy()
    }
}
