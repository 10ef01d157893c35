/*
 * Shows a labelled, single-choice list in a bottom sheet. newInstance stores the items and label
 * in the fragment's arguments, and onViewCreated reads them back into a BottomSheetItemAdapter. A
 * row tap reports the item and then dismisses the sheet, and onDismiss reports the dismissal, so
 * one tap yields onItemSelected followed by onSheetDismissed(true, type). The listener and type
 * are plain fields that must be set before the sheet is used.
 */
package app.itemselection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.BottomSheetItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.getParcelableArrayListCompat

/**
 * A bottom sheet listing items under a label to pick one: the chosen item goes to the listener with the sheet's
 * type as its unique id, and the sheet closes; closing it any way tells the listener it was dismissed.
 */
class ItemSelectionBottomSheet : BottomSheetDialogFragment() {

    /** The listener of a sheet: the same two calls as the item adapter's listener. */
    interface Listener : BottomSheetItemAdapter.ItemSelectionListener

    private var listener: BottomSheetItemAdapter.ItemSelectionListener? = null
    private var bottomSheetType: String? = null

    /** Sets who hears the choice and the dismissal; [bottomSheetType] comes back to it as the unique id. */
    fun <T : BottomSheetItemAdapter.ItemSelectionListener> setDismissListener(listener: T, bottomSheetType: String? = null) {
        this.listener = listener
        this.bottomSheetType = bottomSheetType
    }

    /**
     * Replaces only the listener; bottomSheetType keeps whatever was set before, or null if
     * nothing was.
     */
    fun setListener(listener: BottomSheetItemAdapter.ItemSelectionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.item_selection_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing items give an empty list and so no rows; a missing label shows as empty text.
        val items = getParcelableArrayListCompat(arguments, ARG_ITEMS, BottomSheetItem::class.java) ?: arrayListOf()
        view.findViewById<TextView>(R.id.sheetLabel).text = arguments?.getString(ARG_LABEL).orEmpty()
        view.findViewById<RecyclerView>(R.id.sheetItems).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BottomSheetItemAdapter(items) { item ->
                listener?.onItemSelected(item, bottomSheetType)
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Called for every dismissal, including the one after a tap, and always with true; the
        // listener hears it before super.onDismiss runs.
        listener?.onSheetDismissed(true, bottomSheetType)
        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_ITEMS = "items"
        private const val ARG_LABEL = "label"

        /** Callers reach the factory as `ItemSelectionBottomSheet.factory` as well as directly. */
        val factory: Companion get() = this

        fun newInstance(data: ArrayList<BottomSheetItem>, label: String?): ItemSelectionBottomSheet =
            ItemSelectionBottomSheet().apply {
                // Unlike the listener fields, arguments are kept by the fragment when the system
                // recreates it, so the sheet can rebuild its rows.
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_ITEMS, data)
                    putString(ARG_LABEL, label)
                }
            }

        /**
         * create and getInstance are aliases of newInstance and give identical results.
         */
        fun create(data: ArrayList<BottomSheetItem>, label: String?): ItemSelectionBottomSheet = newInstance(data, label)

        fun getInstance(data: ArrayList<BottomSheetItem>, label: String?): ItemSelectionBottomSheet = newInstance(data, label)
    }
}
