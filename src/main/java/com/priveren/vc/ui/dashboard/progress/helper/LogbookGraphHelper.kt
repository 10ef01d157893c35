/*
 * Turns logbook records gathered from one or more LogbookModel objects into bar chart data for one
 * week or one month. Records build up in a private model through addModelRecords until
 * clearRecords drops them. buildBarGraphItems gets the date range from getWeekRange, filters each
 * record kind to that range, and builds one entry per day for the selected symptom or for
 * accidents. It builds the flare, topical and dose indicator lists day by day alongside. In the
 * monthly view, the bars, colors, labels and indicator lists get a filler slot after each seventh
 * day except the last, so positions line up across all of them.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import chart.IconBarEntry
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.CarouselSymptomId
import com.priveren.vc.common.enums.DosingIndicatorType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.ui.entity.ConditionFeature
import com.priveren.vc.common.ui.insights.entity.BarGraphItem
import com.priveren.vc.nonsamd.utils.GraphViewType
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator
import barchart.BarChartData
import barchart.BarChartIndicator
import logbook.LogbookModel
import logging.Logger2
import style.EntryStyle
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.stream.Stream

/**
 * The configurator supplies the bar color. The config manager supplies the id that turns on flare
 * and topical markers. The feature checker gates flares and accidents.
 */
