package symptoms

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FadingEdgeBinding
import app.symptom.SymptomsAdapter
import symptoms.ItemState
import com.priveren.vc.common.extensions.setVisible
import com.priveren.vc.common.widgets.CenterLinearLayoutManager
import java.util.Locale

class SymptomsViewHolder(
    val binding: FadingEdgeBinding,
    private val padding: Int,
    val updatePositionHandler: (position: Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    private lateinit var progressSymptomsAdapter: SymptomsAdapter
    lateinit var centerLinearLayoutManager: CenterLinearLayoutManager

    init {
        setupRecyclerView()
    }

    /**
     * Sets up the RecyclerView for the symptoms list.
     * Configures the layout manager and item view cache size.
     * Adds an OnScrollListener to handle scroll events.
     */
    private fun setupRecyclerView() {
        centerLinearLayoutManager = CenterLinearLayoutManager(binding.root.context)
        binding.list.apply {
            layoutManager = centerLinearLayoutManager
            // Up to six off-screen item views are kept cached.
            setItemViewCacheSize(6)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Once the user starts dragging, any pending programmatic position is
                        // cancelled so it does not fight the manual scroll.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            centerLinearLayoutManager.pendingPosition = RecyclerView.NO_POSITION
                        }
                    }
                })
        }
    }

    /**
     * Binds the symptoms list to the RecyclerView.
     *
     * @param recyclerView The RecyclerView to bind the symptoms list to.
     * @param symptoms The list of symptoms to bind to the RecyclerView.
     */
    private fun bindSymptoms(recyclerView: RecyclerView, symptoms: List<ItemState>) {
        // The listener is set before the adapter is created because the adapter receives this same
        // listener.
        centerLinearLayoutManager.scrollListener = object : CenterLinearLayoutManager.OnItemCenteredListener {
            override fun onItemCentered(layoutPosition: Int) {
                progressSymptomsAdapter.updateSelection(layoutPosition, updatePositionHandler)
                binding.communicationText.text =
                    symptoms.getOrNull(layoutPosition)?.text?.uppercase(Locale.ROOT) ?: ""
                recyclerView.scrollToPosition(layoutPosition)
                binding.communicationText.setVisible()
            }
        }
        progressSymptomsAdapter = SymptomsAdapter(symptoms, centerLinearLayoutManager.scrollListener)
        recyclerView.adapter = progressSymptomsAdapter
        // Padding is reapplied on every bind, as the holder is recycled.
        applyPadding(recyclerView)
    }

    /**
     * Applies padding to the RecyclerView.
     * @param recyclerView to adjust padding in
     */
    fun applyPadding(recyclerView: RecyclerView) {
        recyclerView.setPadding(padding, 0, padding, 0)
    }

    /**
     * Binds a list of symptoms to the RecyclerView and scrolls to the specified position.
     *
     * @param item the list of symptoms to bind to the RecyclerView
     * @param position the position to scroll to
     */
    fun bind(item: List<ItemState>, position: Int) {
        with(binding) {
            bindSymptoms(list, item)
            list.scrollToPosition(position)
            // The label here is not uppercased, unlike the one set when an item is centered.
            communicationText.text = item.getOrNull(position)?.text ?: ""
            // Selects the first item right away when binding starts at the beginning
            if (position == 0 && item.isNotEmpty()) {
                progressSymptomsAdapter.updateSelection(position, updatePositionHandler)
                communicationText.setVisible()
            }
        }
    }

    /**
     * Scrolls the RecyclerView to the provided position.
     * @param position to scroll to.
     */
    fun scrollToPosition(position: Int) {
        // Only records the target; the layout manager performs the scroll, and a drag clears it.
        centerLinearLayoutManager.pendingPosition = position
    }
}
