/*
 * Shows up-next rows from UpNextViewModel in a RecyclerView and lets the user jump back to the top
 * of the list. On each resume it empties the current rows, reattaches the adapter and asks the
 * view model to load rows again. A LiveData observer then fills the adapter and resets the scroll.
 * A scroll listener shows the secondary button once the list has scrolled past the first row, and
 * tapping that button smooth-scrolls back to the top. Any emission from refreshTrigger2 closes the
 * screen.
 */
package com.priveren.vc.ui.upnext

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.enums.UpNextScreen
import com.priveren.vc.samd.ui.upnext.UpNextAdapter
import com.priveren.vc.samd.ui.upnext.UpNextViewModel
import ui.binding.UpNextBinding

class UpNextActivity : UpNextActivityBase<UpNextBinding, UpNextViewModel>() {
    private val viewModelLazy = viewModels<UpNextViewModel>()
    private val viewModel get() = viewModelLazy.value
    /**
     * Built on first use in loadUpNextItems, without locking, since it is only touched from
     * activity callbacks on the main thread.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { UpNextAdapter(UpNextScreen.KEY_UP_NEXT.type) }
    private val adapter by adapterLazy

    companion object {}

    override fun createViewModel() = viewModel
    override fun onBackNavigation() {
        trackEvent(ScreenType.PLAN_UP_NEXT, EventType.TAP_BACK)
        super.onBackNavigation()
    }
    override fun getLayoutId() = R.layout.activity_up_next

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        binding.setViewModel(viewModel)
        setupListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        // Detaching the adapter lets the RecyclerView release it and its view holders before the
        // activity goes away.
        binding.upNextList.adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Clears the list in place without setting a new value, so observers are not notified; new
        // rows arrive through loadUpNextItems.
        viewModel.rowsLiveData.value?.clear()
        loadUpNextItems()
    }

    private fun setupListeners() {
        binding.upNextList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (binding.upNextList.layoutManager as LinearLayoutManager).let {
                    // INVISIBLE keeps the button's layout space while row 0 is showing, whereas a
                    // tap or a reload uses GONE.
                    if (it.findFirstVisibleItemPosition() != 0) binding.secondaryButton.visibility = View.VISIBLE else
                        binding.secondaryButton.visibility = View.INVISIBLE
                }
            }
        })
        binding.secondaryButton.setOnClickListener {
            trackEvent(ScreenType.PLAN_UP_NEXT, EventType.TAP_NEXT_EVENT)
            // A preference of -1 is LinearSmoothScroller's snap-to-start, so row 0 ends aligned
            // with the top edge.
            scrollToPosition(binding.upNextList, 0, -1)
            binding.secondaryButton.visibility = View.GONE
        }
    }

    private fun loadUpNextItems() {
        binding.upNextList.adapter = adapter
        viewModel.loadUpNextRows()
        viewModel.rowsLiveData.observe(this, {
            // Null or empty results are ignored, so the adapter keeps whatever rows it already
            // had.
            if (!it.isNullOrEmpty()) {
                adapter.setItems(it)
                adapter.notifyDataSetChanged()
                val mPrimaryLayoutManager = binding.upNextList.layoutManager as LinearLayoutManager
                // Offset 0 puts row 0 flush with the top after each reload.
                mPrimaryLayoutManager.scrollToPositionWithOffset(0, 0)
                binding.secondaryButton.visibility = View.GONE
            }
        })
    }

    private fun observeViewModel() {
        // Set before the close observer is attached, so the view model knows which screen it is
        // serving.
        viewModel.screenTypeLiveData.value = UpNextScreen.KEY_UP_NEXT.type
        // Every emission logs a close tap and finishes the activity, whatever value it carries.
        viewModel.refreshTrigger2.observe(this) {
            trackEvent(ScreenType.PLAN_UP_NEXT, EventType.TAP_CLOSE)
            finish()
        }
    }

    // Smoothly scrolls to the given position, using the same snap preference on both axes.
    private fun scrollToPosition(recyclerView: RecyclerView, index: Int, preference: Int) {
        val smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                override fun getVerticalSnapPreference(): Int {
                    return preference
                }

                override fun getHorizontalSnapPreference(): Int {
                    return preference
                }
            }
        smoothScroller.targetPosition = index
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
