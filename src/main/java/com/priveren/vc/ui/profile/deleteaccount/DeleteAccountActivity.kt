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
import com.priveren.vc.common.extensions.getAndroidId
import com.priveren.vc.common.extensions.setClickableText
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM
import app.databinding.DeleteAccountBinding

class DeleteAccountActivity : DeleteAccountActivityBase<DeleteAccountBinding, DeleteAccountVM>() {
    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, DeleteAccountActivity::class.java)
        }
    }

    val viewModel: DeleteAccountVM by viewModels()
    override val screenType = ScreenType.DELETE_ACCOUNT

    override fun getLayoutResId(): Int? = R.layout.activity_delete_account
    /**
     * The base class gets the same instance that the viewModels() delegate holds.
     */
    override fun createViewModel(): DeleteAccountVM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb.viewModel = viewModel
        window.statusBarColor = getColor(R.color.card_border)
        viewModel.loadDescription()
        viewModel.descriptionLiveData.observe(this) { description ->
            description?.let {
                // Taps on the link in the description are logged as a contact event; null
                // descriptions leave the text untouched.
                vb.tvDeleteDescription.setClickableText(it, linkColor, { _, _ ->
                    logEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_CONTACT)
                })
            }
        }
        initListeners()
    }

    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        // 101003 is the request code given to composeBinding in initListeners, so only the dialog
        // opened from the delete button reaches this branch; confirming it asks again before
        // deleteAccount runs.
        if (requestCode == 101003) {
            showConfirmationDialog {
                logEvent(screenType, EventType.TAP_YES_DELETE_ACCOUNT)
                // Runs only after the second confirmation, so account deletion needs two positive
                // answers.
                viewModelOf().deleteAccount(this.getAndroidId())
            }
        }
    }

    override fun onNegativeClicked(requestCode: Int?) {
        super.onNegativeClicked(requestCode)

        if (requestCode == 101003) {
            logEvent(screenType, EventType.TAP_NO_DELETE_ACCOUNT)
        }
    }

    private fun initListeners() {
        vb.deleteAccount.setOnClickListener {
            // With no eventDialog the tap shows no dialog, but TAP_DELETE is still logged.
            viewModelOf().eventDialog?.let {
                showConfirmationDialog {
                    logEvent(screenType, EventType.TAP_DELETE_ACCOUNT_CONFIRM)
                    composeBinding(it, requestCode = 101003)
                }
            }
            logEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_DELETE)
        }

        vb.scrollView.let {
            // A draw listener runs on every frame drawn, so the button's visibility is rechecked
            // after scrolls, flings and layout changes alike.
            it.viewTreeObserver.addOnDrawListener {
                onScrollChanged(it)
            }
        }

        vb.scrollDown.setOnClickListener {
            logEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_DOWN)
            vb.scrollView.fullScroll(View.FOCUS_DOWN)
        }

        vb.close.setOnClickListener {
            logEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_CLOSE)
            closeScreen()
        }

        vb.notNow.setOnClickListener {
            logEvent(ScreenType.MY_PROFILE_DELETE, EventType.TAP_DELETE_NOT_NOW)
            closeScreen()
        }
    }

    // Hides the scroll-down button once the end of the content is visible
    private fun onScrollChanged(scrollView: NestedScrollView) {
        scrollView.apply {
            // The content's bottom edge is at or above the viewport's bottom edge, e.g. child
            // bottom 1800 with height 1200 and scrollY 600 counts as reached.
            if (getChildAt(0).bottom <= height + scrollY) {
                setDeleteButtonVisibility(View.GONE)
            } else {
                setDeleteButtonVisibility(View.VISIBLE)
            }
        }
    }

    private fun setDeleteButtonVisibility(visibility: Int) {
        vb.scrollDown.visibility = visibility
    }
}
