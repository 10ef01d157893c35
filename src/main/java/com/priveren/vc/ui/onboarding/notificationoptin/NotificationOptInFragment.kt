/*
 * Shows the notification opt-in step inside the onboarding activity. It turns the activity's
 * shared continue action into a notification permission request. The step's own view model stores
 * the answer, and its one-shot choiceSaved event then tells the activity view model to move to the
 * next stage. From API 33 the answer comes from the system dialog through the registered launcher;
 * on older versions it comes from the current notification setting.
 */
package com.priveren.vc.ui.onboarding.notificationoptin

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding2.NotificationOptInBinding
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM

/**
 * Registration step that asks for permission to send notifications (reminders). Continue asks for
 * it; the answer is stored and the registration moves on to its next stage.
 */
class NotificationOptInFragment : NotificationOptInBaseFragment<NotificationOptInBinding>() {

    private val viewModel: NotificationOptInVM by viewModels()
    private val onboardingViewModel: OnboardingActivityVM by activityViewModels()

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * as the Activity Result API requires; the callback gets true only when the permission is
     * granted.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.saveNotificationChoice(granted)
        }

    override fun getLayoutResId(): Int = R.layout.fragment_notification_opt_in

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(viewModel)
        // Lets LiveData used in the layout's bindings update while the view exists.
        binding?.lifecycleOwner = viewLifecycleOwner
        // Back is never allowed here, so the first argument is always true; continue is enabled at
        // once because the step has nothing to fill in.
        onboardingViewModel.applyState(!isNavigationBackAllowed(), continueEnabled = true)
        // The shared continue button asks for the permission.
        onboardingViewModel.stageLiveData.observe(viewLifecycleOwner) { askForPermission() }
        // Observed on the view's lifecycle, so the stage change only runs while this view is
        // alive.
        viewModel.choiceSaved.observe(viewLifecycleOwner) {
            onboardingViewModel.proceedToNextStage()
        }
    }

    /**
     * The permission exists from Android 13 on; before that the current notification setting is
     * stored as the answer.
     */
    private fun askForPermission() {
        // TIRAMISU is API 33; the system dialog's answer arrives in permissionRequest's callback,
        // not here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Nothing is asked on older versions; for example, with notifications switched off in
            // settings, false is stored and the registration still moves on.
            viewModel.saveNotificationChoice(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
        }
    }

    /**
     * Always false, which also fixes the first applyState argument above.
     */
    override fun isNavigationBackAllowed(): Boolean = false
}
