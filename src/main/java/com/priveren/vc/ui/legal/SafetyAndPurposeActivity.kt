/*
 * Shows a safety and purpose summary panel that the user can expand and collapse, backed by
 * SafetyAndPurposeVM. onCreate binds the view model, loads the safety content and, when a tnpType
 * extra is present, loads terms details from the network or from local storage depending on
 * connectivity. Tapping the bottom layout rewrites the content layout's constraints to toggle the
 * panel, mirrors the state into unconfirmedDosesFlag and swaps the background. Any emission from
 * the base view model's refreshTrigger closes the screen with a slide-down animation.
 */
package com.priveren.vc.ui.legal

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM
import app.databinding.SafetyAndPurposeBinding

class SafetyAndPurposeActivity : SafetyAndPurposeActivityBase<SafetyAndPurposeBinding, SafetyAndPurposeVM>() {
    companion object {
        /**
         * Creates an intent for SafetyAndPurposeActivity.
         */
        fun createIntent(
            context: Context,
            screenType: ScreenType,
            tnpType: String
        ): Intent {
            // The tnpType extra is what onCreate reads back to decide whether terms details are
            // loaded at all.
            val intent = Intent(context, SafetyAndPurposeActivity::class.java)
            intent.putExtra("legalContentScreenType", screenType)
            intent.putExtra("tnpType", tnpType)
            return intent
        }
    }

    private val viewModel: SafetyAndPurposeVM by viewModels()

    private fun tintDrawable(context: Context?, newColor: Int, bgPurposeAndSafetySummaryTaltz: Int): Drawable {
        // mutate gives this drawable its own state, so the color filter does not tint other users
        // of the same resource.
        val drawable = ContextCompat.getDrawable(context!!, bgPurposeAndSafetySummaryTaltz)
        val wrappedDrawable = drawable!!.mutate()
        // SRC_IN keeps the drawable's alpha shape and fills it with the given color.
        wrappedDrawable.colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
        return wrappedDrawable
    }

    override fun getLayoutId() = R.layout.activity_safety_and_purpose

    override fun createViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is attached to the binding before any data is fetched, so binding
        // expressions see the loads as they arrive.
        binding.setViewModel(viewModel)
        viewModel.fetchSafetyAndPurpose(hasInternetConnection())
        // Without a tnpType extra no terms or privacy details are requested.
        intent.getStringExtra("tnpType")?.let {
            if (hasInternetConnection()) {
                viewModel.getTermsAndPrivacyDetails(it)
            } else {
                viewModel.fetchTermsAndPrivacyDetailsFromLocal(it)
            }
        }
        initObservers()
        setupClickListeners()
    }

    private fun initObservers() {
        // postValue delivers on the main thread later, so observers see these values only after
        // onCreate has returned.
        viewModel.dataAvailable.postValue(false)
        viewModel.dataReady.postValue(true)
        baseViewModel.refreshTrigger.observe(this) {
            finish()
            overridePendingTransition(R.anim.activity_stay, R.anim.activity_bottom_out)
        }
    }

    private fun setupClickListeners() {
        // Starts in the collapsed look, matching the layout's initial state.
        binding.setBackground(getBackgroundDrawable(false))
        binding.bottomLayout.setOnClickListener {
            if (isSummaryExpanded()) {
                // Only collapsing is tracked here; expandSummary tracks its own tap.
                trackEvent(ScreenType.SUCCESS, EventType.TAP_SAFETY_COLLAPSE)
                collapseSummary()
            } else {
                expandSummary()
            }
        }
    }

    // The summary counts as expanded while its top is pinned to the parent.
    private fun isSummaryExpanded(): Boolean {
        val params = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // ConstraintLayout's PARENT_ID is 0, which expandSummary sets, while collapseSummary sets
        // UNSET (-1), so this reads false after a collapse.
        return params.topToTop == 0
    }

    private fun collapseSummary() {
        // Reassigning layoutParams rather than only mutating them makes the view request a new
        // layout pass.
        binding.contentLayout.layoutParams = (binding.contentLayout.layoutParams
                as ConstraintLayout.LayoutParams).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Top is unset from the parent so the guideline constraint alone places the panel's
            // top below the guideline.
            topToTop = ConstraintLayout.LayoutParams.UNSET
            topToBottom = binding.guideline.id
        }
        viewModel.unconfirmedDosesFlag.setValue(false)
        binding.setBackground(getBackgroundDrawable(false))
    }

    private fun expandSummary() {
        trackEvent(ScreenType.SUCCESS, EventType.TAP_SAFETY)
        binding.contentLayout.layoutParams = (binding.contentLayout.layoutParams
                as ConstraintLayout.LayoutParams).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Clearing the guideline constraint leaves only the parent top pin, so the panel fills
            // the full height.
            topToBottom = ConstraintLayout.LayoutParams.UNSET
        }
        viewModel.unconfirmedDosesFlag.setValue(true)
        binding.setBackground(getBackgroundDrawable(true))
    }

    private fun getBackgroundDrawable(isExpanded: Boolean): Drawable? {
        val selectedProgram: String? = baseViewModel.getPreferenceValue("selected_program")
        return if (isExpanded) {
            // A null preference fails this comparison and falls back to the untinted drawable.
            if(selectedProgram.equals("taltz"))
            tintDrawable(this,viewModel.getConfigVersion(),R.drawable.bg_purpose_and_safety_summary)
            else AppCompatResources.getDrawable(this, R.drawable.bg_purpose_and_safety_summary)
        } else {
            if(selectedProgram.equals("taltz"))
                tintDrawable(this,viewModel.getConfigVersion(),R.drawable.bg_purpose_and_safety_summary_default)
            else AppCompatResources.getDrawable(this, R.drawable.bg_purpose_and_safety_summary_default)
        }
    }

    override fun onDestroy() {
        // WebViews are destroyed before super.onDestroy while the binding still holds them.
        binding.webViewTop.destroy()
        binding.webViewBottom.destroy()
        super.onDestroy()
    }
}
