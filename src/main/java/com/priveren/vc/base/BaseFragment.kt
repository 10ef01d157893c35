/*
 * Common base for the app's fragments. It installs a back-press callback tied to each view's
 * lifecycle and reports start, stop, resume and pause to the AppDynamics instrumentation. It also
 * offers helpers for connectivity checks, request-coded dialogs, analytics and notifications.
 * Dialog buttons come back through the ButtonListener methods keyed by request code, and the
 * offline dialog's positive button opens the settings screen.
 */
package com.priveren.vc.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import app.events2.EventDialog
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.error.LC3ClientErrorType
import com.priveren.vc.common.extensions.createSettingsIntent
import com.priveren.vc.common.extensions.getPlatformString
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.ui.common.SimpleDialogFragment
import logging.Logger2

@Suppress("LeakingThis", "UNCHECKED_CAST")
abstract class BaseFragment : Fragment(), SimpleDialogFragment.ButtonListener {

    /**
     * showInfoDialog, the logging helpers and scheduleNotificationForEvent throw
     * UninitializedPropertyAccessException if this is still unassigned.
     */
    lateinit var baseUtilityProvider: BaseUtilityProvider

    abstract fun getLayoutResId(): Int

    open val screenType: ScreenType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed and a fresh one is added on each onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // isBackConsumed is checked first and wins. With both hooks left at their
                        // default of false, the second branch runs and back pops the navigation
                        // back stack. The other paths disable this callback and dispatch again, so
                        // the next enabled callback or the activity's default behaviour handles
                        // the press instead of this one.
                        when {
                            isBackConsumed() -> {
                                isEnabled = false
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                            !isNavigationBackAllowed() -> {
                                try {
                                    // popBackStack returns false when there is nothing to pop, and
                                    // then the press is passed on. findNavController throws when
                                    // the fragment is not inside a NavHostFragment, and the catch
                                    // only logs that.
                                    if (!NavHostFragment.findNavController(this@BaseFragment).popBackStack()) {
                                        isEnabled = false
                                        requireActivity().onBackPressedDispatcher.onBackPressed()
                                    }
                                } catch (e: Exception) {
                                    Logger2.logError(e)
                                }
                            }
                            else -> {
                                isEnabled = false
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    }
                }
        )
    }

    /**
     * Each lifecycle override reports to the instrumentation before calling super.
     */
    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    fun runWhenConnected(action: () -> Unit) {
        // A detached fragment has no context and is treated as offline.
        val context = context
        if (context != null && context.hasInternetConnection()) action()
        else showInfoDialog()
    }

    open fun isNavigationBackAllowed(): Boolean = false
    open fun isBackConsumed(): Boolean = false

    fun showEventDialog(
        eventDialog: EventDialog,
        secondaryMessage: String? = null,
        isCancelable: Boolean = true,
        requestCode: Int
    ) {
        // Dialog tags are the request code as text, so an open dialog with the same code is
        // dismissed before its replacement is shown. When no such dialog exists, the safe cast
        // yields null and nothing is dismissed.
        childFragmentManager.findFragmentByTag(requestCode.toString()).let { fragment ->
            (fragment as? DialogFragment)?.dismiss()
            // If building or showing the dialog throws IllegalStateException, it is swallowed and
            // no dialog appears.
            try {
                SimpleDialogFragment.newInstance(
                    title = eventDialog.title,
                    message = eventDialog.description,
                    secondaryMessage = secondaryMessage,
                    positiveButtonLabel = eventDialog.btnPrimary,
                    negativeButtonLabel = eventDialog.btnSecondary,
                    isCancelable = isCancelable,
                    requestCode = requestCode
                ).show(childFragmentManager, requestCode.toString())
            } catch (e: IllegalStateException) {
            }
        }
    }

    fun showErrorMessage(requestCode: Int, isCancelable: Boolean = true) {
        // The hosting activity must be a BaseActivity; otherwise the cast throws, including when
        // the fragment is detached.
        val errorService = (activity as BaseActivity<*>).getErrorService()
        val error = errorService.getErrorByType(LC3ClientErrorType.ERR_GENERIC)

        val title = error.errorTitle
        // When the error service has no platform text for the body or the button, local resource
        // strings are used instead.
        val message = error.errorBody.getPlatformString()
            ?: getString(R.string.error_lc3_generic)
        val primaryButton = error.button.getPlatformString()
            ?: getString(android.R.string.ok)

        SimpleDialogFragment.newInstance(
                title, message, positiveButtonLabel = primaryButton,
                requestCode = requestCode,
                isCancelable = isCancelable
        ).show(childFragmentManager, "infoDialogFragment")
    }

    private fun showInfoDialog() {
        // Nothing is shown when the provider returns no offline alert.
        baseUtilityProvider.getOfflineModeAlert()?.let {
            SimpleDialogFragment.newInstance(
                    title = it.title,
                    message = it.description,
                    positiveButtonLabel = it.btnPrimary,
                    negativeButtonLabel = it.btnSecondary,
                    requestCode = INTERNET_ERROR_FLAG
            ).show(childFragmentManager, "infoDialogFragment")
        }
    }

    /**
     * It is initialized as a property so registration happens while the fragment is being created,
     * as the Activity Result API requires. A RESULT_OK from the settings screen is only logged.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Logger2.log("internet error positive click")
            }
        }

    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            INTERNET_ERROR_FLAG -> {
                // Only the offline dialog's code has an action here; other request codes are
                // ignored unless a subclass overrides this.
                activityResultLauncher.launch(createSettingsIntent())
            }
        }
    }

    /**
     * These are no-op defaults; subclasses override them to react to their own dialogs.
     */
    override fun onNegativeClicked(requestCode: Int?) = Unit

    override fun onBackPressed(requestCode: Int?) = Unit

    fun logScreenEvent(screenType: ScreenType?, eventType: EventType) {
        // A null screen type logs nothing.
        screenType?.let { baseUtilityProvider.logAnalyticsEvent(it, eventType) }
    }

    fun logConstructedEvent(constructedEvent: String) {
        baseUtilityProvider.logConstructedEvent(constructedEvent)
    }

    fun scheduleNotificationForEvent(eventLogged: EventLogged, notificationPayload: NotificationPayload? = null) {
        baseUtilityProvider.scheduleNotification(eventLogged, notificationPayload)
    }

    companion object {
        // Request code of the no-internet dialog; its positive button opens the settings screen
        private const val INTERNET_ERROR_FLAG = 10004
    }
}
