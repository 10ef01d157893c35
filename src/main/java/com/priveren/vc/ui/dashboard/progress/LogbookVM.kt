/*
 * Backs the logbook screen: it gathers symptom, dosage, infusion, flare and accident records from
 * repositories and turns them into card rows, bar-graph rows and paging flags that the screen
 * observes. initDataSources hooks repository LiveData into logbookRecords, while
 * getAllLogbookRecords and getOlderRecordsFromServer give the logbook repository a handler built
 * on this view model, and handleResultState turns each LogbookResult into card rows, graph records
 * and loader state. clickCount, graphViewType and selectedObservationId together choose the period
 * and observation that every graph rebuild reads. The lateinit repositories must be assigned
 * before any loading call, and the tooltip checks combine stored preferences with logged dates to
 * decide when each hint appears.
 */
package com.priveren.vc.ui.dashboard.progress

import accident.repository.AccidentRepository
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import dateformat.DateFormatConfig
import app.events2.SymptomLevelData
import app.events2.EventDialog
import app.itemselection.BottomSheetItemAdapter
import app.itemselection.ItemSelectionBottomSheet
import app.picker.BottomSheetItem
import barchart.BarChartData
import chartinfo.LegendItem
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.DateComparatorType
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.enums.TooltipType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.FeatureAvailabilityChecker as FeatureFlagManager
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.entity.ConditionFeature
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.ui.accident.AccidentConfigurator
import com.priveren.vc.nonsamd.ui.flare.FlareConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineConfigurator
import com.priveren.vc.nonsamd.utils.GraphViewType
import com.priveren.vc.repository.progress.LogbookRepository
import com.priveren.vc.ui.dashboard.progress.helper.ProgressSorters as LogbookCardDataHelper
import com.priveren.vc.ui.dashboard.progress.helper.LogbookGraphHelper
import app.lc3sync.Lc3SyncRepository as FeatureRepository
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logbook.LogbookRecords
import logbook.model.DosageItem as LogbookRowData
import logbook.LogbookModel
import symptoms.ItemState
import result.LogbookResult

/**
 * Every coroutine launched here runs on the dispatcher that init stores in the base class, so
 * LiveData written from those coroutines is written with postValue.
 */
