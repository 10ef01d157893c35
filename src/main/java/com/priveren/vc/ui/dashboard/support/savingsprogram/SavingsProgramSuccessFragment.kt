/*
 * Shows the savings program success screen and binds it to a SavingsProgramVM. In onViewCreated
 * the view model and the lifecycle owner are set on the binding before the primary button is
 * wired. The primary button and the back check in isNavigationBackAllowed both close the hosting
 * activity rather than moving back within it.
 */
package com.priveren.vc.ui.dashboard.support.savingsprogram

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM
import app.databinding.AbstractSavingsProgramBinding
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class SavingsProgramSuccessFragment :
    Hilt_SavingsProgramSuccessBaseFragment<AbstractSavingsProgramBinding>() {
    private val viewModel by viewModels<SavingsProgramVM>()

    override fun getLayoutResId(): Int = R.layout.fragment_savings_program_success

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    fun setupBackButton() {
        // The binding may be null, and then no click listener is attached and the button does
        // nothing.
        binding?.primaryButton?.let { primaryButton ->
            InstrumentationCallbacks.setOnClickListenerCalled(primaryButton) { view ->
                onBackClick(
                    view
                )
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(viewModel)
        // The lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding?.lifecycleOwner = this

        setupBackButton()
    }

    override fun isBackConsumed(): Boolean = true

    /**
     * Calling this check also finishes the activity as a side effect, so asking whether back is
     * allowed already closes the screen.
     */
    override fun isNavigationBackAllowed(): Boolean {
        requireActivity().finish()
        return true
    }
}
