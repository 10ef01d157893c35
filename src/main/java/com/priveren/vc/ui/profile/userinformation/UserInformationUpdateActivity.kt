/*
 * Reads the requested screen id from the launching intent, maps it to a fragment and shows it, or
 * closes at once when the id is unknown. The activity and the hosted fragment work through one
 * view model. The activity picks the button action, turns the loading event into the loading flag
 * and shows a dialog for each non-empty message. Back goes through the view model's back event
 * rather than being handled here.
 */
package com.priveren.vc.ui.profile.userinformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.databinding2.UserInfoUpdateBindingBase
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM
import com.priveren.vc.ui.common.SimpleDialogFragment
import com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.MedicationReminderUpdateFragment
import com.priveren.vc.ui.onboarding.phone.PhoneNumberUpdateFragment

/**
 * Completes or changes one piece of user information (phone number, medication reminder time)
 * before the screen that asked for it goes on. The screen is named in the intent's "data_bundle"
 * under "show_which_screen"; its fragment is hosted in fragment_container and shares this
 * activity's UserInformationUpdateVM, whose save and close buttons this layout holds.
 */
class UserInformationUpdateActivity :
    UserInformationActivityBase<UserInfoUpdateBindingBase, UserInformationUpdateVM>() {

    /**
     * Scoped to the activity, so it survives recreation; createViewModel hands this same instance
     * to the base class.
     */
    private val viewModel: UserInformationUpdateVM by viewModels()

    override fun getLayoutId(): Int? = R.layout.activity_userinformation_update

    override fun createViewModel(): UserInformationUpdateVM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before the fragment is added, so buttonAction and loading are already wired when
        // they are set below.
        binding.setViewModel(viewModel)
        // The screen the intent asks for (one of the SCREEN_ ids).
        val screen = intent?.getBundleExtra("data_bundle")?.getString("show_which_screen", "") ?: ""
        // A missing bundle or key gives "", which no SCREEN_ id matches, so such an intent closes
        // the activity.
        val fragment = screenFragment(screen)
        if (fragment == null) {
            // No screen of this activity goes by that name: there is nothing to complete.
            finish()
            return
        }
        // Confirming the stored number goes on to enrolment (confirmEvent); the other screens save.
        viewModel.buttonAction.set(if (screen == SCREEN_CONFIRM_PHONE) "CONFIRM" else "UPDATE")
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
        // A null event counts as not loading.
        viewModel.loadingEvent.observe(this) { loading -> viewModel.loading.set(loading == true) }
        viewModel.messageEvent.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                // Null or empty messages show nothing; the request code also serves as the
                // dialog's fragment tag.
                SimpleDialogFragment.newInstance(message = message, requestCode = REQUEST_CODE_MESSAGE)
                    .show(supportFragmentManager, REQUEST_CODE_MESSAGE.toString())
            }
        }
    }

    /**
     * Both phone screens use the same fragment with the same first flag; only the second flag
     * differs, and it is true for the confirmation.
     */
    private fun screenFragment(screen: String): Fragment? = when (screen) {
        SCREEN_UPDATE_PHONE -> PhoneNumberUpdateFragment.newInstance(true, false)
        SCREEN_CONFIRM_PHONE -> PhoneNumberUpdateFragment.newInstance(true, true)
        SCREEN_UPDATE_MEDICAL_REMINDER -> MedicationReminderUpdateFragment()
        else -> null
    }

    /**
     * Back and the close button leave through the view model's back event, which the hosted screen answers (the
     * phone confirmation asks first); an observer here would take the one-shot event before the screen's own.
     */
    override fun onBackNavigation() {
        viewModel.onBackClicked()
    }

    companion object {
        const val SCREEN_UPDATE_PHONE = "show_update_phone_number_screen"
        const val SCREEN_CONFIRM_PHONE = "show_confirm_phone_number_screen"
        const val SCREEN_UPDATE_MEDICAL_REMINDER = "show_update_medical_reminder_screen"
        private const val REQUEST_CODE_MESSAGE = 3001

        /**
         * Builds the intent onCreate expects: the screen id goes into a nested bundle under
         * "data_bundle", not into a top-level extra. Any value other than a SCREEN_ constant makes
         * the activity finish straight away.
         */
        fun createIntent(context: Context, showWhichScreen: String): Intent {
            val bundle = Bundle()
            bundle.putString("show_which_screen", showWhichScreen)
            return Intent(context, UserInformationUpdateActivity::class.java).putExtra("data_bundle", bundle)
        }
    }
}
