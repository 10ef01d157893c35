/*
 * Shows the account-verified onboarding screen and binds the activity-scoped onboarding view model
 * to its layout. Once the view exists, it subscribes to stage updates and then sets the navigation
 * state.
 */
package com.priveren.vc.ui.onboarding.accountverified

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import app.databinding.OnboardingBaseBinding

class AccountVerifiedFragment : AccountVerifiedBaseFragment<OnboardingBaseBinding>() {

  /**
   * The activityViewModels delegate gives this fragment the same instance as its hosting activity.
   */
  private val viewModel: OnboardingActivityVM by activityViewModels()

  override fun isNavigationBackAllowed() = true

  override fun isBackConsumed(): Boolean = true

  override fun getLayoutResId() = R.layout.fragment_account_verified

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.setOnboardingActivityVM(viewModel)
    observeStages()
    applyNavigationState()
  }

  private fun observeStages() {
    // The observer is tied to the view lifecycle, and each stage emission immediately advances the
    // shared view model.
    viewModel.stageLiveData.observe(viewLifecycleOwner, {
      viewModel.proceedToNextStage()
    })
  }

  private fun applyNavigationState() {
    // isNavigationBackAllowed returns true, so the first flag passed is false.
    viewModel.applyFullState(!isNavigationBackAllowed(), true, true)
  }
}
