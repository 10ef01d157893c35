/*
 * Runs the logbook screen: a RecyclerView whose leading items hold the chart and whose later items
 * are logbook rows, fed by the fragment-scoped LogbookVM and the activity-scoped DashboardVM.
 * onViewCreated registers the observers, asks the view model for data, builds the adapter and then
 * calls initDataSources. Data then arrives in order: chart items reload the selector and records
 * and attach the scroll listener, and logbook rows fill the adapter, hide the progress bar and can
 * snap the list to a pending date. Card taps map an adapter position to a row by subtracting 2 and
 * open edit screens, and results from some of those screens come back through activityLauncher
 * into DashboardVM. A date-change receiver lives from onCreate to onDestroy and reloads both the
 * graph and the list.
 */
package com.priveren.vc.ui.dashboard.progress

import app.progress.adapter.ProgressAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LogbookBinding
import app.support.ThemeColors
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.extensions.DateChangeReceiver
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.extensions.setGone
import com.priveren.vc.common.extensions.setInvisible
import com.priveren.vc.common.extensions.setVisible
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.ui.dashboard.DashboardVM
import com.priveren.vc.nonsamd.ui.onboarding.address.bottomsheettype.BottomSheetType
import com.priveren.vc.nonsamd.utils.GraphViewType
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.dashboard.progress.helper.LogbookTooltipHelper
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryActivity
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationActivity
import com.priveren.vc.ui.logdose.updateDose.UpdateDoseActivity
import com.priveren.vc.ui.loginfusion.updateInfusion.UpdateInfusionActivity
import decoration.HeaderItemDecoration
import app.itemselection.ItemSelectionBottomSheet
import logbook.model.DosageItem
import logging.Logger2
import app.picker.BottomSheetItem
import app.layouts.ActivityTransitionAnim
import java.time.Instant
import dateformat.DateFormatConfig

/**
 * Logbook screen: shows the chart and the logbook list, wires the adapter callbacks
 * and reacts to data and events from [LogbookVM] and [DashboardVM].
 *
 * @see LogbookVM
 * @see ProgressAdapter
 * @see DateChangeReceiver
 * @see LogbookTooltipHelper
 */
class LogbookFragment : HiltLogbookFragment<LogbookBinding>() {

    /**
     * Scoped to this fragment, so the logbook state is rebuilt when the fragment is recreated.
     */
    private val logbookViewModel: LogbookVM by viewModels()
    /**
     * Scoped to the hosting activity and shared with it, so timestamps and signals posted there
     * reach these observers.
     */
    private val dashboardViewModel: DashboardVM by activityViewModels()
    /**
     * Becomes true when a drag starts. It becomes false when the end of the list is reached with
     * the progress bar gone, or when the date changes. onScrolled checks it before it can show the
     * progress bar for more data.
     */
    private var loadingMore = false
    /**
     * Created on the last line of onViewCreated, which is why onDestroyView checks isInitialized
     * first.
     */
    private lateinit var tooltipHelper: LogbookTooltipHelper
    /**
     * Built in setupRecyclerView. Observers that touch it only fire once the view lifecycle is
     * started, which is after onViewCreated has returned.
     */
    lateinit var logbookAdapter: ProgressAdapter
    /**
     * Not assigned in this class. setupRecyclerView hands it and featureFlagManager to the
     * adapter, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barChartConfigManager: ThemeColors
    lateinit var featureFlagManager: FeatureAvailabilityChecker
    /**
     * Registered while the fragment is being constructed, as the Activity Result API needs.
     * openUpdateInfusion and openUpdateDose launch through it.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val deletedEntryId: String? = result.data?.extras?.getString("delete_entry_id")
                // getLong gives 0 when the key is absent, so time is null only when the result has
                // no data or no extras.
                val time: Long? = result.data?.extras?.getLong("infusion_logged_time")
                // Posting the time makes the lastVisitTimestampLiveData observer switch to weekly
                // and snap the list to that time.
                if (time != null) dashboardViewModel.lastVisitTimestampLiveData.postValue(time)
            } else if (result.resultCode == 101) {
                // Result code 101 fires voidSignalC, and its observer only calls resetToWeekly.
                dashboardViewModel.voidSignalC.call()
            }
        }

    /**
     * Registered on the activity in onCreate and removed in onDestroy, so it also fires while the
     * fragment's view is destroyed.
     */
    private val timeChangeReceiver = object : DateChangeReceiver() {
        override fun onDateChanged() {
            // Clears the paging flag so a half-finished drag does not carry over into the reloaded
            // list.
            setLoadingMore(false)
            logbookViewModel.loadGraphData()
            logbookViewModel.refreshLogbook(true)
        }
    }

