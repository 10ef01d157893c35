/*
 * Hosts the more-information screen: the layout gets the view model bound, the view model's
 * getDescription is called once on creation, and the continue button records a close tap before
 * finishing.
 */
package com.priveren.vc.ui.onboarding.moreInformation

import android.os.Bundle
import androidx.activity.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM
import app.databinding.MoreInformationBinding

class MoreInformationActivity : MoreInformationBaseActivity<MoreInformationBinding, MoreInformationVM>() {
    /**
     * Created lazily by viewModels() and also returned from createViewModel, so the base class and
     * the binding share one instance.
     */
    val viewModel: MoreInformationVM by viewModels()
    override fun createViewModel(): MoreInformationVM = viewModel
    override fun getLayoutId(): Int? = R.layout.activity_more_information

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.getDescription()
        setupCloseButton()
    }

    override fun onDestroy() {
        // The web view is destroyed explicitly before the superclass teardown runs.
        binding.moreInfoWebview.destroy()
        super.onDestroy()
    }
    private fun setupCloseButton() {
        binding.continueButton.setOnClickListener {
            trackEvent(ScreenType.MORE_INFO, EventType.TAP_CLOSE)
            finish()
        }
    }
}
