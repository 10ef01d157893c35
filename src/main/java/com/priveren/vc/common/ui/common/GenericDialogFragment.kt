/*
 * Shows a reusable popup whose title, description, button label, cancelability and request code
 * travel in the arguments Bundle built by newInstance. onCreateView inflates the layout through
 * data binding, and onViewCreated fills the views and copies the cancelable flag into a field.
 * onResume then applies that flag, sizes the window and installs the back-key handler, so the flag
 * has to be stored before resume. Button clicks, back presses on a non-cancelable dialog and
 * dismissals are reported with the request code to listeners found through findAncestor.
 */
package com.priveren.vc.common.ui.common

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.priveren.vc.common.extensions.findAncestor
import app.binding.PopupDialogBinding
import com.priveren.lillytogether.R

class GenericDialogFragment : DialogFragment() {
    /**
     * Null until onViewCreated copies it from the arguments, and null again after onDestroy.
     * Readers treat anything but true as not cancelable.
     */
    private var cancelable: Boolean? = null
    private lateinit var binding: PopupDialogBinding

    /**
     * Receives the request code on each call to onDismiss, whatever closed the dialog, so one
     * listener can tell several dialogs apart.
     */
    interface DismissListener {
        fun onDismissed(requestCode: Int?)
    }

    /**
     * Both callbacks get the stored request code, 0 when the key is missing, or null when the
     * fragment has no arguments.
     */
    interface ButtonListener {
        fun onButtonClicked(requestCode: Int?)
        fun onBackPressed(requestCode: Int?)
    }

    companion object Factory {

        /**
         * These keys are the only input: onViewCreated and the handlers read them back by the same
         * strings, so renaming one means changing both sides. A null title or buttonLabel leaves
         * the matching view as the layout declares it.
         */
        fun newInstance(
            title: String?,
            description: String,
            buttonLabel: String?,
            isCancelable: Boolean,
            requestCode: Int
        ): GenericDialogFragment {
            return GenericDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                    putString("buttonLabel", buttonLabel)
                    putBoolean("cancelable", isCancelable)
                    putInt("requestCode", requestCode)
                }
            }
        }

        /**
         * Closing the dialog also triggers onDismiss, so a button click can reach both the
         * DismissListener and the ButtonListener.
         */
        private fun handleButtonClick(fragment: GenericDialogFragment, view: View) {
            fragment.dialog?.dismiss()

            val buttonListener = fragment.findAncestor(ButtonListener::class.java)
            buttonListener?.onButtonClicked(fragment.arguments?.getInt("requestCode", 0))
        }

        // Back dismisses a cancelable dialog; otherwise the listener is told about it.
        private fun handleBackKey(
            fragment: GenericDialogFragment,
            dialogInterface: DialogInterface?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (fragment.cancelable == true) {
                    dialogInterface?.dismiss()
                } else {
                    val buttonListener = fragment.findAncestor(ButtonListener::class.java)
                    buttonListener?.onBackPressed(fragment.arguments?.getInt("requestCode", 0))
                }
                // Returning true consumes the back key, so the dialog's own back handling never
                // runs and a non-cancelable dialog stays open.
                return true
            }
            return false
        }

    }

    private fun setupKeyListener() {
        // The handler is reinstalled on each resume, and it reads the cancelable field when a key
        // arrives rather than when it is installed.
        dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            handleBackKey(this, dialogInterface, keyCode, event)
        }
    }

    @LayoutRes
    private fun getLayoutId(): Int {
        return R.layout.popup_dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The transparent window background lets the layout draw its own shape. The no-title
        // feature is requested before the view is returned.
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        val layoutId = getLayoutId()

        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.executePendingBindings()
        // Ties data-binding observation to the view lifecycle rather than the fragment's, so
        // observers stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroy() {
        cancelable = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val dismissListener = findAncestor(DismissListener::class.java)
        dismissListener?.onDismissed(arguments?.getInt("requestCode", 0))
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        // Cancelable only when onViewCreated stored true; null falls back to false.
        dialog?.setCancelable(cancelable ?: false)
        // Width is the screen width minus the margin dimension: a 1080 px screen with a 96 px
        // margin gives 984 px. Height wraps the content.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(
                R.dimen.dialogHorizontalMargin
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setupKeyListener()
        super.onResume()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("title")

        // Title and description become visible only when supplied; otherwise they keep the
        // layout's visibility.
        if (title != null) {
            binding.popupTitle.visibility = View.VISIBLE
            binding.popupTitle.text = title
        }

        val description = arguments?.getString("description")

        if (description != null) {
            binding.popupDescription.visibility = View.VISIBLE
            binding.popupDescription.text = description
        }

        val buttonLabel = arguments?.getString("buttonLabel")

        binding.popupBtn.run {
            // Without a label, the button keeps its layout text and gets no click listener from
            // here.
            if (buttonLabel != null) {
                text = buttonLabel
                InstrumentationCallbacks.setOnClickListenerCalled(this) { handleButtonClick(this@GenericDialogFragment, it) }
            }
        }

        // A missing key and missing arguments both give false.
        cancelable = arguments?.getBoolean("cancelable") ?: false
    }
}