class LogbookVM(
    internal val configurator: LogbookConfigurator,
    private val symptomConfigurator: MySymptomConfigurator,
    internal val symptomBaselineConfigurator: SymptomBaselineConfigurator,
    private val accidentConfigurator: AccidentConfigurator,
    internal val flareConfigurator: FlareConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    internal val featureFlagManager: FeatureFlagManager,
    private val imageAssetManager: ImageAssetManager,
    private val logbookCardDataHelper: LogbookCardDataHelper,
    internal val logbookCommonUtils: LogbookCommonUtils,
    internal val graphHelper: LogbookGraphHelper
) : BaseViewModel(), ItemSelectionBottomSheet.Listener, BottomSheetItemAdapter.ItemSelectionListener {

    // Lets the data source observers push one update into logbookRecords
    var isForceUpdate = false
    /**
     * Cleared whenever the user picks a different graph view, and set from outside through
     * setGraphToggled.
     */
    var isGraphToggled = false
    /**
     * Set by refreshLogbook or setRefreshPending. While it is true, the dosage source may push
     * updates without a force update, because hasMultipleActiveDosageOf checks it first.
     */
    var isRefreshRequested = false

    /**
     * The three repositories are lateinit, so they must be assigned before initDataSources, a
     * fetch or any tooltip check touches them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accidentRepository: AccidentRepository
    lateinit var featureRepository: FeatureRepository
    lateinit var logbookRepository: LogbookRepository
    lateinit var observer: Observer<LogbookRecords>
    /**
     * Filled by loadViewSelectorItems. Reading viewSelectorItems before that call throws because
     * the property is lateinit.
     */
    lateinit var viewSelectorBottomSheetItems: List<BottomSheetItem>

    /**
     * The lazy values read the baseline configuration only on the first getBaselineInfo call and
     * reuse the results after that.
     */
    private val baselineLimit by lazy { symptomBaselineConfigurator.getBaselineValidityLimit().toString() }
    private val baselineInterval by lazy { symptomBaselineConfigurator.getBaselineValidityInterval() }
    /**
     * Both delays are read once, at construction, and are used as day counts in the tooltip date
     * checks.
     */
    private val tooltipShowAfterDays = configurator.getToggleChartViewDelayDays()
    private val shareTooltipShowAfterDays = configurator.getShareTooltipDelayDays()
    val logbookRecords: MediatorLiveData<LogbookRecords> = MediatorLiveData()
    /**
     * The graph starts in the weekly view until onItemSelected switches it.
     */
    val graphViewType: SingleLiveEvent<GraphViewType> =
        SingleLiveEvent<GraphViewType>().apply {
            value = GraphViewType.WEEKLY
        }
    val dateChangedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val scrollPosition: SingleLiveEvent<Int> = SingleLiveEvent()
    val conditionObservations: MutableLiveData<List<ItemState>> = MutableLiveData()
    val logbookRows: MutableLiveData<List<LogbookRowData>> = MutableLiveData()
    val startDateWithinRange = MutableLiveData<Boolean>()
    val endDateValid = MutableLiveData<Boolean>()
    val backChevronFlag = MutableLiveData<Boolean>()
    val graphData: SingleLiveEvent<List<BarChartData>> = SingleLiveEvent()
    val dateFormatConfigs = configurator.getDateFormatConfigs()
    /**
     * Starts false. handleResultState sets it to true, and refreshLogbook resets it to false when
     * the date changes.
     */
    val hasDataLoaded: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply {
        value = false
    }
    val syncError: SingleLiveEvent<Unit> = SingleLiveEvent()
    val xAxisLabels = graphHelper.getLabels()
    val tooltipArrowDownIcon = imageAssetManager.get(configurator.getTooltipArrowDownIcon())
    val tooltipArrowUpIcon = imageAssetManager.get(configurator.getTooltipArrowUpIcon())
    val tooltipDelayTime = configurator.getTooltipDelayTime()
    val toggleChartViewTooltipIcon = imageAssetManager.get(configurator.getToggleChartViewTooltipIcon())
    val toggleChartViewTitle = configurator.getToggleChartViewTitle()
    val toggleChartViewDescription = configurator.getToggleChartViewDescription()
    val shareTooltipIcon = imageAssetManager.get(configurator.getShareTooltipIcon())
    val shareReportTitle = configurator.getShareReportTitle()
    val shareReportDescription = configurator.getShareReportDescription()
    val baselineTooltipIcon = imageAssetManager.get(configurator.getBaselineTooltipIcon())
    val baselineTitle = configurator.getBaselineTitle()
    val baselineDescription = configurator.getBaselineDescription()
    val dosingIconsTooltipIcon = imageAssetManager.get(configurator.getDosingIconsTooltipIcon())
    val dosingIconsTitle = configurator.getDosingIconsTitle()
    val dosingIconsDescription = configurator.getDosingIconsDescription()
    var selectedPosition = -1
    /**
     * Paging offset of the graph period. It is passed as a Long to graphHelper.weekRange and to
     * the range checks, and it changes only through incrementClickCount and decrementClickCount.
     */
    var clickCount: MutableLiveData<Int> = MutableLiveData(0)
        private set
    var selectedObservationId: String? = ""
    /**
     * Stays null until getIsMultipleInjections posts a pair.
     */
    var injectionCountPair: SingleLiveEvent<Pair<Int, Int>?> = SingleLiveEvent<Pair<Int, Int>?>().apply {
        value = null
    }
        private set
    /**
     * Read once when the view model is built, so a later change of the accident flag is not seen
     * by the members that use it. getConditionBasedObservations asks the flag manager again on
     * each call.
     */
    private val isAccidentEnabled = featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT)

    init {
        // Stores the injected dispatcher in the base class, so getCoroutineDispatcher hands it to
        // every viewModelScope.launch in this class.
        setCoroutineDispatcher(ioDispatcher)
    }

    /**
     * Returns false whenever accidents are disabled. Otherwise it is true once today, taken as a
     * UTC day, is on or after the first symptom log day plus tooltipShowAfterDays. For example, a
     * first log on day D at 09:30 with a delay of 7 gives D+7 at 00:00. Failing that, it is true
     * when an accident is recorded on the local date tooltipShowAfterDays ago.
     */
    private suspend fun hasAccidentOrDoseAfterDays(): Boolean {
        if (!isAccidentEnabled) return false

        val targetDate = getFirstSymptomLogDate()
            ?.let { DateUtils.parseDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
            ?.truncatedTo(ChronoUnit.DAYS)
            ?.let { DateUtils.plusDays(it, tooltipShowAfterDays) }

        // Start of today, compared as a UTC day
        val todayUtc = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant()
            .atZone(ZoneId.of("UTC")).truncatedTo(ChronoUnit.DAYS)

        // With no stored first-log date, only the accident lookup can make the check pass.
        var isWithinRange = if (targetDate != null) !todayUtc.isBefore(targetDate) else false
        if (!isWithinRange) {
            isWithinRange = accidentRepository.hasAccidentOnDate(
                DateUtils.formatLocalDate(
                    LocalDate.now().minusDays(tooltipShowAfterDays.toLong()),
                    "yyyy-MM-dd"
                )
            )
        }
        return isWithinRange
    }

    /**
     * Passes when any of three tests holds. First, today's UTC day is at least numDays after the
     * first symptom log day, or a symptom was logged on the local date numDays ago. Second, the
     * baseline date plus numDays, taken in the system zone, is on or before today. Third, when the
     * first two fail, the first dose day is on or before today minus numDays. A valid baseline
     * returns true before the symptom result is consulted.
     */
    internal suspend fun isDaysAfterFirstSymptomOrDoseLogged(numDays: Int): Boolean {
        val firstSymptomDate = getSymptomRepository().getFirstSymptomDate()
            ?.let { DateUtils.parseUtcDateTime(it) }

        val appSettings = appSettingsRepository.getAppSettings()

        // Chooses between the first-log date stored in app settings and the repository's first
        // symptom date, using the default comparator of DateUtils.selectDateByComparator.
        val baseDate = DateUtils.selectDateByComparator(
            appSettings?.firstSymptomLogDate?.let {
                DateUtils.parseDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            },
            firstSymptomDate
        )

        val targetDate = baseDate
            ?.truncatedTo(ChronoUnit.DAYS)
            ?.let { DateUtils.plusDays(it, numDays) }

        val todayUtc = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant()
            .atZone(ZoneId.of("UTC")).truncatedTo(ChronoUnit.DAYS)

        var isFirstLogWithinRange = if (targetDate != null) !todayUtc.isBefore(targetDate) else false
        if (!isFirstLogWithinRange) {
            isFirstLogWithinRange = getSymptomRepository().hasSymptomLoggedOn(
                DateUtils.formatLocalDate(
                    LocalDate.now().minusDays(numDays.toLong()),
                    "yyyy-MM-dd"
                )
            )
        }

        // Unlike the symptom check, the baseline check converts the date to the system zone before
        // truncating, so it uses local days.
        val baselineTargetDate = getSymptomBaselineDate()
            ?.let { DateUtils.parseDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
            ?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.truncatedTo(ChronoUnit.DAYS)
            ?.let { DateUtils.plusDays(it, numDays) }

        val today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
        val isBaselineValid = if (baselineTargetDate != null) !today.isBefore(baselineTargetDate) else false

        // The dose fallback runs only when both the symptom check and the baseline check have
        // failed. If it fails too, the method returns the false symptom result.
        if (!isFirstLogWithinRange && !isBaselineValid) {
            val firstDoseDate = getMedicationRepository().getFirstDoseTimestamp()
                ?.let { DateUtils.toZonedDateTime(it) }
                ?.truncatedTo(ChronoUnit.DAYS)

            val doseFiredDays = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
                .minusDays(numDays.toLong())

            // A dose day equal to the cutoff still counts. For example, with numDays 7, a first
            // dose exactly seven local days ago passes.
            if (firstDoseDate != null && !firstDoseDate.isAfter(doseFiredDays)) {
                return true
            }
        } else if (isBaselineValid) {
            return true
        }
        return isFirstLogWithinRange
    }

    /**
     * Looks at the range DateUtils.weekRange gives for offset 0, as epoch milliseconds, and
     * returns true if either infusions or dosages fall in it. A null list counts as empty.
     */
    internal suspend fun isDoseLoggedForCurrentWeek(): Boolean {
        val weekRange = DateUtils.weekRange(0L)
        val infusions = getMedicationRepository().getInfusionsInRange(
            weekRange.first.toInstant().toEpochMilli(),
            weekRange.second.toInstant().toEpochMilli()
        )
        val dosages = getMedicationRepository().getDosagesForDay(
            weekRange.first.toInstant().toEpochMilli(),
            weekRange.second.toInstant().toEpochMilli()
        )
        return !infusions.isNullOrEmpty() || !dosages.isNullOrEmpty()
    }

    /**
     * Returns false whenever the flare feature is off. Despite the name, the wait is
     * tooltipShowAfterDays counted from firstFlareStartDate in app settings. If that wait has not
     * passed, a flare logged on the local date that many days ago is enough.
     */
    internal suspend fun isFlareEnabledAndOneWeekAfterFirstFlare(): Boolean {
        if (!featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE)) {
            return false
        }
        val targetDate = appSettingsRepository.getAppSettings()?.firstFlareStartDate
            ?.let { DateUtils.parseDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
            ?.truncatedTo(ChronoUnit.DAYS)
            ?.let { DateUtils.plusDays(it, tooltipShowAfterDays) }

        val todayUtc = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant()
            .atZone(ZoneId.of("UTC")).truncatedTo(ChronoUnit.DAYS)

        var isWithinRange = if (targetDate != null) !todayUtc.isBefore(targetDate) else false
        if (!isWithinRange) {
            isWithinRange = getFlareRepository().isDateLogged(
                DateUtils.formatLocalDate(
                    LocalDate.now().minusDays(tooltipShowAfterDays.toLong()),
                    "yyyy-MM-dd"
                )
            )
        }
        return isWithinRange
    }

    /**
     * Returns true only while a refresh is requested and some dosage has both isMultipleDosage and
     * isActive equal to true; null flags count as false. The dosage source observer uses this to
     * push data without a force update.
     */
    internal fun hasMultipleActiveDosageOf(dosages: List<Dosage>): Boolean {
        return if (isRefreshRequested) dosages.any { it.isMultipleDosage == true && it.isActive == true } else false
    }

    /**
     * Posts three values in order: whether the period start may still page back, whether the
     * period end may page forward, and the bar rows for the current view type and selected
     * observation. postValue is used because this runs on the background dispatcher.
     */
    internal suspend fun prepareAndPostGraphData(
        range: Pair<ZonedDateTime, ZonedDateTime>,
        clickCount: Long
    ) {
        startDateWithinRange.postValue(
            logbookCommonUtils.isStartDateWithinRange(
                range.first.toLocalDate(),
                logbookCommonUtils.fetchFirstLoggedObservationDate(true),
                clickCount
            )
        )

        endDateValid.postValue(
            logbookCommonUtils.isEndDateValid(
                range.second.toLocalDate(),
                getLatestRecordDate(),
                clickCount
            )
        )

        val graphRows =
            graphHelper.buildBarGraphItems(clickCount, graphViewType.value, selectedObservationId)
        graphData.postValue(graphRows)
    }

    private suspend fun getFirstSymptomLogDate(): String? =
        appSettingsRepository.getFirstSymptomLogDateString()

    private suspend fun getSymptomBaselineDate(): String? =
        getSymptomRepository().getSymptomBaselineDateString()

    /**
     * Must run before viewSelectorItems or viewSelectorBottomSheetItems is read.
     */
    fun loadViewSelectorItems() {
        viewSelectorBottomSheetItems = configurator.getViewSelectorBottomSheetItems()
    }

    fun getViewSelectorTitle() = configurator.getViewSelectorTitle()

    fun getMonthlyViewLabel() = configurator.getMonthlyViewLabel()

    fun getWeeklyViewLabel() = configurator.getWeeklyViewLabel()

    /**
     * A null count stays null and is returned as null. Writing value requires the main thread.
     */
    fun decrementClickCount(): Int? {
        val decremented = clickCount.value?.let { it - 1 }
        if (decremented != null) {
            clickCount.value = decremented
        }
        return clickCount.value
    }

    /**
     * Success turns the loader off, posts card rows, adds the model to graphHelper and rebuilds
     * the graph, unless a back-chevron load is in flight, in which case the flag is cleared
     * instead. Error turns the loader off, clears the chevron flag, signals syncError and forwards
     * each sync or upload failure of type SyncError to the live data bus; both can be posted.
     * Progress raises the chevron flag for back-chevron loads and otherwise drives the loader.
     */
    fun handleResultState(resultState: LogbookResult<LogbookModel>, isFromBackChevron: Boolean) {
        when (resultState) {
            is LogbookResult.Success -> {
                if (getLoader().isLoading()) {
                    getLoader().setLoading(false)
                }
                // hasDataLoaded is set to true only when the model's needsReview() is true.
                // Otherwise it keeps its previous value.
                if (resultState.data.needsReview()) {
                    hasDataLoaded.postValue(true)
                }
                logbookRows.postValue(logbookCardDataHelper.build(resultState.data))
                // graphHelper has to receive the records before updateGraph runs, because the bar
                // rows are built from the records it holds.
                graphHelper.addModelRecords(resultState.data)
                // Success skips updateGraph while the chevron flag is set.
                if (backChevronFlag.value == true) {
                    backChevronFlag.postValue(false)
                } else {
                    updateGraph()
                }
            }

            is LogbookResult.Error -> {
                getLoader().setLoading(false)

                if (backChevronFlag.value == true) {
                    backChevronFlag.postValue(false)
                }
                syncError.postValue(Unit)

                val data = resultState.data
                // The upload failure is checked separately from the sync failure, so one result
                // can post two sync errors.
                if (data.syncFailure != null && data.syncFailure is Failure.SyncError) {
                    getLiveDataBus().postSyncError(data.syncFailure as Failure.SyncError)
                }
                if (data.uploadFailure != null && data.uploadFailure is Failure.SyncError) {
                    getLiveDataBus().postSyncError(data.uploadFailure as Failure.SyncError)
                }
            }

            is LogbookResult.Progress -> {
                if (isFromBackChevron) {
                    backChevronFlag.postValue(true)
                } else {
                    getLoader().setLoading(resultState.isLoading)
                }
            }
        }
    }

    /**
     * Runs on the background dispatcher and gives fetchAllRecords a handler built with this view
     * model.
     */
    fun getAllLogbookRecords() {
        viewModelScope.launch(getCoroutineDispatcher()) {
            logbookRepository.fetchAllRecords(LogbookVMAllRecordsHandler(this@LogbookVM))
        }
    }

    /**
     * If the count is null, it stays null. This must be called on the main thread because it
     * writes value.
     */
    fun incrementClickCount(): Int? {
        val current = clickCount.value
        clickCount.value = current?.plus(1)
        return clickCount.value
    }

    /**
     * Each source is removed before it is added again. MediatorLiveData throws
     * IllegalArgumentException when the same source is added with a different observer, so
     * repeated calls would fail without the removal. Removal only matches if the repository
     * returns the same LiveData instance each time.
     */
    fun initDataSources() {
        logbookRepository.setUp(logbookCommonUtils, getSyncManager())
        logbookRecords.removeSource(getSymptomRepository().observeSymptoms())
        logbookRecords.removeSource(getSymptomRepository().getUpdatedSymptoms())
        logbookRecords.removeSource(getMedicationRepository().getDosages())
        val topicalType = DosageType.TOPICAL
        logbookRecords.removeSource(getMedicationRepository().getDosagesByType(topicalType.type))
        logbookRecords.removeSource(getMedicationRepository().getInfusionsLiveData())
        logbookRecords.removeSource(getMedicationRepository().getUpdatedInfusions())

        // Every observer pushes only after isForceUpdate is set, and it clears the flag, so only
        // the first source to emit afterwards reaches logbookRecords. The pushed LogbookRecords
        // holds only that one category.
        logbookRecords.addSource(getSymptomRepository().observeSymptoms(), VmFunctionObserver { list: List<SymptomRecord>? ->
            if (list != null && list.isNotEmpty() && isForceUpdate) {
                isForceUpdate = false
                logbookRecords.value = LogbookRecords(symptoms = list)
            }
        })
        logbookRecords.addSource(getSymptomRepository().getUpdatedSymptoms(), VmFunctionObserver { list: List<SymptomRecord>? ->
            if (list != null && isForceUpdate) {
                isForceUpdate = false
                logbookRecords.value = LogbookRecords(symptoms = list)
            }
        })
        logbookRecords.addSource(getMedicationRepository().getDosages(), VmFunctionObserver { list: List<Dosage>? ->
            if (list != null && (isForceUpdate || hasMultipleActiveDosageOf(list))) {
                isForceUpdate = false
                logbookRecords.value = LogbookRecords(dosages = list)
            }
        })
        logbookRecords.addSource(getMedicationRepository().getDosagesByType(topicalType.type), VmFunctionObserver { list: List<Dosage>? ->
            if (!list.isNullOrEmpty() && isForceUpdate) {
                isForceUpdate = false
                logbookRecords.value = LogbookRecords(topicalDosages = list)
            }
        })
        // Flare sources are attached only while the flare feature is on when initDataSources runs.
        if (featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE)) {
            logbookRecords.removeSource(getFlareRepository().getAllFlares())
            logbookRecords.removeSource(getFlareRepository().getUpdatedFlares())
            logbookRecords.addSource(getFlareRepository().getAllFlares(), VmFunctionObserver { list: List<FlareRecord>? ->
                if (!list.isNullOrEmpty() && isForceUpdate) {
                    isForceUpdate = false
                    logbookRecords.value = LogbookRecords(flares = list)
                }
            })
            logbookRecords.addSource(getFlareRepository().getUpdatedFlares(), VmFunctionObserver { list: List<FlareRecord>? ->
                if (!list.isNullOrEmpty() && isForceUpdate) {
                    isForceUpdate = false
                    logbookRecords.value = LogbookRecords(flares = list)
                }
            })
        }
        logbookRecords.addSource(getMedicationRepository().getInfusionsLiveData(), VmFunctionObserver { list: List<Infusion>? ->
            if (list != null && list.isNotEmpty() && isForceUpdate) {
                isForceUpdate = false
                logbookRecords.value = LogbookRecords(infusions = list)
            }
        })
        logbookRecords.addSource(getMedicationRepository().getUpdatedInfusions(), VmFunctionObserver { list: List<Infusion>? ->
            if (list != null && isForceUpdate) {
                isForceUpdate = false
                logbookRecords.value = LogbookRecords(infusions = list)
            }
        })
        // Updated dosages are pushed as topicalDosages, not as dosages.
        logbookRecords.addSource(getMedicationRepository().getUpdatedDosages(), VmFunctionObserver { list: List<Dosage>? ->
            if (!list.isNullOrEmpty() && isForceUpdate) {
                isForceUpdate = false
                logbookRecords.value = LogbookRecords(topicalDosages = list)
            }
        })
        // Uses the flag read at construction, so accident sources follow the feature state at that
        // moment.
        if (isAccidentEnabled) {
            logbookRecords.removeSource(accidentRepository.observeAccidents())
            logbookRecords.addSource(accidentRepository.observeAccidents(), VmFunctionObserver { list: List<AccidentRecord>? ->
                if (!list.isNullOrEmpty() && isForceUpdate) {
                    isForceUpdate = false
                    logbookRecords.value = LogbookRecords(accidents = list)
                }
            })
            logbookRecords.addSource(accidentRepository.getUpdatedAccidents(), VmFunctionObserver { list: List<AccidentRecord>? ->
                if (!list.isNullOrEmpty() && isForceUpdate) {
                    isForceUpdate = false
                    logbookRecords.value = LogbookRecords(accidents = list)
                }
            })
        }
    }

    /**
     * The first call triggers the lazy reads of the baseline limit and interval.
     */
    fun getBaselineInfo() = configurator.getBaselineInfo(baselineLimit, baselineInterval)

    /**
     * The order is symptoms first, then the accident state, then the flare state.
     * updateBarChartOnClick indexes this list by position, so the order decides which observation
     * a tapped position selects. States that return null are skipped.
     */
    fun getConditionBasedObservations() {
        viewModelScope.launch(getCoroutineDispatcher()) {
            val list = ArrayList<ItemState>()
            configurator.getSymptomList()?.let { list.addAll(it) }
            if (featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT)) {
                configurator.getAccidentLoggedState()?.let { list.add(it) }
            }
            if (featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE)) {
                flareConfigurator.getFlareState()?.let { list.add(it) }
            }
            conditionObservations.postValue(list)
        }
    }

    /**
     * Picking the view that is already shown does nothing, compared ignoring case. Any name other
     * than the monthly label switches to weekly. The first switch to monthly also stores a
     * preference flag, and it is written only once.
     */
    override fun onItemSelected(item: BottomSheetItem, uniqueId: String?) {
        if (item.getName().equals(graphViewType.value?.viewType, true)) {
            return
        }
        isGraphToggled = false
        if (item.getName().equals(getMonthlyViewLabel(), true)) {
            graphViewType.value = GraphViewType.MONTHLY
            if (!getPreferenceManager().hasPreferenceKey("pref_key_graph_view_toggled")) {
                putPreference("pref_key_graph_view_toggled", true)
            }
        } else {
            graphViewType.value = GraphViewType.WEEKLY
        }
    }

    override fun onSheetDismissed(dialogDismissed: Boolean, uniqueId: String?) {
    }

    /**
     * A null click count is treated as 0. When shouldFetchDataFromServer says the period start
     * needs server data, older records are fetched as a back-chevron load instead of posting graph
     * data now.
     */
    fun loadGraphData() {
        val currentClickCount = clickCount.value?.toLong() ?: 0L
        val range = graphHelper.weekRange(currentClickCount, graphViewType.value)

        viewModelScope.launch(getCoroutineDispatcher()) {
            if (logbookCommonUtils.shouldFetchDataFromServer(range.first)) {
                getOlderRecordsFromServer(true)
            } else {
                prepareAndPostGraphData(range, currentClickCount)
            }
        }
    }

    /**
     * The accident id gives an empty list while accidents are disabled. Every id other than the
     * two named ones, including null, is looked up in the symptom configurator.
     */
    fun getLegendItems(observationId: String?): List<LegendItem> =
        when (observationId) {
            "accident" -> if (isAccidentEnabled) accidentConfigurator.getLegendItems(observationId) else emptyList()
            "flaresAndTopicals" -> flareConfigurator.getLegendItems()
            else -> symptomConfigurator.getLegendItems(observationId)
        }

    /**
     * A null or empty id returns 0. A disabled accident feature returns null.
     */
    fun getLegendTitleRes(observationId: String?): Int? =
        if (observationId != null && observationId != "") {
            when (observationId) {
                "accident" -> if (isAccidentEnabled) accidentConfigurator.getLegendTitleRes(observationId) else null
                "flaresAndTopicals" -> flareConfigurator.getLegendTitleRes()
                else -> symptomConfigurator.getLegendTitleRes(observationId)
            }
        } else {
            0
        }

    /**
     * Clears the records held by both helpers and empties the current rows in place. The in-place
     * clear needs the posted list to be an ArrayList; any other list type makes the cast throw. A
     * date change only resets hasDataLoaded and emits dateChangedEvent. Any other refresh sets
     * isRefreshRequested and fetches all records.
     */
    fun refreshLogbook(isDateChanged: Boolean = false) {
        graphHelper.clearRecords()
        logbookCardDataHelper.clear()
        if (!logbookRows.value.isNullOrEmpty()) {
            (logbookRows.value as ArrayList<LogbookRowData>).clear()
        }

        if (isDateChanged) {
            hasDataLoaded.value = false
            dateChangedEvent.value = true
        } else {
            isRefreshRequested = true
            getAllLogbookRecords()
        }
    }

    fun resetScrollPosition() {
        scrollPosition.value = 0
    }

    /**
     * Returns null when no rows are loaded. Otherwise it returns the index of the row whose date
     * string matches exactly, or the index of the last row dated after the instant, both offset by
     * the leading rows. With no later row it returns 2.
     */
    fun getChartPositionForDate(date: Instant): Int? {
        val targetDate = DateUtils.formatInstantWith(date, "yyyy-MM-dd")

        val rows = logbookRows.value ?: return null
        val index = rows.indexOfFirst { it.date == targetDate }
        // The chart list has two leading rows before the first record
        if (index != -1) {
            return index + 2
        }

        val currentRows = logbookRows.value ?: return null
        // Rows without a date count as epoch 0, so they never qualify as later. For example, with
        // rows dated day 10, 8 and 5, asking for day 7 matches index 1, and the method returns 3.
        val target = currentRows.indexOfLast { row ->
            (row.date?.let { DateUtils.parseEpochMillis(it, "yyyy-MM-dd") } ?: 0L) > date.toEpochMilli()
        }
        return if (target != -1) target + 2 else 2
    }

    /**
     * The first element of the posted pair is always 1. The second is the second value that
     * checkDoseForDate returns for a null date.
     */
    fun getIsMultipleInjections() {
        viewModelScope.launch(getCoroutineDispatcher()) {
            val result = getMedicationRepository().checkDoseForDate(null)
            injectionCountPair.postValue(Pair(1, result.second))
        }
    }

    /**
     * Takes the latest of the symptom, accident and flare timestamps as a local day, then picks
     * the more recent of that day and the latest dose day using the RECENT comparator.
     */
    suspend fun getLatestRecordDate(): ZonedDateTime? {
        val symptomLatest = getSymptomRepository().getLatestSymptom()?.createdTimestamp
        val accidentLatest = accidentRepository.getLatestAccident()?.createdTimestamp
        val flareLatest = getFlareRepository().getLatestFlareDate()

        // Missing timestamps are dropped, so a single type of record is enough to produce a latest
        // record.
        val latestRecord = listOfNotNull(symptomLatest, accidentLatest, flareLatest)
            .maxOrNull()
            ?.atZone(ZoneId.systemDefault())
            ?.truncatedTo(ChronoUnit.DAYS)

        val latestDoseLog = getMedicationRepository().getLatestDoseTimestamp()
            ?.let { DateUtils.toZonedDateTime(it) }
            ?.truncatedTo(ChronoUnit.DAYS)

        return DateUtils.selectDateByComparator(
            latestRecord,
            latestDoseLog,
            comparatorType = DateComparatorType.RECENT
        )
    }

    /**
     * Shown until dismissed, and only when a dose was logged in the current week range.
     */
    suspend fun shouldShowDosingTooltip(): Boolean =
        if (!isTooltipShown(TooltipType.LOGBOOK_DOSING_INDICATOR.name)) {
            isDoseLoggedForCurrentWeek()
        } else false

    /**
     * Needs the HCP report program feature, and uses the share tooltip delay as the day count.
     */
    suspend fun shouldShowHcpReportTooltip(): Boolean =
        if (!isTooltipShown(TooltipType.LOGBOOK_SHARE_LOGBOOK_REPORT.name) &&
            featureFlagManager.isProgramFeatureEnabled(ProgramFeature.HCP_REPORT)
        ) {
            isDaysAfterFirstSymptomOrDoseLogged(shareTooltipShowAfterDays)
        } else false

    /**
     * Once not yet shown, the tooltip appears whenever the symptom repository has symptoms waiting
     * for upload.
     */
    suspend fun shouldShowSymptomBaselineTooltip(): Boolean {
        if (isTooltipShown(TooltipType.LOGBOOK_SYMPTOM_BASELINE.name)) {
            return false
        }
        return !getSymptomRepository().getSymptomsToUpload().isNullOrEmpty()
    }

    /**
     * The three checks are joined with ||, so the later ones, which query the repositories, run
     * only when the earlier ones fail.
     */
    suspend fun shouldShowToggleChartViewTooltip(): Boolean {
        if (isTooltipShown(TooltipType.LOGBOOK_TOGGLE_CHART_VIEW.name)) {
            return false
        }
        return isDaysAfterFirstSymptomOrDoseLogged(tooltipShowAfterDays) ||
            hasAccidentOrDoseAfterDays() ||
            isFlareEnabledAndOneWeekAfterFirstFlare()
    }

    /**
     * The position must be a valid index into conditionObservations, or get throws. An item
     * without an observationId leaves the selection unchanged and does not reload the graph.
     */
    fun updateBarChartOnClick(position: Int) {
        viewModelScope.launch(getCoroutineDispatcher()) {
            conditionObservations.value?.get(position)?.observationId?.let {
                selectedObservationId = it
                loadGraphData()
            }
        }
    }

    /**
     * Works like loadGraphData without the server check, so it always posts graph data for the
     * current period.
     */
    fun updateGraph() {
        val currentClickCount = clickCount.value?.toLong() ?: 0L
        viewModelScope.launch(getCoroutineDispatcher()) {
            val range = graphHelper.weekRange(currentClickCount, graphViewType.value)
            prepareAndPostGraphData(range, currentClickCount)
        }
    }

    fun updateScrollPosition(newPosition: Int) {
        scrollPosition.value = newPosition
    }

    /**
     * Passes true as the first argument to fetchOlderRecords, along with a handler that carries
     * isFromBackChevron, which handleResultState later uses to drive the chevron flag instead of
     * the loader.
     */
    fun getOlderRecordsFromServer(isFromBackChevron: Boolean) {
        viewModelScope.launch(getCoroutineDispatcher()) {
            logbookRepository.fetchOlderRecords(
                true,
                LogbookVMOlderRecordsHandler(this@LogbookVM, isFromBackChevron)
            )
        }
    }

    /*
     * The names the logbook screen uses for the members above.
     */
    val dataSources: MediatorLiveData<LogbookRecords> get() = logbookRecords
    val chartItems: MutableLiveData<List<ItemState>> get() = conditionObservations
    val graphClickCount: MutableLiveData<Int> get() = clickCount
    /** The earliest period is not reached yet, so the graph may page back. */
    val graphDataAvailable: MutableLiveData<Boolean> get() = startDateWithinRange
    /** The latest period is not reached yet, so the graph may page forward. */
    val dosageGraphAvailable: MutableLiveData<Boolean> get() = endDateValid
    val graphRows: SingleLiveEvent<List<BarChartData>> get() = graphData
    val syncDone: SingleLiveEvent<Unit> get() = syncError
    val configTitle: String get() = getViewSelectorTitle()
    val configDescription: String get() = getWeeklyViewLabel()
    val configSubtitle: String get() = getMonthlyViewLabel()
    val viewSelectorItems: List<BottomSheetItem> get() = viewSelectorBottomSheetItems
    val selectedIndex: Int get() = selectedPosition
    val isRefreshPending: Boolean get() = isRefreshRequested
    /** The date formats of the graph's period labels, by key. */
    val graphMap: HashMap<String, DateFormatConfig>
        get() = HashMap<String, DateFormatConfig>().apply {
            // A new map is built on every read, and formats that are null are left out.
            dateFormatConfigs.forEach { (key, format) -> if (format != null) put(key, format) }
        }

    /*
     * The names the tooltip helper uses for the tooltips' texts, icons and delay.
     */
    val titleText: String get() = shareReportTitle
    val subtitleText: String get() = shareReportDescription
    val symptomIcon: Drawable get() = shareTooltipIcon
    val descriptionText: String get() = baselineTitle
    val infoText: String get() = baselineDescription
    val accidentIcon: Drawable get() = baselineTooltipIcon
    val topicalTitle: String get() = toggleChartViewTitle
    val topicalSubtitle: String get() = toggleChartViewDescription
    val infusionIcon: Drawable get() = toggleChartViewTooltipIcon
    val flareSubtitle: String get() = dosingIconsTitle
    val flareLabel: String get() = dosingIconsDescription
    val infoIcon: Drawable get() = dosingIconsTooltipIcon
    /** Arrow of a tooltip above its anchor. */
    val doseIcon: Drawable get() = tooltipArrowDownIcon
    /** Arrow of a tooltip below its anchor. */
    val flareIcon: Drawable get() = tooltipArrowUpIcon
    val lastSyncMillis: Long get() = tooltipDelayTime

    /**
     * Returns the same configured delay as lastSyncMillis.
     */
    fun getTooltipDelayMillis(): Long = tooltipDelayTime

    suspend fun shouldShowDosingIndicatorTooltip(): Boolean = shouldShowDosingTooltip()

    fun fetchAllLogbookRecords() = getAllLogbookRecords()

    fun loadConditionBasedObservations() = getConditionBasedObservations()

    fun requestInjectionCount() = getIsMultipleInjections()

    /**
     * Writes value, so this must be called on the main thread.
     */
    fun setDataReady(isReady: Boolean) {
        dataReady.value = isReady
    }

    fun setRefreshPending(isPending: Boolean) {
        isRefreshRequested = isPending
    }

    fun setSelectedIndex(index: Int) {
        selectedPosition = index
    }

    fun setScrollPosition(position: Int) = updateScrollPosition(position)

    /** The end of the list was reached: the next older records are fetched from the server. */
    fun setShowAfterDays(isFromBackChevron: Boolean) = getOlderRecordsFromServer(isFromBackChevron)

    /** The alert a baseline symptom card opens. */
    fun createGraphConfig(): EventDialog? = getBaselineInfo()

    /** The levels the graph shows for the observation. */
    fun getObservationsFor(observationId: String?): List<SymptomLevelData>? =
        when (observationId) {
            "accident" -> if (isAccidentEnabled) accidentConfigurator.getAccidentsForObservation(observationId) else null
            "flaresAndTopicals" -> flareConfigurator.getFlares()
            else -> symptomConfigurator.getSymptomOptions(observationId)
        }

    /** The number of y-axis lines of a counted observation (accidents); null for the others. */
    fun getObservationCount(observationId: String?): Int? =
        if (observationId == "accident" && isAccidentEnabled) accidentConfigurator.getObservationCount(observationId) else null

    /** A tooltip counts as shown once its type's name is stored as true in the preferences. */
    fun isTooltipShown(tooltipName: String): Boolean = preferenceManager.getBoolean(tooltipName)

    /**
     * Stores the flag under the tooltip's name, which is the key isTooltipShown reads.
     */
    fun setTooltipShown(tooltipName: String, isShown: Boolean) = putPreference(tooltipName, isShown)
}

