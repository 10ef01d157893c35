/*
 * Runs the account-deletion screen. It asks the view model for the description, renders it as rich
 * text and tracks link taps. It opens the view model's confirmation dialog under request code
 * 101003, and a positive answer to that dialog asks the view model to delete the account using the
 * device's androidId. After that, the view model's navigation event restarts the gateway in a
 * fresh task. A scroll-down icon is shown until the end of the content is on screen.
 */
package com.priveren.vc.ui.profile.deleteaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.androidId
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.base.runWithFallback
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM
import app.databinding.DeleteAccountBinding
import com.priveren.vc.ui.appgateway.AppGatewayActivity

class DeleteAccountActivity : DeleteAccountActivityBase<DeleteAccountBinding, DeleteAccountVM>() {
    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, DeleteAccountActivity::class.java)
        }

        /** What builds this screen's intent (the profile screen's name for the companion). */
        val launcher get() = this
    }

    val viewModel: DeleteAccountVM by viewModels()
    val screenType = ScreenType.DELETE_ACCOUNT

    override fun getLayoutId(): Int? = R.layout.activity_delete_account
    /**
     * Returns the lazily created `viewModels()` instance, so the base class and this activity
     * share one view model.
     */
    override fun createViewModel(): DeleteAccountVM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        window.statusBarColor = getColor(R.color.card_border)
        // The load is requested before the observer is attached. LiveData hands a new observer its
        // latest value, so an early result is not lost.
        viewModel.loadDescription()
        viewModel.getDescriptionLiveData().observe(this) { description ->
            description?.let {
                // Null descriptions are skipped. The click callback ignores its arguments and only
                // records the contact tap.
                binding.descriptionText.setRichText(it, baseUtilityProvider, { _, _ ->
                    trackEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_CONTACT)
                })
            }
        }
        initListeners()
        // Once the account is deleted and signed out, the gateway opens (told so by the bundle, it shows its alert).
        viewModel.navigationEvent.observe(this) { event ->
            startActivity(
                Intent(this, AppGatewayActivity::class.java).putExtras(event?.second ?: Bundle())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        // 101003 is the code used when the dialog is shown in initListeners, so only a positive
        // answer to that dialog starts deletion.
        if (requestCode == 101003) {
            runWithFallback {
                trackEvent(screenType, EventType.TAP_YES_DELETE_ACCOUNT)
                viewModel.deleteAccount(this.androidId)
            }
        }
    }

    override fun onNegativeClicked(requestCode: Int?) {
        super.onNegativeClicked(requestCode)

        if (requestCode == 101003) {
            trackEvent(screenType, EventType.TAP_NO_DELETE_ACCOUNT)
        }
    }

    private fun initListeners() {
        binding.btnDelete.setOnClickListener {
            // If the view model has no dialog, nothing opens, but the TAP_DELETE event below is
            // still recorded.
            viewModel.eventDialog?.let {
                runWithFallback {
                    trackEvent(screenType, EventType.TAP_DELETE_ACCOUNT_CONFIRM)
                    showEventDialog(it, requestCode = 101003)
                }
            }
            trackEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_DELETE)
        }

        binding.scrollView.let {
            // The draw listener runs on every drawn frame, so the icon's visibility is rechecked
            // after scrolling, layout or content changes, not only on scroll.
            it.viewTreeObserver.addOnDrawListener {
                onScrollChanged(it)
            }
        }

        binding.icon.setOnClickListener {
            trackEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_DOWN)
            // Jumping to the bottom makes the next draw's check hide the icon.
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }

        binding.btnDismiss.setOnClickListener {
            trackEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_CLOSE)
            finish()
        }

        binding.btnCancel.setOnClickListener {
            trackEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_DELETE_NOT_NOW)
            finish()
        }
    }

    // Hides the scroll-down button once the end of the content is visible
    private fun onScrollChanged(scrollView: NestedScrollView) {
        scrollView.apply {
            // Example: with a child bottom of 1800 and a height of 1000, scrollY 800 gives 1800 <=
            // 1800 and the icon is hidden, while scrollY 700 keeps it visible.
            if (getChildAt(0).bottom <= height + scrollY) {
                setDeleteButtonVisibility(View.GONE)
            } else {
                setDeleteButtonVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Only `binding.icon` is changed here.
     */
    private fun setDeleteButtonVisibility(visibility: Int) {
        binding.icon.visibility = visibility
    }
}
