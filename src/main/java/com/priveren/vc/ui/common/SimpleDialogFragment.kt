/*
 * Shows an alert dialog whose texts, button labels, cancelable flag and request code all come from
 * the arguments bundle built by newInstance. onViewCreated copies that bundle into the bound views
 * and the cancelable field. onResume then applies the flag, sizes the window and installs the
 * back-key handling. Clicks, back presses and dismissals go to a ButtonListener or DismissListener
 * found through findAncestor, and each call carries the request code so one host can tell several
 * dialogs apart.
 */
package com.priveren.vc.ui.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.DialogBaseBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.findAncestor

class SimpleDialogFragment : DialogFragment() {

    private lateinit var binding: DialogBaseBinding
    /**
     * Set in onViewCreated and applied in onResume; null means the argument has not been read yet,
     * and onResume then treats it as false.
     */
    private var cancelable: Boolean? = null

    private fun setupKeyListener() {
        // Only ACTION_UP is handled; a back key-down is consumed by returning true, so the
        // dialog's own back handling cannot act before the up event arrives.
        dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            if (event.action != KeyEvent.ACTION_UP) return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            return@setOnKeyListener handleKeyEvent(dialogInterface, keyCode)
        }
    }

    /**
     * Back always returns true: a cancelable dialog is dismissed, otherwise it is left open and
     * the ButtonListener's onBackPressed decides; any other key returns false and passes through.
     */
    private fun handleKeyEvent(dialogInterface: DialogInterface?, keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            when {
                cancelable == true -> dialogInterface?.dismiss()
                else -> findAncestor(ButtonListener::class.java)?.onBackPressed(arguments?.getInt("requestCode", 0))
            }
            return true
        }

        return false
    }

    @LayoutRes
    private fun layoutId() = R.layout.simple_dialog

    /**
     * Dismisses first, then reports the request code, which is null when there are no arguments
     * and 0 when the key is missing.
     */
    private fun onPositiveClick(view: View) {
        dialog?.dismiss()
        findAncestor(ButtonListener::class.java)?.onButtonClicked(arguments?.getInt("requestCode", 0))
    }

    private fun onNegativeClick(view: View) {
        dialog?.dismiss()
        findAncestor(ButtonListener::class.java)?.onNegativeClicked(arguments?.getInt("requestCode", 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<DialogBaseBinding>(inflater, layoutId(), container, false)
        binding.executePendingBindings()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        cancelable = null
        super.onDestroy()
    }

    /**
     * Runs however the dialog closes, including button clicks, cancelable back presses and the
     * onPause rule, so DismissListener hears about each of them.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        findAncestor(DismissListener::class.java)?.onDismissed(arguments?.getInt("requestCode", 0))
    }

    override fun onPause() {
        // Dialogs shown with this request code are not kept once the screen is paused
        if (arguments?.getInt("requestCode", 0) == 20002) {
            dialog?.dismiss()
        }
        super.onPause()
    }

    override fun onResume() {
        dialog?.setCancelable(cancelable ?: false)
        // The width is the screen width minus the margin_padding_2 dimension, e.g. 1080 px minus
        // 48 px gives 1016 px; the height wraps the content.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.margin_padding_2),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setupKeyListener()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title argument fills footerText and message fills titleText; each text view is made
        // visible only when its argument is present.
        arguments?.getString("title")?.let {
            binding.footerText.isVisible = true
            binding.footerText.text = it
        }
        arguments?.getString("message")?.let {
            binding.titleText.isVisible = true
            binding.titleText.text = it
        }
        arguments?.getString("secondary_message")?.let {
            binding.bodyText.isVisible = true
            binding.bodyText.text = it
        }
        // The positive button keeps its layout visibility; without a label it gets no text or
        // click listener here.
        arguments?.getString("positiveButtonLabel")?.let { label ->
            binding.positiveButton.text = label
            binding.positiveButton.setOnClickListener { onPositiveClick(it) }
        }
        arguments?.getString("negativeButtonLabel")?.let { label ->
            binding.negativeButton.isVisible = true
            binding.negativeButton.text = label
            binding.negativeButton.setOnClickListener { onNegativeClick(it) }
        }

        cancelable = arguments?.getBoolean("cancelable") ?: false
    }

    fun interface DismissListener {
        fun onDismissed(requestCode: Int?)
    }

    interface ButtonListener {
        fun onButtonClicked(requestCode: Int?)
        fun onNegativeClicked(requestCode: Int?)
        fun onBackPressed(requestCode: Int?)
    }

    companion object {

        /**
         * Cancelable unless told otherwise; null texts are stored as null and later leave their
         * views untouched.
         */
        fun newInstance(
            title: String? = null,
            message: String,
            secondaryMessage: String? = null,
            positiveButtonLabel: String? = null,
            negativeButtonLabel: String? = null,
            isCancelable: Boolean = true,
            requestCode: Int
        ): SimpleDialogFragment {
            val fragment = SimpleDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("secondary_message", secondaryMessage)
                putString("positiveButtonLabel", positiveButtonLabel)
                putString("negativeButtonLabel", negativeButtonLabel)
                putBoolean("cancelable", isCancelable)
                putInt("requestCode", requestCode)
            }
            return fragment
        }
    }
}