/*
 * Names this view model uses for members of its base class: the base's Kotlin properties are read
 * through getter-style calls here.
 */
private fun BaseViewModel.getSymptomRepository() = symptomRepository
private fun BaseViewModel.getMedicationRepository() = medicationRepository
private fun BaseViewModel.getFlareRepository() = flareRepository
private fun BaseViewModel.getLiveDataBus() = liveDataBus
private fun BaseViewModel.getPreferenceManager() = preferenceManager
private fun BaseViewModel.getSyncManager() = baseUtilityProvider
private fun BaseViewModel.getCoroutineDispatcher() = dispatcher
/**
 * init calls this, so every launch in LogbookVM uses the injected dispatcher.
 */
private fun BaseViewModel.setCoroutineDispatcher(coroutineDispatcher: CoroutineDispatcher) {
    dispatcher = coroutineDispatcher
}

/** The base's loading flag, which the screen's progress indicator follows. */
private fun BaseViewModel.getLoader() = loading
/**
 * isLoading and setLoading read and write the ObservableBoolean, which notifies its bound views
 * when it changes.
 */
private fun ObservableBoolean.isLoading() = get()
private fun ObservableBoolean.setLoading(isLoading: Boolean) = set(isLoading)

/** Names the logbook screen uses for setting this view model's properties. */
fun LogbookVM.setObserver(observer: Observer<LogbookRecords>) {
    this.observer = observer
}

/**
 * onItemSelected resets this to false whenever the view type changes.
 */
fun LogbookVM.setGraphToggled(isToggled: Boolean) {
    isGraphToggled = isToggled
}