    /**
     * Observes the data and events of [LogbookVM] and [DashboardVM] and applies them
     * to the adapter, the logbook list and the progress bar.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // The view model keeps this observer so onDestroyView can remove the same instance that
        // observeForever receives below.
        logbookViewModel.setObserver(Observer {
            logbookViewModel.refreshLogbook()
            logbookViewModel.resetScrollPosition()
        })
        // observeForever is not tied to a lifecycle, so this observer keeps getting dataSources
        // changes until onDestroyView removes it.
        logbookViewModel.dataSources.observeForever(logbookViewModel.observer)

        // Chart items
        logbookViewModel.chartItems.observe(viewLifecycleOwner, Observer { items ->
            logbookViewModel.loadViewSelectorItems()
            // After the chart items change, the selector items, the adapter's chart list and all
            // records are reloaded, and the scroll position is reset.
            logbookAdapter.updateSymptomsList(items)
            logbookViewModel.fetchAllLogbookRecords()
            logbookViewModel.resetScrollPosition()
            // The scroll listener is attached only here, so paging and sticky titles work only
            // after the first chart items arrive.
            attachScrollListener()
        })

        // Logbook Rows
        logbookViewModel.logbookRows.observe(viewLifecycleOwner, Observer { logbookRows ->
            logbookAdapter.replaceLogbookRows(logbookRows)
            // The rows are in the adapter, so the view model is marked ready and the loading
            // indicator is hidden.
            logbookViewModel.setDataReady(true)
            binding?.logbookProgressBar?.setGone()
            // A date set on the dashboard beforehand is applied once rows exist. The list is
            // forced to weekly and scrolled to that date's chart position.
            dashboardViewModel.selectedDate?.let { selectedDate ->
                resetToWeekly()
                logbookViewModel.getChartPositionForDate(selectedDate)?.let { pos ->
                    binding?.logbookRecyclerView?.smoothSnapToPosition(pos)
                    // Cleared only when a position was found, so a date without a position stays
                    // pending for the next row emission.
                    dashboardViewModel.setSelectedDate(null)
                }
            }
            // Evaluated only for a refresh the view model marked pending. Rows of [anything, row
            // of type 5] set hasDataLoaded to true, any other shape sets it to false.
            if (logbookViewModel.isRefreshPending) {
                logbookViewModel.hasDataLoaded.setValue(logbookRows.size == 2 && logbookRows[1].type == 5)
                logbookViewModel.setRefreshPending(false)
            }
            // Called on every row emission, after the list is filled.
            tooltipHelper.showTooltips()
        })

        logbookViewModel.scrollPosition.observe(viewLifecycleOwner) { position ->
            val chartItemLabel = logbookViewModel.chartItems.value
            // The event is logged only when the position is inside the chart items. With 5 items,
            // position 3 logs the label of item 3, and position 5 logs nothing.
            if (!chartItemLabel.isNullOrEmpty() && chartItemLabel.size > position) {
                logConstructedEvent("${ScreenType.LOGBOOK_GRAPH_TAP.value}_${chartItemLabel[position].label}")
            }
            // The symptom selection is reset before the new position is set, and the bar chart is
            // then updated for that position.
            logbookAdapter.updateSymptomPosition(-1)
            logbookAdapter.setPosition(position)
            logbookViewModel.updateBarChartOnClick(position)
        }

        // Any value, true or false, hides the progress bar.
        logbookViewModel.hasDataLoaded.observe(viewLifecycleOwner) {
            binding?.logbookProgressBar?.setGone()
        }

        // The click count is the number of periods stepped back. The left arrow adds one and the
        // right arrow subtracts one, so two left taps and one right tap give 1. Each change
        // reloads the graph.
        logbookViewModel.graphClickCount.observe(viewLifecycleOwner, Observer {
            logbookViewModel.loadGraphData()
            logbookAdapter.setDateCount(it)
        })

        logbookViewModel.graphDataAvailable.observe(viewLifecycleOwner, Observer {
            // Whatever graphDataAvailable holds is handed to the adapter's setFlareReached as is.
            logbookAdapter.setFlareReached(it)
        })

        logbookViewModel.dosageGraphAvailable.observe(viewLifecycleOwner, Observer {
            // Likewise, dosageGraphAvailable is handed to the adapter's setAccidentReached.
            logbookAdapter.setAccidentReached(it)
        })

        // The graph is rebuilt only when the flag turns false. In both cases the flag is passed on
        // as the adapter's loading state.
        logbookViewModel.backChevronFlag.observe(viewLifecycleOwner, Observer {
            if (!it) {
                logbookViewModel.updateGraph()
            }
            logbookAdapter.setLoading(it)
        })

        // Every view type change first resets the click count and scroll position; when the graph
        // was not toggled by the user, item 0 of the adapter is refreshed with notifyItemChanged(0)
        // before the new view is applied.
        logbookViewModel.graphViewType.observe(viewLifecycleOwner) { graphType ->
            resetLogbook()
            // resetToWeekly sets isGraphToggled to true before switching to weekly, so a reset
            // from here skips notifyItemChanged(0).
            if (!logbookViewModel.isGraphToggled) {
                logbookAdapter.notifyItemChanged(0)
            }
            // Weekly shows configDescription and monthly shows configSubtitle. Each also logs the
            // matching view-selector tap.
            if (graphType == GraphViewType.WEEKLY) {
                logbookAdapter.updateGraphView(logbookViewModel.configDescription, GraphViewType.WEEKLY, logbookViewModel.isGraphToggled)
                logScreenEvent(ScreenType.LOGBOOK_VIEW_SELECTOR, EventType.TAP_WEEKLY)
            } else {
                logbookAdapter.updateGraphView(logbookViewModel.configSubtitle, GraphViewType.MONTHLY, logbookViewModel.isGraphToggled)
                logScreenEvent(ScreenType.LOGBOOK_VIEW_SELECTOR, EventType.TAP_MONTHLY)
            }
        }

        // The entries, the x-axis labels, and the observations and their count for the selected
        // observation are passed to the adapter in a single call.
        logbookViewModel.graphRows.observe(viewLifecycleOwner) { entries ->
            logbookAdapter.updateChartData(entries, logbookViewModel.xAxisLabels, logbookViewModel.getObservationsFor(logbookViewModel.selectedObservationId),
                logbookViewModel.getObservationCount(logbookViewModel.selectedObservationId))
        }

        // A finished sync hides the progress bar, whether or not any rows were produced.
        logbookViewModel.syncDone.observe(viewLifecycleOwner) {
            binding?.logbookProgressBar?.setGone()
        }

        // Every item is rebound because a date change can shift the labels of all rows, and then
        // the records are fetched again.
        logbookViewModel.dateChangedEvent.observe(viewLifecycleOwner) {
            logbookAdapter.notifyDataSetChanged()
            logbookViewModel.fetchAllLogbookRecords()
        }

        // Jumps without animation to the first adapter item.
        dashboardViewModel.signalB.observe(viewLifecycleOwner) {
            binding?.logbookRecyclerView?.scrollToPosition(0)
        }

        // The symptom, logbook, screen-time and last-visit timestamps all follow the same path:
        // switch to weekly, find the chart position for the time, snap there and clear the pending
        // date.
        dashboardViewModel.screenTimeLiveData.observe(viewLifecycleOwner) { timestamp ->
            timestamp?.let {
                resetToWeekly()
                logbookViewModel.getChartPositionForDate(it)?.let { pos ->
                    binding?.logbookRecyclerView?.smoothSnapToPosition(pos)
                    dashboardViewModel.setSelectedDate(null) // Reset after scroll
                }
            }
        }

        dashboardViewModel.lastLogbookTime.observe(viewLifecycleOwner) { timestamp ->
            timestamp?.let {
                resetToWeekly()
                logbookViewModel.getChartPositionForDate(it)?.let { pos ->
                    binding?.logbookRecyclerView?.smoothSnapToPosition(pos)
                    dashboardViewModel.setSelectedDate(null) // Reset after scroll
                }
            }
        }

        dashboardViewModel.lastScreenTime.observe(viewLifecycleOwner) { timestamp ->
            timestamp?.let {
                resetToWeekly()
                logbookViewModel.getChartPositionForDate(it)?.let { pos ->
                    binding?.logbookRecyclerView?.smoothSnapToPosition(pos)
                    dashboardViewModel.setSelectedDate(null) // Reset after scroll
                }
            }
        }

        dashboardViewModel.lastVisitTimestampLiveData.observe(viewLifecycleOwner) { timestamp ->
            timestamp?.let {
                resetToWeekly()
                // This value is epoch milliseconds, so it is converted first. For example, 1000
                // becomes the Instant one second after the epoch.
                logbookViewModel.getChartPositionForDate(Instant.ofEpochMilli(timestamp))?.let { pos ->
                    binding?.logbookRecyclerView?.smoothSnapToPosition(pos)
                    dashboardViewModel.setSelectedDate(null) // Reset after scroll
                }
            }
        }

        // voidSignalC has no payload and only switches the graph back to weekly.
        dashboardViewModel.voidSignalC.observe(viewLifecycleOwner) {
            resetToWeekly()
        }

        // Any loading status change jumps to the top, then reloads both the graph and the logbook.
        dashboardViewModel.loadingStatus.observe(viewLifecycleOwner, Observer {
            binding?.logbookRecyclerView?.scrollToPosition(0)
            logbookViewModel.loadGraphData()
            logbookViewModel.refreshLogbook()
        })

    }

    /**
     * Shows the sticky title and the separator when position 2 is the first visible item,
     * otherwise shows the regular title.
     */
    private fun updateStickyTitles(firstVisiblePosition: Int) {
        // The views are looked up through the activity. Any that are not found are skipped by the
        // safe calls.
        val stickyHeaderRow =
            activity?.findViewById<View>(R.id.logbook_seperator)
        val titleLabel =
            activity?.findViewById<TextView>(R.id.logbook_title)
        val titleLabelSticky =
            activity?.findViewById<TextView>(R.id.logbook_title_sticky)
        // Adapter position 2 is index 0 of logbookRowDataList, given the offset of 2 used by the
        // click handlers. When it is the first visible item, the page counts as visited and the
        // sticky title replaces the regular one.
        if (firstVisiblePosition == 2) {
            dashboardViewModel.markLogbookVisited()
            stickyHeaderRow?.setVisible()
            titleLabel?.setGone()
            titleLabelSticky?.setVisible()
        } else {
            // Invisible rather than gone, so the sticky header and its title keep their space in
            // the layout.
            stickyHeaderRow?.setInvisible()
            titleLabelSticky?.setInvisible()
            titleLabel?.setVisible()
        }
    }