class LogbookGraphHelper (
    private val configurator: LogbookConfigurator,
    private val configManager: ConfigManager,
    private val featureFlagManager: FeatureAvailabilityChecker) {

    companion object

    /**
     * Null until the first addModelRecords call, and again after clearRecords. Every filter below
     * treats null as no records.
     */
    private var records: LogbookModel? = null
    /**
     * Day labels for the last range built. buildBarGraphItems clears and refills this same list,
     * so a list taken from getLabels changes with the next build.
     */
    private val labels = ArrayList<String>()

    /**
     * Appends the model's lists to the stored ones without removing duplicates, so adding the same
     * model twice counts its records twice. Null lists in the model add nothing.
     */
    fun addModelRecords(model: LogbookModel) {
        // Each list starts empty here so the addAll calls below always have a target.
        if (records == null) {
            records = LogbookModel().apply {
                symptoms = ArrayList()
                accidents = ArrayList()
                flares = ArrayList()
                topicalDosages = ArrayList()
                dosages = ArrayList()
                infusions = ArrayList()
            }
        }

        records?.apply {
            symptoms?.addAll(model.symptoms.orEmpty())
            accidents?.addAll(model.accidents.orEmpty())
            flares?.addAll(model.flares.orEmpty())
            topicalDosages?.addAll(model.topicalDosages.orEmpty())
            dosages?.addAll(model.dosages.orEmpty())
            infusions?.addAll(model.infusions.orEmpty())
        }
    }

    /**
     * Drops all stored records; the next addModelRecords starts again from new empty lists.
     */
    fun clearRecords() {
        records = null
    }

    /**
     * Builds the bar series for the selected observation. When a baseline record exists for it, a
     * second series is added and flagged as the baseline. The result holds the bar item first and
     * the baseline item second.
     */
    fun buildBarGraphItems(
        weekNumber: Long,
        graphViewType: GraphViewType?,
        selectedObservationId: String?
    ): ArrayList<BarChartData> {
        val barGraphDataList = ArrayList<BarChartData>()
        // Logs -1 when nothing has been added yet.
        Logger2.debug("Accident list size ${records?.accidents?.size ?: -1}")

        val (weekStart, weekEnd) = getWeekRange(weekNumber, graphViewType)
        // These ISO strings feed the symptom and accident filters, which compare dates as text.
        // yyyy-MM-dd text sorts in the same order as the dates.
        val startDate = DateUtils.formatZoned(weekStart, "yyyy-MM-dd")
        val endDate = DateUtils.formatZoned(weekEnd, "yyyy-MM-dd")

        val events = ArrayList<IconBarEntry>()
        val baseLineEvents = ArrayList<IconBarEntry>()
        val barColors = ArrayList<String>()

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)
        val localDateStart = LocalDate.parse(startDate, formatter)
        val localDateEnd = LocalDate.parse(endDate, formatter)
        // Same day as localDateEnd; it only bounds the flare, topical, dose and infusion filters.
        val localDateLastRecord = LocalDate.parse(endDate, formatter)
        val rawDataList = buildDailyEntries(
            localDateStart,
            localDateEnd,
            filterSymptoms(startDate, endDate),
            filterAccidents(startDate, endDate),
            selectedObservationId
        )

        // Only passed on to the graph item as a flag; the indicator lists below are built whatever
        // its value.
        val showFlareAndDosage =
            featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE) &&
                    selectedObservationId == configManager.getFlaresAndTopicalsId()

        val flareIndicators = buildFlareIndicators(
            localDateStart,
            localDateEnd,
            filterFlares(localDateStart, localDateLastRecord)
        )

        val topicalIndicators = buildTopicalIndicators(
            localDateStart,
            localDateEnd,
            filterTopicalDosages(localDateStart, localDateLastRecord)
        )

        val doseIndicators = buildDoseIndicators(
            localDateStart,
            localDateEnd,
            graphViewType,
            filterDosages(localDateStart, localDateLastRecord),
            filterInfusions(localDateStart, localDateLastRecord)
        )

        // Rebuilds the labels field so it holds one label per bar slot for this range.
        generateDaysListForLabels(
            LocalDate.parse(startDate),
            LocalDate.parse(endDate)
        )

        var totalCount = 0
        var resultIndex = 0
        // In the weekly view x is dayOfWeek % 7, so Sunday lands at 0 and Saturday at 6. Otherwise
        // x counts up and skips the slots used by separators. A null view type takes the counting
        // path but gets no separators.
        rawDataList.forEach { raw ->
            totalCount++
            val xKey: Float
            if (graphViewType == GraphViewType.WEEKLY) {
                xKey = (raw.date.dayOfWeek.value % 7).toFloat()
            } else {
                xKey = resultIndex.toFloat()
                resultIndex++
            }
            events.add(IconBarEntry(xKey, floatArrayOf(raw.value), EntryStyle(iconType = 1)))

            // In the monthly view an empty bar separates each week
            if (graphViewType == GraphViewType.MONTHLY && totalCount == 7 && rawDataList.last() != raw) {
                // No separator follows the final day: a 28-day month gets separators after days 7,
                // 14 and 21 only. The separator gets the day's color, and the day gets it again at
                // the end of the loop. Both colors are equal, so barColors stays the same length
                // as events and in step with it.
                events.add(IconBarEntry(resultIndex.toFloat(), floatArrayOf(0f), EntryStyle(iconType = 1)))
                barColors.add(raw.color)
                resultIndex++
                totalCount = 0
            }

            // The same baseline record is looked up and scaled on every day, so each point has the
            // same value. A missing baseline yields null and nothing is added. Monthly baseline x
            // is dayOfMonth - 1, which leaves out the separator slots the bars use.
            scaleSymptomValue(findBaseLineSymptom(selectedObservationId))
                ?.let { normalized ->
                    baseLineEvents.add(
                        IconBarEntry(
                            (if (graphViewType == GraphViewType.WEEKLY) {
                                (raw.date.dayOfWeek.value % 7).toFloat()
                            } else {
                                ((raw.date.dayOfMonth - 1) % weekEnd.dayOfMonth).toFloat()
                            }),
                            floatArrayOf(normalized),
                            EntryStyle(iconType = 1)
                        )
                    )
                }
            barColors.add(raw.color)
        }

        // Weekly has 7 slots. Monthly has the days plus separators: a 28-day month has 3
        // separators, longer months have 4. So a 30-day month gives 34, the same as its bar count.
        val max = if (graphViewType == GraphViewType.WEEKLY) 7 else weekEnd.dayOfMonth + if (weekEnd.dayOfMonth == 28) 3 else 4
        barGraphDataList.add(
            BarGraphItem().apply {
                start = startDate
                end = endDate
                this.max = max
                desc = desc
                title = ""
                this.events = events
                isBaseLine = false
                barGraphColors = barColors
                this.doseIndicators = doseIndicators
                this.flareIndicators = flareIndicators
                this.topicalIndicators = topicalIndicators
                isFlareTopicalEnabled = showFlareAndDosage
            }
        )

        if (baseLineEvents.isNotEmpty()) {
            // Pad the monthly baseline so it spans the week separators as well
            if (graphViewType == GraphViewType.MONTHLY && baseLineEvents.size > 7){
                // A 28-entry baseline gets 3 more points and a longer month gets 4, matching the
                // separators counted in max. Each point goes at the next x and repeats the first
                // point's value.
                val itemCount = if (baseLineEvents.size == 28) 3 else 4
                for (i in 0 until itemCount) {
                    baseLineEvents.add(IconBarEntry(baseLineEvents.size.toFloat(), floatArrayOf(baseLineEvents.first().y), EntryStyle(iconType = 1)))
                }
            }
            barGraphDataList.add(
                BarGraphItem().apply {
                    start = startDate
                    end = endDate
                    this.max = max
                    desc = desc
                    title = ""
                    this.events = baseLineEvents
                    isBaseLine = true
                }
            )
        }
        return barGraphDataList
    }

    /**
     * Returns one entry per day from start to end inclusive, in date order. For the accident id
     * the value is the number of accidents that day; for a symptom it is the score of that day's
     * record. Days without data keep GraphRawData's defaults.
     */
    private fun buildDailyEntries(
        localDateStart: LocalDate,
        localDateEnd: LocalDate,
        symptomRecordsList: List<SymptomRecord>,
        accidentRecordList: List<AccidentRecord>,
        selectedObservationConfigId: String?
    ): List<GraphRawData> {
        val rawDataList = ArrayList<GraphRawData>()
        val isoDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)

        if (localDateStart.dayOfWeek.toString().isNotEmpty()) {
            val selectedSymptomList = symptomRecordsList.filter {
                it.symptomConfigId == selectedObservationConfigId
            }

            // Accidents are charted only under this literal observation id.
            if(selectedObservationConfigId == "accident") {
                if (featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT) && accidentRecordList.isNotEmpty()) {
                    // Three accident records with the same dateString give that day a bar of 3.
                    val countByDate: Map<String?, List<AccidentRecord>> = accidentRecordList.groupBy { it.dateString }
                    generateDateSequence(localDateStart, localDateEnd).forEach { date ->
                        val entry = GraphRawData(date)
                        val dateString = date.format(isoDateFormatter)

                        if (countByDate.containsKey(dateString)) {
                            countByDate[dateString]?.let { symptomRecord ->
                                entry.value = symptomRecord.size.toFloat()
                                entry.color = configurator.getPrimaryMediumColor()
                            }
                        }
                        rawDataList.add(entry)
                    }
                } else {
                    generateDateSequence(localDateStart, localDateEnd).forEach { date ->
                        rawDataList.add(GraphRawData(date))
                    }
                }
            } else {
                // associateBy keeps the last record per date in the sorted list, so when two
                // records share a day only one is drawn.
                val symptomByDate = selectedSymptomList.associateBy { it.dateString }
                generateDateSequence(localDateStart, localDateEnd).forEach { date ->
                    val entry = GraphRawData(date)
                    val dateString = date.format(isoDateFormatter)

                    if (symptomByDate.containsKey(dateString)) {
                        symptomByDate[dateString]?.let { symptomRecord ->
                            entry.value = getSymptomScore(symptomRecord)
                            entry.color = configurator.getPrimaryMediumColor()
                        }
                    }
                    rawDataList.add(entry)
                }
            }
        } else {
            Logger2.error("### WEEK START DAY IS WRONG, %s", localDateStart.dayOfWeek)
        }

        return rawDataList
    }

    /**
     * Numeric quantities go through scaleSymptomValue. Records with only a level are matched
     * without regard to case: NONE maps to 0.15, MILD to 1, MODERATE to 2 and SEVERE to 3. A null
     * record or an unknown level scores 0.
     */
    private  fun getSymptomScore(symptomRecord: SymptomRecord?): Float {
        var symptomScore = 0f
        val symptomValue = symptomRecord?.symptomValueQuantity

        if(symptomValue != null) {
            val scaledSymptomScore = scaleSymptomValue(symptomRecord)
            symptomScore = if(scaledSymptomScore == null) symptomValue else scaledSymptomScore
        } else {
            if(symptomRecord?.symptomLevelValue.equals("NONE", true)) {
                // A logged NONE gets a short nonzero bar, so it stands apart from the 0 given to a
                // missing or unknown level.
                symptomScore = 0.15f
            }
            if(symptomRecord?.symptomLevelValue.equals("MILD", true)) {
                symptomScore = 1f
            }
            if(symptomRecord?.symptomLevelValue.equals("MODERATE", true)) {
                symptomScore = 2f
            }
            if(symptomRecord?.symptomLevelValue.equals("SEVERE", true)) {
                symptomScore = 3f
            }
        }

        return symptomScore
    }

    /**
     * Maps a quantity onto the chart scale by symptom. The first group is halved (8 gives 4), the
     * second is shifted down by one (4 gives 3), and any other id passes through unchanged. In the
     * two groups, a non-baseline record whose result would be 0 gets 0.15 so it still shows a bar;
     * baseline records keep 0. A null record or a null quantity yields null.
     */
    private fun scaleSymptomValue(symptomRecord: SymptomRecord?): Float? {
        val symptomValue = symptomRecord?.symptomValueQuantity
        val symptomConfigId = symptomRecord?.symptomConfigId
        val validScaledValue: Float?

        if(symptomConfigId == CarouselSymptomId.ABDOMINAL_PAIN.symptomId || symptomConfigId == CarouselSymptomId.BOWEL_URGENCY.symptomId || symptomConfigId == CarouselSymptomId.ITCHING.symptomId) {
            if (symptomValue == 0f && symptomRecord?.isBaseLine == false) {
                validScaledValue = 0.15f
            } else {
                validScaledValue = symptomValue?.div(2f)
            }
        } else if(symptomConfigId == CarouselSymptomId.STOOL_FREQUENCY.symptomId || symptomConfigId == CarouselSymptomId.RECTAL_BLEEDING.symptomId || symptomConfigId == CarouselSymptomId.SKIN_APPEARANCE.symptomId || symptomConfigId == CarouselSymptomId.SLEEP_INTERFERENCE.symptomId || symptomConfigId == CarouselSymptomId.LEVEL_OF_BOTHER.symptomId) {
            validScaledValue = symptomValue?.minus(1f)

            if (validScaledValue == 0f && symptomRecord?.isBaseLine == false) {
                return 0.15f
            }
        } else {
            validScaledValue = symptomValue
        }

        return validScaledValue
    }

    /**
     * Yields start through end inclusive; seven days from a Sunday give Sunday to Saturday. If end
     * is more than a day before start the count is negative, and take throws
     * IllegalArgumentException.
     */
    private fun generateDateSequence(startDate: LocalDate, endDate: LocalDate): Sequence<LocalDate> {
        val days = ChronoUnit.DAYS.between(startDate, endDate)
        return generateSequence(startDate) { date ->
            date.plusDays(1)
        }.take((days+1).toInt())
    }

    /**
     * Adds the day of month for each day, in the default locale. After each full week, except at
     * the end, it repeats the seventh day's label for the separator slot. A 30-day month gives 1
     * to 7, 7, 8 to 14, 14, 15 to 21, 21, 22 to 28, 28, 29, 30: 34 labels.
     */
    private fun generateDaysListForLabels(startDate: LocalDate, endDate: LocalDate) {
        var weekDaysCount = 0
        labels.clear()
        Stream.iterate(startDate) { date ->
            date.plusDays(1)
        }.limit(ChronoUnit.DAYS.between(startDate, endDate)+1).forEach {
            date ->
            labels.add(date.format(DateTimeFormatter.ofPattern("d")))
            weekDaysCount++
            if(weekDaysCount==7 && !date.isEqual(endDate)) {
                labels.add(date.format(DateTimeFormatter.ofPattern("d")))
                weekDaysCount = 0
            }
        }
    }

    /**
     * Returns null when there are no dosages and no infusions at all; otherwise it returns one
     * indicator per day. A day with dosages shows their count as a square marker. A day with only
     * infusions shows their count as a round marker, since the dosage check comes first. Only the
     * monthly view adds a blank after every seventh day.
     */
    private fun buildDoseIndicators(
        localDateStart: LocalDate,
        localDateEnd: LocalDate,
        graphViewType: GraphViewType?,
        activeDosagesList: List<Dosage>,
        activeInfusionsList: List<Infusion>
    ): List<BarChartIndicator>? {
        if(activeDosagesList.isEmpty() && activeInfusionsList.isEmpty()) {
            return null
        }

        val doseIndicators = ArrayList<BarChartIndicator>()

        if (localDateStart.dayOfWeek.toString().isNotEmpty()) {
                // A null date becomes a null key, which no day in the sequence matches.
                val dosageMap = activeDosagesList.groupBy { dose -> dose.dosageDate?.let { DateUtils.toLocalDate2(it) } }
                val infusionMap = activeInfusionsList.groupBy { infusion -> infusion.infusionDate?.let { DateUtils.toLocalDate2(it) } }
                var counter = 0
                generateDateSequence(localDateStart, localDateEnd).forEach {
                    date ->
                    counter++
                    val indicator = when {
                        dosageMap.containsKey(date) -> BarChartIndicator(dosageMap[date]?.size ?: 0, DosingIndicatorType.SQUARE)
                        infusionMap.containsKey(date) -> BarChartIndicator(infusionMap[date]?.size ?: 0, DosingIndicatorType.ROUND)
                        else -> BarChartIndicator()
                    }
                    doseIndicators.add(indicator)
                    if(graphViewType == GraphViewType.MONTHLY && counter==7 && !date.isEqual(localDateEnd)) {
                        doseIndicators.add(BarChartIndicator())
                        counter = 0
                    }
                }
        }

        return doseIndicators
    }

    /**
     * Puts one round marker with count 1 on any day with at least one topical dosage, however many
     * it has. Returns null when none fall in range. The blank after each seventh day only fires
     * when the range runs past that day, which a 7-day range never does.
     */
    private fun buildTopicalIndicators(
        localDateStart: LocalDate,
        localDateEnd: LocalDate,
        activeTopicalList: List<Dosage>
    ): List<BarChartIndicator>? {
        if(activeTopicalList.isEmpty()) {
            return null
        }
        val topicalIndicators = ArrayList<BarChartIndicator>()

        if (localDateStart.dayOfWeek.toString().isNotEmpty()) {
            val topicalsByDate = activeTopicalList.groupBy { dose -> dose.dosageDate?.let { DateUtils.toLocalDate2(it) } }
            var counter = 0
            generateDateSequence(localDateStart, localDateEnd).forEach {
                    date ->
                counter++
                val topicalIndicator = when {
                    topicalsByDate.containsKey(date) -> BarChartIndicator(1, DosingIndicatorType.ROUND)
                    else -> BarChartIndicator()
                }
                topicalIndicators.add(topicalIndicator)

                if(counter==7 && !date.isEqual(localDateEnd)) {
                    topicalIndicators.add(BarChartIndicator())
                    counter = 0
                }
            }
        }

        return topicalIndicators
    }

    /**
     * Marks each day that overlaps any flare with a round count-1 marker, and returns null when no
     * flares fall in range. Every day rescans the whole list, so the work grows with days times
     * flares.
     */
    private fun buildFlareIndicators(
        localDateStart: LocalDate,
        localDateEnd: LocalDate,
        activeFlareList: List<FlareRecord>
    ): List<BarChartIndicator>? {
        if(activeFlareList.isEmpty()) {
            return null
        }
        val flareIndicators = ArrayList<BarChartIndicator>()

        if (localDateStart.dayOfWeek.toString().isNotEmpty()) {
            var counter = 0
            generateDateSequence(localDateStart, localDateEnd).forEach {
                    date ->
                counter++

                val flareIndicator = when {
                    activeFlareList.isNotEmpty() -> {
                        var indicator = BarChartIndicator()
                        for(flare in activeFlareList){

                            // A missing start counts as now. A missing end counts as now for an
                            // ongoing flare, or as its start when its start date string is after
                            // today, so such a flare covers only its start instant.
                            val flareStartTimeStamp: Instant = flare.startTimestamp ?: Instant.now()
                            val flareEndTimeStamp: Instant = flare.endTimestamp ?:
                                    if((flare.startDateString ?: "") > LocalDate.now().toString()) {
                                        flareStartTimeStamp
                                    } else {
                                        Instant.now()
                                    }
                            // Day bounds come from DateUtils.startOfDayInstant. A flare from 10:00
                            // on one day to 09:00 two days later marks all three days. The day
                            // before is skipped, because its next midnight is not after 10:00.
                            val startOfDayInstant: Instant = DateUtils.startOfDayInstant(date)
                            val startOfNextDayInstant: Instant = DateUtils.startOfDayInstant(date.plusDays(1))
                            // A day is marked if any part of it falls within the flare.
                            // The first matching flare is enough, so overlapping flares still give
                            // one marker.
                            if(startOfNextDayInstant <= flareStartTimeStamp || startOfDayInstant > flareEndTimeStamp) {
                                continue
                            }
                            indicator = BarChartIndicator(1, DosingIndicatorType.ROUND)
                            break
                        }
                        indicator
                    }
                    else -> BarChartIndicator()
                }
                flareIndicators.add(flareIndicator)

                if(counter==7 && !date.isEqual(localDateEnd)) {
                    flareIndicators.add(BarChartIndicator())
                    counter = 0
                }
            }
        }

        return flareIndicators
    }

    /**
     * WEEKLY uses DateUtils.weekRange. Every other value, null included, uses DateUtils.monthRange
     * with the same number.
     */
    fun getWeekRange(weekNumber: Long, graphType: GraphViewType?): Pair<ZonedDateTime, ZonedDateTime> {
        return if (graphType == GraphViewType.WEEKLY) DateUtils.weekRange(weekNumber) else DateUtils.monthRange(weekNumber)
    }

    /**
     * Returns the labels list itself, as filled by the last build; it is empty before the first
     * build.
     */
    fun getLabels() = labels

    /**
     * Keeps records whose date converts into start to end inclusive; a missing date is converted
     * from 0L. Sort order does not change the indicators, which only group and count by day.
     */
    private fun filterTopicalDosages(
        localDateStart: LocalDate, localDateEnd: LocalDate
    ) =
        records?.topicalDosages?.filter {
            DateUtils.toLocalDate2(it.dosageDate ?: 0L) in localDateStart..localDateEnd
        }?.sortedWith(DosageDateReverseComparator()) ?: emptyList()

    private fun filterDosages(
        localDateStart: LocalDate, localDateEnd: LocalDate
    ) =
        records?.dosages?.filter {
            DateUtils.toLocalDate2(it.dosageDate ?: 0L) in localDateStart..localDateEnd
        }?.sortedWith(DosageDateComparator()) ?: emptyList()

    private fun filterInfusions(
        localDateStart: LocalDate, localDateEnd: LocalDate
    ) =
        records?.infusions?.filter {
            DateUtils.toLocalDate2(it.infusionDate ?: 0L) in localDateStart..localDateEnd
        }?.sortedWith(InfusionDateComparator()) ?: emptyList()

    /**
     * Compares ISO date strings as text. A flare is kept when it starts in the range, ends in the
     * range, or spans the range start. A flare that starts before the range and ends after it
     * matches only by the last test. A missing end is taken as the start for a future flare and as
     * today otherwise. Flares with a null or empty start are dropped.
     */
    private fun filterFlares(
        weekStartDate: LocalDate,
        weekEndDate: LocalDate
    ): List<FlareRecord> {
        val weekStartDate: String = weekStartDate.toString()
        val weekEndDate: String = weekEndDate.toString()
        return records?.flares
            ?.filter {
                val flareStartDate = it.startDateString
                val flareEndDate = it.endDateString ?: if(flareStartDate != null && flareStartDate > LocalDate.now().toString()) {
                    flareStartDate
                } else {
                    DateUtils.toIsoDate(Instant.now(), 0)
                }
                (flareStartDate != null && flareStartDate.isNotEmpty() && flareEndDate.isNotEmpty()) &&
                        ((weekStartDate..weekEndDate).contains(flareStartDate) ||
                        (flareEndDate >= weekStartDate && flareEndDate <= weekEndDate) ||
                        (weekStartDate >= flareStartDate && weekStartDate <= flareEndDate))
            }?.sortedWith(FlareRecordStartDateComparator()) ?: emptyList()
    }

    /**
     * Keeps symptoms dated within the inclusive range, comparing the dates as text; a missing date
     * is replaced by "0". It drops baseline records and those whose isBaseLine is null. The sort
     * order decides which record associateBy keeps when two share a date.
     */
    private fun filterSymptoms(startDate: String, endDate: String) =
        records?.symptoms?.filter { (it.dateString ?: "0") >= startDate
                && (it.dateString ?: "0") <= endDate && it.isBaseLine == false }
            ?.sortedWith(SymptomRecordDateComparator()) ?: emptyList()

    /**
     * Returns nothing while the accident feature is off, so the accident chart then shows only
     * empty days.
     */
    private fun filterAccidents(startDate: String, endDate: String): List<AccidentRecord> {
        return if(featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT)) {
            records?.accidents?.filter { (it.dateString ?: "0") >= startDate && (it.dateString ?: "0") <= endDate }
                ?.sortedWith(AccidentRecordDateComparator()) ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Returns the first baseline record with the given id among all stored symptoms, whatever its
     * date, or null when there is none.
     */
    private fun findBaseLineSymptom(forSymptomConfigId: String?) =
        records?.symptoms?.find {
            it.isBaseLine == true
                    && forSymptomConfigId == it.symptomConfigId
        }

    /**
     * Gives the same result as getWeekRange.
     */
    fun weekRange(weekNumber: Long, graphType: GraphViewType?) = getWeekRange(weekNumber, graphType)
}
