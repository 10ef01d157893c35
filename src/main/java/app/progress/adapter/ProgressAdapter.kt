/*
 * Drives a RecyclerView that always shows two header rows, a symptom selector at position 0 and a
 * bar chart at position 1, followed by one row per DosageItem in logbookRowDataList.
 * getItemViewType maps an adapter position to a layout type, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder feeds the row's data and a stored click
 * callback to the holder. The hosting screen is expected to register its callbacks and chart
 * settings through the setters, then push data through updateSymptomsList, updateChartData and
 * replaceLogbookRows. Each of these refreshes only the rows it affects.
 */
package app.progress.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FadingEdgeBinding
import app.databinding2.AbstractLogbookDosageBinding
import app.databinding2.BarChartBaseBinding
import app.databinding2.BodyTextBindingBase
import app.databinding2.CardBindingBase
import app.databinding2.CardListItemBindingBase
import app.databinding2.CircularCardBinding
import app.databinding2.FlareCardBaseBinding
import app.databinding2.FlareCardBaseBinding2
import app.databinding2.FlareCardBinding
import app.databinding2.ItemCardBaseBinding
import app.databinding2.LogbookBindingBase
import app.databinding2.MedicationCardBase
import app.databinding2.MedicationCardBindingBase
import app.databinding2.SingleTextBinding
import app.databinding2.TipCardBaseBinding
import app.events2.SymptomLevelData
import app.support.ThemeColors
import com.priveren.lillytogether.R
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.nonsamd.utils.GraphViewType
import com.priveren.vc.ui.dashboard.progress.viewholder.AltTwoClickCardViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.ClickableCardViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.DateCardViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.PlainCardViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.ProgressCardAltViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.ProgressCardInvertedViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.ProgressCardPrimaryViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.ProgressCardSecondaryViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.ProgressCardTapViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.ProgressGraphViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.ProgressSummaryViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.SimpleCardViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.SingleClickCardViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.SymptomProgressViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.TwoClickCardViewHolder
import logbook.model.DosageItem
import symptoms.SymptomsViewHolder
import dateformat.DateFormatConfig
import symptoms.ItemState
import barchart.BarChartData

/**
 * padding is handed only to the symptoms holder, and the two managers only to the graph holder
 * when it is created.
 */
