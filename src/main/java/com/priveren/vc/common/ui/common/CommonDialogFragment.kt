/*
 * A dialog whose texts, cancelability and request code travel in its arguments Bundle. newInstance
 * writes them and onViewCreated reads them back, so they are available again when the fragment is
 * recreated. Each text view is shown only when its argument is non-null. A button tap dismisses
 * the dialog first and then looks for a ButtonListener among its ancestors; when none is found,
 * the tap only closes the dialog.
 */
package com.priveren.vc.common.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.findAncestor

/**
 * Dialog with a title, a subtitle and its button's label, built from its arguments Bundle; its button
 * closes it and tells the nearest ancestor [ButtonListener] along with the requestCode.
 */
class CommonDialogFragment : DialogFragment() {

    interface ButtonListener {
        /**
         * The requestCode lets one listener tell apart the dialogs it opened. It is nullable
         * because the click handler reads it through arguments that may be null.
         */
        fun onDialogButtonClick(requestCode: Int?)
    }

    companion object {
        fun newInstance(
            title: String?,
            subtitle: String?,
            description: String?,
            isCancelable: Boolean,
            requestCode: Int
        ): CommonDialogFragment {
            return CommonDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("subtitle", subtitle)
                    putString("description", description)
                    putBoolean("cancelable", isCancelable)
                    putInt("requestCode", requestCode)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.common_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showText(view.findViewById(R.id.commonDialogTitle), arguments?.getString("title"))
        showText(view.findViewById(R.id.commonDialogSubtitle), arguments?.getString("subtitle"))
        // The third text is the configured label of the button (the plan tab passes its alert's btnPrimary).
        showText(view.findViewById(R.id.commonDialogButton), arguments?.getString("description"))
        // Without arguments the dialog is not cancelable.
        isCancelable = arguments?.getBoolean("cancelable") ?: false
        view.findViewById<View>(R.id.commonDialogButton).setOnClickListener {
            dismiss()
            findAncestor(ButtonListener::class.java)?.onDialogButtonClick(arguments?.getInt("requestCode", 0))
        }
    }

    /**
     * A null text leaves the view's visibility untouched, so the view keeps whatever visibility
     * the layout declares.
     */
    private fun showText(textView: TextView, text: String?) {
        if (text != null) {
            textView.visibility = View.VISIBLE
            textView.text = text
        }
    }
}