    /*
    * Returns a predicate that tells whether the adapter item at a given position
    * is a header (view type 2).
    */
    private fun createIsHeaderPredicate(): (Int) -> Boolean {
        // The predicate asks the adapter at call time, so HeaderItemDecoration sees the current
        // rows after each replacement.
        return { pos: Int ->
            logbookAdapter.getItemViewType(pos) == 2
        }
    }

    private fun showBottomSheet(listTitle: String, listOfBottomSheetItem: List<BottomSheetItem>, bottomSheetType: String) {
        val singleTypeBottomSheet = ItemSelectionBottomSheet
            .create(listOfBottomSheetItem.toMutableList() as ArrayList<BottomSheetItem>, listTitle)
            .also { it.setDismissListener(logbookViewModel, bottomSheetType) }
        // Only one sheet with this tag is shown at a time, so a fast second tap adds nothing while
        // the first sheet is still attached.
        if (childFragmentManager.findFragmentByTag("BottomActionDialogFragment") == null) {
            singleTypeBottomSheet.show(childFragmentManager, "BottomActionDialogFragment")
        }
    }

    private fun openUpdateInfusion(logbookRecord: DosageItem) {
        val context: Context = requireActivity()
        // The infusion id may be null, and the flag tells the edit screen it was opened from here.
        val bundle = bundleOf("loginfusionID" to logbookRecord.infusion?.id, "isCallFromProgressFragment" to true)
        val intent = Intent(context, UpdateInfusionActivity::class.java)
        intent.putExtras(bundle)
        // Launched through activityLauncher, so RESULT_OK or code 101 from this screen is handled
        // above.
        activityLauncher.launch(intent,
            ActivityOptionsCompat.makeCustomAnimation(context, ActivityTransitionAnim.enterAnim, ActivityTransitionAnim.exitAnim)
        )
    }