class ProgressAdapter(
    private val padding: Int,
    private val barChartConfigManager: ThemeColors,
    private val featureFlagManager: FeatureAvailabilityChecker
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned each time a graph holder is created, so it refers to the most recently inflated
     * chart layout.
     */
    lateinit var layoutSymptomRvBinding: BarChartBaseBinding
    /**
     * Left uninitialized until updateChartData runs, and onBindViewHolder skips binding the graph
     * while it is unset.
     */
    lateinit var barChartList: List<BarChartData>
    /**
     * Never assigned in this class, so a caller must set it before the graph row is first bound
     * after updateChartData, or the read in onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateFormats: HashMap<String, DateFormatConfig>
    private var updatePositionHandler: ((position: Int) -> Unit)? = null
    /**
     * Cached reference to the single symptoms-row holder, kept so updateSymptomPosition can scroll
     * it without a rebind.
     */
    private var symptomsViewHolder: SymptomsViewHolder? = null
    /**
     * Selected symptom index that is passed to the symptoms holder on every bind of row 0; it is
     * distinct from RecyclerView adapter positions.
     */
    private var position: Int = 0
    lateinit var daysLabelArray: ArrayList<String>
    /**
     * The arrow and date-text handlers are handed to ProgressGraphViewHolder only when it is
     * constructed, so they must be set before the graph row is first created to take effect.
     */
    private var leftArrowClickHandler: (() -> Int?)? = null
    private var rightArrowClickHandler: (() -> Int?)? = null
    private var dateTextClickHandler: (() -> Unit)? = null
    private var symptomCardClickHandler: ((position: Int) -> Unit)? = null
    private var reviewEntryClickHandler: ((position: Int) -> Unit)? = null
    private var cardMedicationClickHandler: ((position: Int) -> Unit)? = null
    private var cardTopicalClickHandler: ((position: Int) -> Unit)? = null
    private var cardAccidentClickHandler: ((position: Int) -> Unit)? = null
    private var cardFlareClickHandler: ((position: Int) -> Unit)? = null
    private var cardInfusionClickHandler: ((position: Int) -> Unit)? = null
    private var buttonAlertMedicationClickHandler: ((position: Int) -> Unit)? = null
    /**
     * Passed unchanged to the graph holder on each bind.
     */
    private var dateCount: Int = 0

    /**
     * Updates the selection without notifying, so row 0 shows it only on its next rebind.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    fun setLeftArrowClickHandler(leftArrowClickHandler: (() -> Int?)?) {
        this.leftArrowClickHandler = leftArrowClickHandler
    }

    fun setRightArrowClickHandler(rightArrowClickHandler: (() -> Int?)?) {
        this.rightArrowClickHandler = rightArrowClickHandler
    }

    fun setDateTextClickHandler(dateTextClickHandler: () -> Unit) {
        this.dateTextClickHandler = dateTextClickHandler
    }

    fun setSymptomCardClickHandler(symptomCardClickHandler: ((position: Int) -> Unit)?) {
        this.symptomCardClickHandler = symptomCardClickHandler
    }

    fun setReviewEntryClickHandler(reviewEntryClickHandler: ((position: Int) -> Unit)?) {
        this.reviewEntryClickHandler = reviewEntryClickHandler
    }

    fun setCardMedicationClickHandler(cardMedicationClickHandler: ((position: Int) -> Unit)?) {
        this.cardMedicationClickHandler = cardMedicationClickHandler
    }

    fun setCardTopicalClickHandler(cardTopicalClickHandler: ((position: Int) -> Unit)?) {
        this.cardTopicalClickHandler = cardTopicalClickHandler
    }

    fun setCardAccidentClickHandler(cardAccidentClickHandler: ((position: Int) -> Unit)?) {
        this.cardAccidentClickHandler = cardAccidentClickHandler
    }

    fun setCardFlareClickHandler(cardFlareClickHandler: ((position: Int) -> Unit)?) {
        this.cardFlareClickHandler = cardFlareClickHandler
    }

    fun setCardInfusionClickHandler(cardInfusionClickHandler: ((position: Int) -> Unit)?) {
        this.cardInfusionClickHandler = cardInfusionClickHandler
    }

    fun setButtonAlertMedicationClickHandler(buttonAlertMedicationClickHandler: ((position: Int) -> Unit)?) {
        this.buttonAlertMedicationClickHandler = buttonAlertMedicationClickHandler
    }

    fun setDateCount(dateCount: Int) {
        this.dateCount = dateCount
    }

    /**
     * The symptoms holder reads this field through a lambda each time it fires, so replacing it
     * later still takes effect, unlike the graph handlers.
     */
    fun setUpdatePositionHandler(updatePositionHandler: ((position: Int) -> Unit)?) {
        this.updatePositionHandler = updatePositionHandler
    }

    private var flareReached = false
    /**
     * Refreshes the graph only when the flag becomes true. Setting it back to false changes
     * nothing on screen until row 1 is rebound for another reason.
     */
    fun setFlareReached(isReached: Boolean) {
        this.flareReached = isReached
        if (isReached)
            notifyItemChanged(1)
    }

    private var loading: Boolean = false
    /**
     * Unlike the reached flags, this refreshes the graph row for both true and false.
     */
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        notifyItemChanged(1)
    }

    private var accidentReached = false
    fun setAccidentReached(isReached: Boolean) {
        this.accidentReached = isReached
        if (isReached)
            notifyItemChanged(1)
    }

    /**
     * Nullable count passed to the graph holder both at construction and at every bind. It is
     * replaced on each updateChartData call.
     */
    private var observationNumberOfYAxisLines: Int? = 0
    /**
     * A single list instance that is given to the graph holder at creation and is later cleared
     * and refilled in place by updateChartData, never reassigned.
     */
    private val symptomLevelNames = ArrayList<String>()
    private var symptomsList: List<ItemState> = emptyList()
    /**
     * Rebinds only row 0, leaving the chart and logbook rows untouched.
     */
    fun updateSymptomsList(symptomsList: List<ItemState>) {
        this.symptomsList = symptomsList
        notifyItemChanged(0)
    }

    val logbookRowDataList = ArrayList<DosageItem>()
    /**
     * A non-empty input replaces the current rows. An empty input skips the clear, so the existing
     * rows stay and nothing is appended. Example: with 3 rows held, passing 2 items leaves 2,
     * while passing none leaves 3.
     */
    fun replaceLogbookRows(logbookRowDataList: List<DosageItem>) {
        if (logbookRowDataList.isNotEmpty()) {
            this.logbookRowDataList.clear()
            notifyDataSetChanged()
        }
        this.logbookRowDataList.addAll(logbookRowDataList)
        notifyDataSetChanged()
    }

    fun updateSymptomPosition(position: Int) {
        symptomsViewHolder?.scrollToPosition(position)
    }

    // Row 0 is the symptoms list and row 1 the graph; logbook rows start at position 2.
    override fun getItemViewType(position: Int): Int {
        // Any position past the logbook rows falls back to type 0. Within getItemCount this cannot
        // trigger, because position - 2 is always less than the list size.
        if (logbookRowDataList.size <= position - 2) {
            return 0
        }
        // Headers use their own position as their type. For example, position 5 reads
        // logbookRowDataList[3].viewType.
        return when (position) {
            0 -> {
                position
            }
            1 -> {
                position
            }
            else -> logbookRowDataList[position - 2].viewType
        }
    }

    private var selectedViewTypeText: String = ""
    private var graphViewType: GraphViewType = GraphViewType.WEEKLY
    /**
     * Stores the label and period used by the next graph bind, but never notifies row 1 itself.
     */
    fun updateGraphView(
        selectedViewTypeText: String,
        viewType: GraphViewType,
        shouldNotifyAdapter: Boolean
    ) {
        this.selectedViewTypeText = selectedViewTypeText
        this.graphViewType = viewType
        // Resetting the symptom selection to the first entry refreshes row 0 only when the
        // selection actually moves and the caller requests it.
        if (this.position != 0 && shouldNotifyAdapter) {
            this.position = 0
            notifyItemChanged(0)
        }
    }

    /**
     * Replaces the chart series and day labels by reference and rebuilds the level-name list from
     * each SymptomLevelData id in order. A null symptomLevels leaves the list empty. Only row 1 is
     * then refreshed.
     */
    fun updateChartData(
        list: List<BarChartData>, daysList: ArrayList<String>,
        symptomLevels: List<SymptomLevelData>?, observationNumberOfYAxisLines: Int?
    ) {
        barChartList = list
        daysLabelArray = daysList
        // Cleared before refilling so that names from an earlier call do not accumulate.
        this.symptomLevelNames.clear()
        symptomLevels?.let { it1 ->
            for (item in it1) {
                this.symptomLevelNames.add(item.id)

            }
        }
        this.observationNumberOfYAxisLines = observationNumberOfYAxisLines

        notifyItemChanged(1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's type as returned by getItemViewType. Logbook types index
        // logbookRowDataList at position - 2 to skip the two header rows. Types 6 and above 15
        // reach the final branch and bind as a year row.
        when (holder.itemViewType) {
            // Binds the stored selection index, not the adapter position.
            0 -> {
                (holder as SymptomsViewHolder).bind(
                    symptomsList,
                    this.position
                )
            }

            1 -> {
                // While chart data is absent the graph holder keeps whatever it last showed.
                // daysLabelArray is always set alongside barChartList, so it is safe to read here.
                if(this::barChartList.isInitialized)
                    (holder as ProgressGraphViewHolder).bind(
                        barChartList,
                        dateCount,
                        daysLabelArray,
                        flareReached,
                        accidentReached,
                        loading,
                        selectedViewTypeText,
                        graphViewType,
                        dateFormats,
                        observationNumberOfYAxisLines
                    )
            }

            // Types 2, 5, 7 and the fallback branch bind data with no click callback.
            2 -> {
                (holder as ProgressSummaryViewHolder).bindData(logbookRowDataList[position - 2])

            }

            3 -> {
                (holder as SymptomProgressViewHolder).bind(
                    logbookRowDataList[position - 2],
                    symptomCardClickHandler
                )
            }

            // Types 3 and 4 share the symptom-card callback.
            4 -> {
                (holder as SingleClickCardViewHolder).bind(
                    logbookRowDataList[position - 2],
                    symptomCardClickHandler
                )
            }

            5 -> {
                (holder as SimpleCardViewHolder).bind(logbookRowDataList[position - 2])

            }

            7 -> {
                (holder as PlainCardViewHolder).bind(logbookRowDataList[position - 2])
            }

            8 -> {
                (holder as ProgressCardInvertedViewHolder).bind(
                    logbookRowDataList[position - 2],
                    cardMedicationClickHandler
                )
            }

            9 -> {
                (holder as ClickableCardViewHolder).bind(
                    logbookRowDataList[position - 2],
                    buttonAlertMedicationClickHandler
                )
            }

            10 -> {
                (holder as TwoClickCardViewHolder).bind(
                    logbookRowDataList[position - 2],
                    reviewEntryClickHandler
                )
            }

            11 -> {
                (holder as ProgressCardTapViewHolder).bind(
                    logbookRowDataList[position - 2],
                    cardAccidentClickHandler
                )
            }

            12 -> {
                (holder as ProgressCardPrimaryViewHolder).bind(
                    logbookRowDataList[position - 2],
                    cardInfusionClickHandler
                )
            }

            // Types 13 and 14 both report clicks through the flare callback.
            13 -> {
                (holder as ProgressCardAltViewHolder).bind(
                    logbookRowDataList[position - 2],
                    cardFlareClickHandler
                )
            }

            14 -> {
                (holder as ProgressCardSecondaryViewHolder).bind(
                    logbookRowDataList[position - 2],
                    cardFlareClickHandler
                )
            }

            15 -> {
                (holder as AltTwoClickCardViewHolder).bind(
                    logbookRowDataList[position - 2],
                    cardTopicalClickHandler
                )
            }

            else -> {
                (holder as DateCardViewHolder).bind(logbookRowDataList[position - 2])
            }
        }
    }

    /**
     * Each branch inflates a layout and casts its binding to the generated class the holder
     * expects. If the layout's binding class differs, the cast throws ClassCastException at
     * creation time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_symptoms, parent,
                    false
                )
                // The lambda resolves updatePositionHandler when it is invoked rather than when it
                // is created, so a handler registered later is still used.
                symptomsViewHolder = SymptomsViewHolder(
                    view as FadingEdgeBinding, padding, { position -> updatePositionHandler?.invoke(position) }
                )
                // Returns the holder that was just cached, so the !! cannot fail here.
                symptomsViewHolder!!
            }

            1 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_graph, parent,
                    false
                )
                // Kept in a field as well as passed to the holder, and overwritten each time the
                // graph row is recreated.
                layoutSymptomRvBinding = view as BarChartBaseBinding

                // The handlers and the Y-axis line count are read now, so values set afterwards
                // reach this holder only through later binds.
                ProgressGraphViewHolder(
                    layoutSymptomRvBinding,
                    leftArrowClickHandler,
                    dateTextClickHandler,
                    rightArrowClickHandler,
                    barChartConfigManager,
                    symptomLevelNames,
                    featureFlagManager,
                    observationNumberOfYAxisLines
                )
            }

            2 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_header, parent,
                    false
                )
                ProgressSummaryViewHolder(view as LogbookBindingBase)
            }

            3 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item, parent,
                    false
                )
                SymptomProgressViewHolder(view as CardBindingBase)
            }

            4 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item_no_symptoms, parent,
                    false
                )
                SingleClickCardViewHolder(view as MedicationCardBase)
            }

            5 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_tip, parent,
                    false
                )
                SimpleCardViewHolder(view as TipCardBaseBinding)
            }

            7 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_records_complete, parent,
                    false
                )
                PlainCardViewHolder(view as SingleTextBinding)
            }

            8 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item_medication_card, parent,
                    false
                )
                ProgressCardInvertedViewHolder(view as AbstractLogbookDosageBinding)
            }

            9 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item_medication_alert, parent,
                    false
                )
                ClickableCardViewHolder(view as MedicationCardBindingBase)
            }

            10 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item_review_entry, parent,
                    false
                )
                TwoClickCardViewHolder(view as FlareCardBaseBinding)
            }

            11 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item_accident_card, parent,
                    false
                )
                ProgressCardTapViewHolder(view as CardListItemBindingBase)
            }

            12 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item_infusion_card, parent,
                    false
                )
                ProgressCardPrimaryViewHolder(view as ItemCardBaseBinding)
            }

            13 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item_flare_card, parent,
                    false
                )
                ProgressCardAltViewHolder(view as FlareCardBaseBinding2)
            }

            14 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item_ongoing_flare_card, parent,
                    false
                )
                ProgressCardSecondaryViewHolder(view as FlareCardBinding)
            }

            15 -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_item_topical_card, parent,
                    false
                )
                AltTwoClickCardViewHolder(view as CircularCardBinding)
            }
            else -> {
                // Any view type not handled above, including 6, is inflated as a year row.
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.logbook_year_row, parent,
                    false
                )
                DateCardViewHolder(view as BodyTextBindingBase)
            }
        }
    }

    /**
     * The two header rows are always counted, so an empty logbook still yields 2 items.
     */
    override fun getItemCount(): Int {
        return logbookRowDataList.size+2
    }

}
