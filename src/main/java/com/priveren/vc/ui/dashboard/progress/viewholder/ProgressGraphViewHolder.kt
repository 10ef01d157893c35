/*
 * Renders one bar-chart row of a progress dashboard with weekly or monthly date navigation. bind
 * stops early for a weekly chart with more than seven event entries. Otherwise it labels the
 * period, sets chevron states and listeners, builds the chart through BarChartManager, and finally
 * writes accessibility text that reads the title set earlier, so this order must stay. Arrow taps
 * call handlers that return a new date count, and a non-null count relabels the title in place
 * without a rebind. Anchor views are moved using offsets the chart manager reports back.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import barchart.BarChartData
import app.support.ThemeColors
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.setVisible
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.nonsamd.utils.BarChartManager
import com.priveren.vc.nonsamd.utils.GraphViewType
import app.common.AppConstants as BuildConfig
import app.databinding2.BarChartBaseBinding
import dateformat.DateFormatConfig
import app.reporting.DateRangeLabels
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.HashMap
import java.util.Locale

/**
 * Arrow handlers return the new date count, or null to leave the title alone. setUpBarChart
 * receives bind's observationNumberOfYAxisLines parameter, which shadows the constructor value of
 * the same name.
 */
class ProgressGraphViewHolder(
    val binding: BarChartBaseBinding,
    private val leftArrowClickHandler: (() -> Int?)?,
    private val dateTextClickHandler: (() -> Unit)?,
    private val rightArrowClickHandler: (() -> Int?)?,
    private val barChartConfigManager: ThemeColors,
    private val symptomLevelsList: ArrayList<String>,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val observationNumberOfYAxisLines: Int?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        barChartList: List<BarChartData>,
        dateCount: Int,
        daysLabelArray: List<String>,
        isFirstRecordLogDateReached: Boolean,
        isLatestRecordLogDateReached: Boolean,
        isLoading: Boolean,
        selectedViewTypeText: String,
        selectedGraphViewType: GraphViewType,
        dateFormatMap: HashMap<String, DateFormatConfig>,
        observationNumberOfYAxisLines: Int?
    ) {
        // first() throws NoSuchElementException on an empty list. A null events list makes
        // daysCount null and skips the weekly guard.
        val daysCount = barChartList.first().events?.size

        // The weekly graph is not bound while it holds more than seven days of data
        if (selectedGraphViewType == GraphViewType.WEEKLY && daysCount != null && daysCount > 7)
            // Returning here leaves every label, chevron and listener from the previous bind in
            // place. For example, a weekly chart with 8 events keeps whatever was bound before.
            return

        bindDateNavigation(
            dateCount,
            isFirstRecordLogDateReached,
            isLatestRecordLogDateReached,
            isLoading,
            selectedGraphViewType,
            dateFormatMap
        )

        setUpBarChart(
            barChartList,
            daysLabelArray,
            selectedViewTypeText,
            dateCount,
            selectedGraphViewType,
            observationNumberOfYAxisLines
        )

        // This must follow bindDateNavigation, because the date card description embeds titleText,
        // which that call sets.
        setAccessibilityDescriptions(selectedGraphViewType)
    }

    private fun setUpBarChart(
        barChartList: List<BarChartData>,
        daysLabelArray: List<String>,
        selectedViewTypeText: String,
        dateCount: Int,
        selectedGraphViewType: GraphViewType,
        observationNumberOfYAxisLines: Int?
    ) {
        // The trailing lambda receives an offset from the manager, and only positive offsets move
        // baselineAnchor. Its top margin becomes that offset and its left margin half the chart
        // width. If the layout params are not FrameLayout.LayoutParams, the safe cast gives null
        // and the move is skipped.
        val barChartManager = BarChartManager(
            context = binding.barChart.context,
            combinedChart = binding.barChart,
            yLabels = symptomLevelsList,
            barChartList,
            unit = "SSFF",
            observationNumberOfYAxisLines,
            barChartConfigManager = barChartConfigManager,
            featureFlagManager
        ) {
            if (it > 0) {
                val frameLayoutParams = binding.baselineAnchor.layoutParams as? FrameLayout.LayoutParams
                frameLayoutParams?.topMargin = it
                frameLayoutParams?.leftMargin = binding.barChart.width / 2
                if (frameLayoutParams != null) {
                    binding.baselineAnchor.layoutParams = frameLayoutParams
                }
            }
        }
        barChartManager.configureWeeklyMonthlyGraphView(
            selectedGraphViewType,
            binding.barChart,
            barChartList.filter { !it.isBaseLine }.getOrNull(0),
            labels = if (selectedGraphViewType == GraphViewType.WEEKLY) {
                // values() returns a fresh array, so sorting it leaves the enum itself untouched.
                // Keying on value % 7 keeps MONDAY..SATURDAY at 1..6 and turns SUNDAY's 7 into 0,
                // giving SUN, MON … SAT.
                val daysOfWeek = DayOfWeek.values()
                    .also { array ->
                        if (array.size > 1) {
                            // Sunday (value 7) maps to 0 so the week starts on Sunday
                            array.sortWith(compareBy<DayOfWeek> { it.value % 7 })
                        }
                    }
                // Short names come from BuildConfig.LOCALE and are uppercased
                // locale-independently, so English labels read SUN, MON and so on. Monthly views
                // use the caller's daysLabelArray instead.
                daysOfWeek.map { it.getDisplayName(TextStyle.SHORT, BuildConfig.LOCALE).uppercase() }
            } else {
                daysLabelArray
            },
            dateCount
        ) {
            if (it > 0) {
                // Unlike the baseline anchor, this cast is unchecked: dosingIndicatorAnchor must
                // have FrameLayout params, or it throws ClassCastException.
                val frameLayoutParams = binding.dosingIndicatorAnchor.layoutParams as FrameLayout.LayoutParams
                frameLayoutParams.topMargin = it
                frameLayoutParams.leftMargin = binding.barChart.width / 2
                binding.dosingIndicatorAnchor.layoutParams = frameLayoutParams
            }
        }
        binding.dosingText.text = selectedViewTypeText
        binding.barChart.setVisible()
    }

    /**
     * The arrow descriptions switch between week and month wording, and any type other than WEEKLY
     * gets the month strings.
     */
    private fun setAccessibilityDescriptions(selectedViewType: GraphViewType) {
        val context = binding.root.context
        binding.dateCard.contentDescription = context.getString(R.string.accessibility_weekly_monthly_toggle_button, selectedViewType, binding.titleText.text)
        if (selectedViewType == GraphViewType.WEEKLY) {
            binding.leftArrowButton.contentDescription = context.getString(R.string.accessibility_prior_week)
            binding.rightArrowButton.contentDescription = context.getString(R.string.accessibility_next_week)
        } else {
            binding.leftArrowButton.contentDescription = context.getString(R.string.accessibility_prior_month)
            binding.rightArrowButton.contentDescription = context.getString(R.string.accessibility_next_month)
        }
    }

    private fun bindDateNavigation(
        dateCount: Int,
        isFirstRecordLogDateReached: Boolean,
        isLatestRecordLogDateReached: Boolean,
        isLoading: Boolean,
        selectedGraphViewType: GraphViewType,
        dateFormatMap: HashMap<String, DateFormatConfig>
    ) {
        // Only the label goes into the title. isMonthlyOnly feeds the first left-chevron choice.
        val (date, isMonthlyOnly) = getDateLabelPair(dateCount, selectedGraphViewType, dateFormatMap)
        binding.titleText.text = date.uppercase(Locale.ROOT)
        if (isMonthlyOnly) {
            setChevronState(isLeftChevron = true, chevronState = false)
        } else {
            setChevronState(isLeftChevron = true, chevronState = true)
        }
        // The right chevron is off at the latest recorded period or while loading, and on
        // otherwise.
        if (isLatestRecordLogDateReached) {
            setChevronState(isLeftChevron = false, chevronState = false)
        } else {
            if (isLoading) {
                setChevronState(isLeftChevron = false, chevronState = false)
            } else {
                setChevronState(isLeftChevron = false, chevronState = true)
            }
        }
        // This block sets the left chevron last. Its final state is off at the first recorded
        // period or while loading and on otherwise, whatever was set from isMonthlyOnly above.
        if (isFirstRecordLogDateReached) {
            setChevronState(isLeftChevron = true, chevronState = false)
        } else {
            if (isLoading) {
                setChevronState(isLeftChevron = true, chevronState = false)
            } else {
                setChevronState(isLeftChevron = true, chevronState = true)
            }
        }

        // Set loading state in the summary banner
        binding.summaryBanner.setLoading(isLoading)

        // The listeners capture this bind's view type and format map, and each bind replaces them,
        // so taps use current values.
        binding.leftArrowButton.setOnClickListener {
            onLeftArrowClick(this, selectedGraphViewType, dateFormatMap, it)
        }
        binding.rightArrowButton.setOnClickListener {
            onRightArrowClick(this, selectedGraphViewType, dateFormatMap, it)
        }
        binding.dateCard.setOnClickListener {
            onDateTextClick(this, it)
        }
    }

    /**
     * This keeps the button's enabled state and the binding's matching active flag in step.
     */
    private fun setChevronState(isLeftChevron: Boolean, chevronState: Boolean) {
        if (isLeftChevron) {
            binding.leftArrowButton.isEnabled = chevronState
            binding.leftActive = chevronState
        } else {
            binding.rightActive = chevronState
            binding.rightArrowButton.isEnabled = chevronState
        }
    }

    /**
     * Uses week ranges for WEEKLY and month ranges for every other type, returning
     * DateRangeLabels' label and flag.
     */
    private fun getDateLabelPair(dateCount: Int, selectedViewType: GraphViewType, dateFormatMap: HashMap<String, DateFormatConfig>): Pair<String, Boolean> {
        return if (selectedViewType == GraphViewType.WEEKLY) {
            DateRangeLabels.weekRangeLabel(dateCount, dateFormatMap)
        } else {
            DateRangeLabels.monthRangeLabel(dateCount, dateFormatMap)
        }
    }

    /**
     * This changes only the title text; the chevrons stay as the last bind left them.
     */
    private fun setDateLabel(count: Int, selectedGraphViewType: GraphViewType, dateFormatMap: HashMap<String, DateFormatConfig>) {
        binding.titleText.text = getDateLabelPair(count, selectedGraphViewType, dateFormatMap).first.uppercase(Locale.ROOT)
    }

    /**
     * A count of 0 disables the right button. rightActive is then set true for any count before
     * the title is relabelled.
     */
    private fun updateDateLabel(count: Int, selectedGraphViewType: GraphViewType, dateFormatMap: HashMap<String, DateFormatConfig>) {
        if (count == 0) {
            setChevronState(isLeftChevron = false, chevronState = false)
        }
        binding.rightActive = true
        binding.titleText.text = getDateLabelPair(count, selectedGraphViewType, dateFormatMap).first.uppercase(Locale.ROOT)
    }

    private fun onLeftArrowClick(
        viewHolder: ProgressGraphViewHolder,
        selectedGraphViewType: GraphViewType,
        dateFormatMap: HashMap<String, DateFormatConfig>,
        view: View?
    ) {
        // With no handler or a null result, the title stays as it is; otherwise the returned count
        // picks the new label.
        viewHolder.leftArrowClickHandler?.invoke()?.let {
            setDateLabel(it, selectedGraphViewType, dateFormatMap)
        }
    }

    private fun onRightArrowClick(
        viewHolder: ProgressGraphViewHolder,
        selectedGraphViewType: GraphViewType,
        dateFormatMap: HashMap<String, DateFormatConfig>,
        view: View?
    ) {
        viewHolder.rightArrowClickHandler?.invoke()?.let {
            updateDateLabel(it, selectedGraphViewType, dateFormatMap)
        }
    }

    private fun onDateTextClick(viewHolder: ProgressGraphViewHolder, view: View?) {
        viewHolder.dateTextClickHandler?.invoke()
    }
}