    private fun openUpdateDose(logbookRecord: DosageItem) {
        val context: Context = requireActivity()
        // Same pattern as openUpdateInfusion, but with the dosage id under its own key.
        val bundle = bundleOf("logdoseID" to logbookRecord.dosage?.id, "isCallFromProgressFragment" to true)
        val intent = Intent(context, UpdateDoseActivity::class.java)
        intent.putExtras(bundle)
        activityLauncher.launch(intent,
            ActivityOptionsCompat.makeCustomAnimation(context, ActivityTransitionAnim.enterAnim, ActivityTransitionAnim.exitAnim))
    }

    private fun resetLogbook() {
        // The click count goes back to the current period and the scroll position is reset. The
        // graphClickCount observer then reloads the graph.
        logbookViewModel.graphClickCount.setValue(0)
        logbookViewModel.resetScrollPosition()
    }

    /**
     * Switching to weekly marks the graph as toggled first so the graphViewType observer skips its
     * notifyItemChanged(0) reset, then clears paging and reloads the view selector items.
     */
    private fun resetToWeekly() {
        logbookViewModel.setGraphToggled(true)
        logbookViewModel.graphViewType.setValue(GraphViewType.WEEKLY)
        resetLogbook()
        logbookViewModel.loadViewSelectorItems()
    }

