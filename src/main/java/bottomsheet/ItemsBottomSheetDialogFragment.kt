/*
 * Shows a list of CardItem entries in a bottom sheet and reports the user's choice to a host
 * Listener. newInstance stores the list in the fragment arguments, and onViewCreated reads it back
 * to build the CardActions adapter. That adapter calls back into this fragment's onItemClick. When
 * the dialog is shown, the sheet's peek height is set to 60% of the screen height, and hiding the
 * sheet reports a dismissal. setDismissListener must be called before any callback fires, because
 * listener is lateinit and reading it unset throws.
 */
package bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import app.binding.ListItemBaseBinding
import app.card.CardItem
import com.priveren.lillytogether.R

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priveren.vc.common.extensions.getParcelableArrayListCompat

class ItemsBottomSheetDialogFragment : BaseBottomSheetDialogFragment<ListItemBaseBinding>(), CardActions.CardClickHandler {

    /**
     * Created in setupRecyclerView during onViewCreated, so onItemClick relies on the view having
     * been created first.
     */
    private lateinit var customBottomSheetAdapter: CardActions

    interface Listener {
        fun onDismiss(dialogDismissed: Boolean)
        fun onItemClick(item: CardItem)
        fun onConfirm()
    }
    /**
     * lateinit: it is set only through setDismissListener, and is read on close, item click,
     * cancel and hide.
     */
    private lateinit var listener: Listener

    override val layoutId: Int get() = R.layout.round_fragment_bottom_sheet
    override val themeId: Int get() = R.style.ItemsBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this::onDialogShow)
        return dialog
    }

    /**
     * Uses the system display metrics, so the peek height is 60% of the full device height. For
     * example, 2000 px gives 1200.
     */
    private fun getPeekHeight() =
        (Resources.getSystem().displayMetrics.heightPixels * 0.6f).toInt()

    private fun setupRecyclerView() {
        // The key "itemsList" must match the one newInstance writes.
        customBottomSheetAdapter = CardActions(getParcelableArrayListCompat(arguments, "itemsList", CardItem::class.java), this)

        binding.list.adapter = customBottomSheetAdapter
        binding.divider2.visibility = View.VISIBLE
    }

    /**
     * Runs once the dialog is shown, when the Material bottom sheet container exists and its
     * behavior can be configured.
     */
    private fun onDialogShow(di: DialogInterface) {
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = getPeekHeight()
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Only the hidden state is handled: sliding the sheet away reports a dismissal
                    // with true, and every other state is ignored.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        listener.onDismiss(true)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * The close icon counts as a confirmation, so onConfirm fires before the dialog is dismissed.
     */
    private fun onCloseClick(view: View?) {
        listener.onConfirm()
        dismiss()
    }

    fun setDismissListener(dismissListener: Listener) {
        this.listener = dismissListener
    }

    /**
     * Disabled items are ignored entirely. Otherwise the adapter marks the item active, the host
     * is told, and the sheet closes.
     */
    override fun onItemClick(item: CardItem) {
        if (!item.isDisabled) {
            customBottomSheetAdapter.selectItem(item)
            listener.onItemClick(item)
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // The host is notified before the base class handles the cancel.
        listener.onDismiss(true)
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InstrumentationCallbacks.setOnClickListenerCalled(binding.icon, this::onCloseClick)
        setupRecyclerView()
    }

    companion object {
        fun newInstance(
            itemsList: ArrayList<CardItem>,
        ): ItemsBottomSheetDialogFragment {
            val frag = ItemsBottomSheetDialogFragment()
            frag.arguments = Bundle().apply {
                putParcelableArrayList("itemsList", itemsList)
            }
            return frag
        }
    }
}