    private fun attachScrollListener() {
        // This listener drives paging and the sticky titles.
        binding?.logbookRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the start of a drag arms loadingMore, so flings and programmatic scrolls do
                // not arm it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    setLoadingMore(true)
                    // canScrollVertically(1) is false at the bottom. The progress bar is shown
                    // there only when hasDataLoaded is exactly false, so a null value shows
                    // nothing.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (logbookViewModel.hasDataLoaded.value == false) {
                            binding?.logbookProgressBar?.setVisible()
                            logbookViewModel.setShowAfterDays(false)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                val firstVisibleItemPosition = layoutManager?.childCount
                val totalItemCount = layoutManager?.itemCount
                val lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (firstVisibleItemPosition != null) {
                    // Seeing the last item marks the logbook visited. With 20 items, the last
                    // visible position 19 triggers it.
                    totalItemCount?.let { if (lastVisibleItemPosition == it - 1) {
                        dashboardViewModel.markLogbookVisited()
                    } }
                    // Runs only after a drag armed the flag, and position 0 is skipped.
                    if (isLoadingMore() && lastVisibleItemPosition != 0) {
                        if (totalItemCount != null) {
                            if (lastVisibleItemPosition == totalItemCount - 1) {
                                // end of the list reached while the progress bar is hidden

                                if (binding?.logbookProgressBar?.visibility == View.GONE) {
                                    // The flag is cleared before the progress bar shows, so later
                                    // onScrolled calls in the same gesture do nothing until the
                                    // next drag.
                                    setLoadingMore(false)
                                    if (logbookViewModel.hasDataLoaded.value == false) {
                                        binding?.logbookProgressBar?.setVisible()
                                        logbookViewModel.setShowAfterDays(false)
                                    }
                                }
                            }
                        }
                    }
                }
                // layoutManager is smart-cast to LinearLayoutManager here, because of the cast in
                // the line that finds the last visible position.
                updateStickyTitles(layoutManager.findFirstVisibleItemPosition())
            }
        })
    }

    private fun setupRecyclerView() {
        val context: Context = requireActivity()
        // Integer halving of the width getScreenWidth returns: 1080 gives 540, and 1081 also gives
        // 540.
        val barChartImageWidth = (getScreenWidth(context,requireContext()) / 2)
        logbookAdapter = ProgressAdapter(barChartImageWidth,barChartConfigManager,featureFlagManager)
        // The decoration finds header items with the view-type-2 predicate.
        binding?.logbookRecyclerView?.addItemDecoration(HeaderItemDecoration(createIsHeaderPredicate()))
        binding?.logbookRecyclerView?.adapter = logbookAdapter
        // Passes the view model's graphMap of DateFormatConfig entries to the adapter.
        logbookAdapter.setDateFormats(logbookViewModel.graphMap)
        logbookAdapter.setSymptomCardClickHandler {
            val index=it-2 // adapter positions are offset by 2 from logbookRowDataList
            // The index is stored before the lookup, so it is set even when the lookup below
            // fails.
            logbookViewModel.setSelectedIndex(index)
            try {
                // Adapter position 5 reads row 3. A row that is missing or is not a DosageItem
                // throws, the error is logged, and nothing opens.
                val symptomRecord = (logbookAdapter.logbookRowDataList[index] as DosageItem).symptomRecords.firstOrNull()
                // Only an explicit true counts as baseline. A null symptom record falls through to
                // openSymptomLog.
                if (symptomRecord?.isBaseLine == true){
                    logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_BASELINE_SYMPTOM_CARD_CHEVRON)
                    val graphConfig = logbookViewModel.createGraphConfig()
                    // The dialog opens only when the view model can build a graph config, and it
                    // uses request code 201.
                    if (graphConfig != null) showEventDialog(graphConfig, requestCode = 201)
                }else{
                    logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_SYMPTOM_CARD_CHEVRON)
                    (requireActivity() as DashboardActivity).openSymptomLog(symptomRecord, false)
                }
            } catch (ex: IndexOutOfBoundsException) {
                // Logged at debug level, and the tap is otherwise ignored.
                Logger2.instance.d(ex)
            } catch (ex: ClassCastException) {
                Logger2.instance.d(ex)
            }
        }
        logbookAdapter.setLeftArrowClickHandler {
            logbookViewModel.graphViewType.value?.let { graphType ->
                if (graphType == GraphViewType.WEEKLY) {
                    logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_PRIOR_WEEK)
                } else {
                    logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_PRIOR_MONTH)
                }
            }
            // Left steps back one period and right steps forward. The count change reloads the
            // graph through the graphClickCount observer.
            logbookViewModel.incrementClickCount()
        }

        logbookAdapter.setDateTextClickHandler {
            logbookViewModel.graphViewType.value?.let { graphType ->
                if (graphType == GraphViewType.WEEKLY) {
                    logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_WEEKLY_VIEW)
                } else {
                    logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_MONTHLY_VIEW)
                }
            }
            // Opens the view selector. The dismiss listener hands the picked item to the view
            // model, tagged with the VIEW sheet type.
            showBottomSheet(
                logbookViewModel.configTitle,
                logbookViewModel.viewSelectorItems,
                BottomSheetType.VIEW.value
            )
        }

        logbookAdapter.setRightArrowClickHandler {
            logbookViewModel.graphViewType.value?.let { graphType ->
                if (graphType == GraphViewType.WEEKLY) {
                    logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_NEXT_WEEK)
                } else {
                    logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_NEXT_MONTH)
                }
            }
            logbookViewModel.decrementClickCount()
        }

        logbookAdapter.setButtonAlertMedicationClickHandler {
            logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_REVIEW_BUTTON)
            Logger2.instance.log("LOG_BOOK_REVIEW===>TAP_REVIEW_CARD")
            // Reads the row at position minus 2. The dosage date may be null and is passed on as
            // is.
            val doseValue=(logbookAdapter.logbookRowDataList[it-2] as DosageItem).dosage
            val context: Context = requireActivity()
            val bundle = bundleOf("log_dose_date_time" to doseValue?.dosageDate)
            val navOptions = buildNavOptions(requireActivity())
            val navigator = ActivityNavigator(context)
            // Opened through ActivityNavigator rather than activityLauncher, so no result comes
            // back to this fragment.
            navigator.navigate(navigator.createDestination().setIntent(Intent(context, ConfirmDuplicateEntryActivity::class.java)), bundle, navOptions, null)
        }

        logbookAdapter.setCardMedicationClickHandler {
            logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_INJECTION_CARD_CHEVRON)
            try {
                // The whole DosageItem goes to openUpdateDose, which reads its dosage id.
                val dose = (logbookAdapter.logbookRowDataList[it-2]) as DosageItem
                openUpdateDose(dose)
            } catch (ex: IndexOutOfBoundsException) {
                Logger2.instance.d(ex)
            } catch (ex: ClassCastException) {
                Logger2.instance.d(ex)
            }
        }
        logbookAdapter.setReviewEntryClickHandler {
            logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_REVIEW_BANNER)
            val context: Context = requireActivity()
            // Uses the pop-up nav options and passes no extras.
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(context)
            navigator.navigate(navigator.createDestination().setIntent(Intent(context, ReviewEntryMedicationActivity::class.java)), null, navOptions, null)
        }

        logbookAdapter.setUpdatePositionHandler {position ->
            logbookViewModel.setScrollPosition(position)
        }
        logbookAdapter.setCardAccidentClickHandler {
            logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_ACCIDENT_CARD_CHEVRON)
            // The row's accident record is passed even when it is null.
            val index=it-2 // adapter positions are offset by 2 from logbookRowDataList
            logbookViewModel.setSelectedIndex(index)
            try {
                val dose = (logbookAdapter.logbookRowDataList[index] as DosageItem).accidentRecord
                (requireActivity() as DashboardActivity).openAccidentLog(dose, false)
            } catch (ex: IndexOutOfBoundsException) {
                Logger2.instance.d(ex)
            } catch (ex: ClassCastException) {
                Logger2.instance.d(ex)
            }
        }
        logbookAdapter.setCardFlareClickHandler {
            val index=it-2 // adapter positions are offset by 2 from logbookRowDataList
            logbookViewModel.setSelectedIndex(index)
            try {
                // Reads back the index just stored in the view model. A row without a flare record
                // does nothing.
                val flareRecord = (logbookAdapter.logbookRowDataList[logbookViewModel.selectedIndex] as DosageItem).flareRecord
                flareRecord?.let {
                    // A null or empty end date opens the ongoing-edit flow without an id.
                    // Otherwise the edit flow opens with the flare's id.
                    if (flareRecord.endDateString.isNullOrEmpty()) {
                        logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_FLARE_ONGOING_CARD_CHEVRON)
                        val activity = (requireActivity() as DashboardActivity)
                        activity.openFlareLog(FlowType.ONGOING_EDIT_FLOW)
                    }else{
                        logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_FLARE_LOGGED_CARD_CHEVRON)
                        (requireActivity() as DashboardActivity).openFlareLog(FlowType.EDIT_FLOW,flareRecord.id)
                    }
                }
            } catch (ex: IndexOutOfBoundsException) {
                Logger2.instance.d(ex)
            } catch (ex: ClassCastException) {
                Logger2.instance.d(ex)
            }
        }
        logbookAdapter.setCardTopicalClickHandler {
            // The index is stored before the event is logged and before the lookup.
            logbookViewModel.setSelectedIndex(it-2)
            logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_TOPICAL_CARD_CHEVRON)
            try {
                val dosageTopical = (logbookAdapter.logbookRowDataList[logbookViewModel.selectedIndex] as DosageItem).topicalDosage
                // Only a row with a topical dosage opens the topical log, using that dosage's id.
                dosageTopical?.let {
                    (requireActivity() as DashboardActivity).openTopicalLog(dosageTopical.id, FlowType.EDIT_FLOW)
                }
            } catch (ex: IndexOutOfBoundsException) {
                Logger2.instance.d(ex)
            } catch (ex: ClassCastException) {
                Logger2.instance.d(ex)
            }
        }
        logbookAdapter.setCardInfusionClickHandler {
            logScreenEvent(ScreenType.LOGBOOK, EventType.TAP_INFUSION_CARD_CHEVRON)
            try {
                // The whole DosageItem goes to openUpdateInfusion, whose result comes back through
                // activityLauncher.
                val infusion = (logbookAdapter.logbookRowDataList[it-2]) as DosageItem
                openUpdateInfusion(infusion)
            } catch (ex: IndexOutOfBoundsException) {
                Logger2.instance.d(ex)
            } catch (ex: ClassCastException) {
                Logger2.instance.d(ex)
            }
        }
    }

    /**
     * Smoothly scrolls the list to [position] with the given [snapMode], then after 100 ms
     * scrolls it vertically by the margin_minus_60 dimension.
     *
     * Does nothing if there is no layout manager or [position] is out of range.
     */
    private fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = -1) {
        val layoutManager = layoutManager ?: return
        // With 10 items, positions 0 to 9 scroll, while 10 or -1 return at once.
        if (position < 0 || position >= layoutManager.itemCount) return
        val smoothScroller = SnapSmoothScroller(snapMode,this@smoothSnapToPosition.context).apply {
            targetPosition = position
        }
        layoutManager.startSmoothScroll(smoothScroller)
        // The extra offset runs 100 ms after the scroll starts, on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            this@smoothSnapToPosition.scrollBy(
                0,
                this@smoothSnapToPosition.context.resources.getDimensionPixelSize(R.dimen.margin_minus_60)
            )
        }, 100)
    }

    /**
     * Always reports back presses as consumed.
     */
    override fun isBackConsumed(): Boolean {
        return true
    }

    /**
     * The layout inflated for this fragment.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_logbook
    }

    /**
     * Written by the scroll listener and by the date-change receiver.
     */
    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }

    fun isLoadingMore(): Boolean {
        return loadingMore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than in onViewCreated means date changes are received for the
        // fragment's whole life, including while its view is destroyed.
        activity?.registerReceiver(timeChangeReceiver, DateChangeReceiver.intentFilter())
    }

    override fun onDestroy() {
        // Unregistered from the same activity before super.onDestroy, matching the registration in
        // onCreate.
        activity?.unregisterReceiver(timeChangeReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The helper exists only if onViewCreated reached its last line.
        if (::tooltipHelper.isInitialized) {
            tooltipHelper.prepareClose()
        }
        // Detaching the adapter lets the destroyed view release it, and the handler resets below
        // drop lambdas that capture this fragment.
        binding?.logbookRecyclerView?.adapter = null
        if (::logbookAdapter.isInitialized) {
            logbookAdapter.setLeftArrowClickHandler(null)
            logbookAdapter.setRightArrowClickHandler(null)
            logbookAdapter.setSymptomCardClickHandler(null)
            logbookAdapter.setButtonAlertMedicationClickHandler(null)
            logbookAdapter.setCardMedicationClickHandler(null)
            logbookAdapter.setReviewEntryClickHandler(null)
            logbookAdapter.setCardInfusionClickHandler(null)
            logbookAdapter.setCardAccidentClickHandler(null)
            logbookAdapter.setCardFlareClickHandler(null)
            logbookAdapter.setUpdatePositionHandler(null)
        }
        // Removes the observer that observeForever added. Each onViewCreated adds it again, so
        // removal here keeps one observer per view.
        logbookViewModel.dataSources.removeObserver(logbookViewModel.observer)
        // Undoes the setHcpReportVisible(true) call made in onViewCreated.
        dashboardViewModel.setHcpReportVisible(false)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(logbookViewModel)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        dashboardViewModel.setHcpReportVisible(true)
        // Observers are registered before any load is requested, so the first emissions are not
        // missed.
        observeViewModel()
        logbookViewModel.loadConditionBasedObservations()
        logbookViewModel.requestInjectionCount()
        // The adapter exists before initDataSources starts data flowing through the observers.
        setupRecyclerView()
        logbookViewModel.initDataSources()
        binding?.executePendingBindings()
        // The report button is null when the host is not a DashboardActivity.
        tooltipHelper = LogbookTooltipHelper(this, logbookViewModel,  baseUtilityProvider, (activity as? DashboardActivity)?.hcpReportButton)
    }

    companion object
}

/*
 * The names this screen uses for the dashboard view model's members.
 */
/** The logbook tab was selected again: the list goes back to its top. */
private val DashboardVM.signalB get() = getVoidSignal()
/**
 * Local names for DashboardVM getters. Each one reads the getter on every access.
 */
private val DashboardVM.screenTimeLiveData get() = getSymptomRecordLiveData()
private val DashboardVM.lastLogbookTime get() = getLastLogbookTime()
private val DashboardVM.lastScreenTime get() = getLastScreenTime()
private val DashboardVM.lastVisitTimestampLiveData get() = getLastVisitTimestampLiveData()

/**
 * Passing null clears the pending scroll time, as the timestamp observers do after snapping.
 */
private fun DashboardVM.setSelectedDate(date: Instant?) = setLogbookScrollTime(date)

/**
 * Sets the adapter's dateFormats to the map passed in.
 */
private fun ProgressAdapter.setDateFormats(formats: HashMap<String, DateFormatConfig>) {
    dateFormats = formats
}

