/*
 * Turns a LogbookModel into the flat list of DosageItem rows for the progress logbook screen,
 * where itemType picks each row's card. buildProgressItems first has buildRecordMap merge every
 * record kind into one LogbookRecord per yyyy-MM-dd day. It then walks the days newest first under
 * month headers and lets the add helpers append the cards for each record kind. progressItems and
 * dosageRecordCount persist between calls, so each build appends to the previous result until
 * clear() resets both. Several helpers also write display text straight onto the flare and
 * accident records they receive.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.ui.entity.ConditionFeature
import com.priveren.vc.nonsamd.enums.SymptomLevel
import com.priveren.vc.nonsamd.ui.accident.AccidentConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator
import app.events2.SymptomLevelData
import app.navigation.accidentGroupedDate
import app.navigation.dosageGroupedDate
import app.navigation.flareGroupedDate
import app.navigation.infusionGroupedDate
import app.navigation.symptomsGroupedDate
import java.time.ZonedDateTime
import content.DosageContent
import logbook.LogbookModel
import logbook.model.DosageItem
import logbook.model.LogbookRecord

/**
 * configManager and preferenceManager supply the per-day dosage limit and the selected condition,
 * featureFlagManager gates accident records, and the configurators supply every card text.
 */
class ProgressSorters(
    private val configManager: ConfigManager,
    private val logbookConfigurator: LogbookConfigurator,
    private val accidentConfigurator: AccidentConfigurator,
    private val symptomConfigurator: MySymptomConfigurator,
    private val preferenceManager: PreferenceManager,
    private val featureFlagManager: FeatureAvailabilityChecker
) {
    /**
     * Shared output list: buildProgressItems returns this same instance, so callers hold a live
     * list that later builds and clear() keep changing. After any build, index 0 holds the type 2
     * header.
     */
    private val progressItems: MutableList<DosageItem> = mutableListOf()
    /**
     * Accumulates dosages from days over the threshold. clear() and the first-day capture in
     * buildProgressItems set it back to 0.
     */
    private var dosageRecordCount = 0

    /**
     * Call before building from a fresh model; otherwise the next build appends after the old rows
     * and the duplicate counter keeps growing.
     */
    fun clear() {
        if (progressItems.isNotEmpty()) {
            progressItems.clear()
        }
        dosageRecordCount = 0
    }

    fun buildProgressItems(logbookModel: LogbookModel): MutableList<DosageItem> {
        // The header is added only on the first build after construction or clear(), so repeated
        // builds do not add it again.
        if (progressItems.isEmpty()) {
            addHeaderItem()
        }
        // Three outcomes: records present appends cards; no records while loading appends the end
        // row at most once; no records, not loading and only the header adds the empty-state row.
        if (logbookModel.hasRecords) {
            val recordMap = buildRecordMap(logbookModel)
            // Dates are "yyyy-MM-dd" keys, newest first
            val sortedRecordMap =
                recordMap.toSortedMap(Comparator<String> { first, second -> second.compareTo(first) })
            // mutableMapOf keeps insertion order and entries arrive newest first, so months come
            // out newest first and each month's days stay in descending order. For example, two
            // days of one month followed by one day of the month before give two groups, the first
            // with two entries.
            val monthGroupedMap = mutableMapOf<String, MutableList<Map.Entry<String, LogbookRecord>>>()
            for (entry in sortedRecordMap) {
                // Each key is parsed back to epoch millis to build the month label, and days with
                // the same label share one group.
                val monthYear = DateUtils.formatMillisAs(DateUtils.parseEpochMillis(entry.key, "yyyy-MM-dd"), "MMMM yyyy")
                val key = monthYear

                if (key in monthGroupedMap) {
                    monthGroupedMap[key]!!.add(entry)
                } else {
                    monthGroupedMap[key] = mutableListOf(entry)
                }
            }
            // isFirstRecord marks only the very first day of this build, across all months.
            // firstEntryDuplicates keeps that day's over-threshold count apart from the running
            // counter.
            var isFirstRecord = true
            var firstEntryDuplicates = 0
            for (monthYear in monthGroupedMap) {
                // The month header takes the month's first entry, which is its newest day.
                addDateHeaderItem(monthYear.key, monthYear.value.first())

                for (logbookEntry in monthYear.value) {
                    var dosageAdded = false
                    var flairAdded: Boolean
                    var topicalAdded: Boolean
                    var accidentAdded: Boolean
                    // Only symptoms, accidents and flares count here. Topicals and infusions do
                    // not tell medication cards that something follows below them.
                    val isAnyDataPresentBelowMedicationCard = (logbookEntry.value.symptomRecords != null) || (logbookEntry.value.accidentRecords != null) ||
                            (logbookEntry.value.flareRecords != null)

                    if(logbookEntry.value.dosageRecords != null){
                        // Sorted oldest first. addDosageItems reverses the plain cards and uses
                        // the first, earliest entry for the review card.
                        val sortedDosages = logbookEntry.value.dosageRecords!!.sortedWith(compareBy { it.doseEventTimestamp })
                        addDosageItems(sortedDosages, monthYear.key, isAnyDataPresentBelowMedicationCard, logbookEntry.key)
                        // Worked example with threshold 2: the first day has 3 dosages, so the
                        // counter becomes 3, is moved to firstEntryDuplicates and reset. A later
                        // day with 4 makes the counter 4, and the banner then shows 7. If no later
                        // day goes over, the counter stays 0 and no banner row is added.
                        if (isFirstRecord && dosageRecordCount > 0) {
                            firstEntryDuplicates = dosageRecordCount
                            dosageRecordCount = 0
                        }
                        dosageAdded = true
                    }

                    // Infusions stay oldest first. They also set dosageAdded, so later cards on
                    // the same day are linked to them.
                    if(logbookEntry.value.infusionRecords != null){
                        val sortedInfusions = logbookEntry.value.infusionRecords!!.sortedWith(compareBy { it.infusionEventTimestamp })
                        addInfusionItems(sortedInfusions, monthYear.key, isAnyDataPresentBelowMedicationCard, logbookEntry.key)
                        dosageAdded = true
                    }

                    if(logbookEntry.value.accidentRecords != null){
                        // Accident cards appear only while the ACCIDENT feature is on. Otherwise
                        // accidentAdded stays false and the symptom card is not linked to them.
                        if(featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT)){
                            addAccidentItems(logbookEntry.value.accidentRecords!!, monthYear.key, logbookEntry.key, dosageAdded, isAnyDataPresentBelowMedicationCard)
                            accidentAdded = true
                        }else{
                            accidentAdded = false
                        }
                    }else{
                        accidentAdded = false
                    }

                    if(logbookEntry.value.flareRecords != null){
                        addFlareItems(logbookEntry.value.flareRecords!!, monthYear.key, logbookEntry.key, dosageAdded, isAnyDataPresentBelowMedicationCard)
                        flairAdded = true
                    }else{
                        flairAdded = false
                    }

                    if(logbookEntry.value.topicalRecords != null){
                        // Topical cards link to a dosage, infusion or flare card above them;
                        // accidents are not part of this flag.
                        addTopicalItems(logbookEntry.value.topicalRecords!!, monthYear.key, logbookEntry.key, dosageAdded.or(flairAdded), isAnyDataPresentBelowMedicationCard)
                        topicalAdded = true
                    }else{
                        topicalAdded = false
                    }

                    // The symptom card counts as following other cards when anything else was
                    // added that day, or when the day's first symptom record is a baseline entry.
                    if(logbookEntry.value.symptomRecords != null){
                        addSymptomItems(logbookEntry.value.symptomRecords!!, monthYear.key,
                            dosageAdded.or(accidentAdded).or(flairAdded).or(topicalAdded).or(logbookEntry.value.symptomRecords!!.first().isBaseLine == true))
                    }
                    isFirstRecord = false
                }
            }

            // The banner goes in at index 1, directly under the header, and shows the combined
            // total.
            if (dosageRecordCount > 0) {
                addEntryCountItem(firstEntryDuplicates)
            }

        } else if (logbookModel.isLoading) {
            // An end row (type 7) already present means the list is complete, so repeated loading
            // passes return without adding another.
            if (progressItems.any { it.itemType == 7 }) {
                return progressItems
            }
            // More than the header and one other row must be present before the end row is
            // appended.
            if (progressItems.size > 2) {
                addEndItem()
            }
        } else if (progressItems.size == 1) {
            addNoDataItem()
            return progressItems
        }

        return progressItems
    }

    /**
     * Builds one LogbookRecord per date key. Each grouping is null when its list in the model is
     * null. The order of the passes matters, because later passes fill fields on records that
     * earlier passes created.
     */
    private fun buildRecordMap(logbookModel: LogbookModel): MutableMap<String, LogbookRecord> {
        val map = mutableMapOf<String, LogbookRecord>()
        val dosageRecordGroup = logbookModel.dosageRecords?.dosageGroupedDate()
        val topicalRecordGrouped = logbookModel.topicalRecords?.dosageGroupedDate()
        val infusionRecordGrouped = logbookModel.infusionRecords?.infusionGroupedDate()
        val accidentRecordGroup = logbookModel.accidentRecords?.accidentGroupedDate()
        val flareRecordGrouped = logbookModel.flareRecords?.flareGroupedDate()
        val symptomRecordGroup = logbookModel.symptomRecords?.symptomsGroupedDate()

        dosageRecordGroup?.forEach { entry ->
            map[entry.key] = LogbookRecord(
                entry.key,
                null,
                entry.value,
                null,
                null,
                null
            )
        }

        // Infusion days keep any dosages already recorded for the same date.
        infusionRecordGrouped?.forEach { entry ->
            map[entry.key] = LogbookRecord(
                entry.key,
                null,
                map[entry.key]?.dosageRecords,
                null,
                null,
                null,
                infusionRecords = entry.value
            )
        }

        // From here on, an existing day record is updated in place rather than replaced, so
        // topical, flare, accident and symptom lists collect on the same object.
        topicalRecordGrouped?.forEach { entry ->
            if (map.containsKey(entry.key)) {
                map[entry.key]?.topicalRecords = entry.value
            } else {
                map[entry.key] = LogbookRecord(
                    entry.key,
                    null,
                    null,
                    entry.value,
                    null,
                    null
                )
            }
        }

        flareRecordGrouped?.forEach { entry ->
            if (map.containsKey(entry.key)) {
                map[entry.key]?.flareRecords = entry.value
            } else {
                map[entry.key] = LogbookRecord(
                    entry.key,
                    null,
                    null,
                    null,
                    null,
                    entry.value
                )
            }
        }

        // Accident records are merged only while the feature is on, so with it off they never
        // reach the day records.
        if(featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT)){
            accidentRecordGroup?.forEach { entry ->
                if (map.containsKey(entry.key)) {
                    map[entry.key]?.accidentRecords = entry.value
                } else {
                    map[entry.key] = LogbookRecord(
                        entry.key,
                        null,
                        null,
                        null,
                        entry.value,
                        null
                    )
                }
            }
        }

        symptomRecordGroup?.forEach { entry ->
            if (map.containsKey(entry.key)) {
                map[entry.key]?.symptomRecords = entry.value
            } else {
                map[entry.key] = LogbookRecord(
                    entry.key,
                    entry.value,
                    null,
                    null,
                    null,
                    null
                )
            }
        }
        return map
    }

    /**
     * Per-day dosage limit for the selected condition; it is 2 when no selected condition is
     * stored. A day is flagged only when its count is strictly above this value.
     */
    private fun getDosageThreshold(): Int =
        preferenceManager.getString("selected_condition")?.let { configManager.getNoOfInjectionsAllowedPerDay(it) } ?: 2
    private fun addHeaderItem() {
        progressItems.add(0, DosageItem(itemType = 2))
    }

    private fun addNoDataItem() {
        // Inserted at index 1, so it relies on the header already sitting at index 0.
        progressItems.add(1, DosageItem(itemType = 5))
    }

    /**
     * The title number is the later-day duplicates plus the first day's captured count, passed as
     * text.
     */
    private fun addEntryCountItem(firstEntryDuplicates: Int) {
        progressItems.add(1, DosageItem(
            itemType = 10,
            dosageContent = DosageContent(
                headerTitle = logbookConfigurator.formatReviewEntriesTitle((dosageRecordCount + firstEntryDuplicates).toString())
            )
        ))
    }

    private fun addEndItem() {
        // Appended at the end; buildProgressItems checks for this type so it is never added twice.
        progressItems.add(DosageItem(itemType = 7))
    }

    private fun addDateHeaderItem(monthYear: String, dosageRecord: Map.Entry<String, LogbookRecord>) {
        val date = DateUtils.parseStartOfDay(dosageRecord.key, "yyyy-MM-dd")
        val currentDate = ZonedDateTime.now()
        // Days in the current year are labelled with the month name alone; other years keep the
        // month-and-year label built by the caller.
        val currentYear = DateUtils.isSameYear(date, currentDate)
        val monthYear1 =
            if (currentYear) {
                DateUtils.monthName(DateUtils.parseEpochMillis(dosageRecord.key, "yyyy-MM-dd"))
            } else {
                monthYear
            }
        progressItems.add(DosageItem(itemType = 6, monthYearDate = monthYear1, date = dosageRecord.value.date))
    }

    private fun addDosageItems(dosageRecords: List<Dosage>, monthYear: String, isDataPresentBelowMedicationCard: Boolean, date: String) {
        var logicallyDosageRecords = mutableListOf<Dosage>()
        val originalDosageRecords = mutableListOf<Dosage>()
        // Either the whole day becomes one review card (type 9) or every dosage gets its own card
        // (type 8); the two are never mixed. With threshold 2, three dosages add 3 to
        // dosageRecordCount and produce one type 9 card for the earliest dosage. Two dosages give
        // two type 8 cards.
        if (dosageRecords.size > getDosageThreshold()) {
            dosageRecordCount += dosageRecords.size
            logicallyDosageRecords.addAll(dosageRecords)
        } else {
            originalDosageRecords.addAll(dosageRecords)
        }
        if (logicallyDosageRecords.isNotEmpty()) {
            addSingleDosageItem(logicallyDosageRecords.first(), isDataPresentBelowMedicationCard, monthYear, date)
        }
        // Reversed so the newest dosage of the day is shown first.
        originalDosageRecords.reverse()
        for ((index, dosage) in originalDosageRecords.withIndex()) {

            // When nothing follows below, every card but the last of the day still reports content
            // below it. With two dosages, the first card gets true and the second false, while
            // isLastItem is false for the first and true for the second.
            val isDataPresentBelowMedicationCard = if(!isDataPresentBelowMedicationCard){
                originalDosageRecords.size - 1 != index
            } else{
                isDataPresentBelowMedicationCard
            }

            progressItems.add(
                DosageItem(
                    dayNumber = DateUtils.dayOfMonth(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                    monthYear = DateUtils.monthAbbreviation(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                    monthYearDate = monthYear,
                    isLastItem = index != 0,
                    itemType = 8,
                    dosage = dosage,
                    dosageContent = DosageContent(injectionText = getSelectedConditionTitle()),
                    date = date,
                    titleText = logbookConfigurator.injectionLoggedCardTitle,
                    isDataPresentBelowMedicationCard = isDataPresentBelowMedicationCard
                )
            )
        }
    }

    /**
     * One type 12 card per infusion, in the order given. Every card after the first has isLastItem
     * set.
     */
    private fun addInfusionItems(infusionRecords: List<Infusion>, monthYear: String, isDataPresentBelowMedicationCard: Boolean, date: String) {
        for ((index, infusion) in infusionRecords.withIndex()) {
            progressItems.add(
                DosageItem(
                    dayNumber = DateUtils.dayOfMonth(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                    monthYear = DateUtils.monthAbbreviation(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                    monthYearDate = monthYear,
                    isLastItem = index != 0,
                    itemType = 12,
                    titleText = logbookConfigurator.infusionLoggedCardTitle,
                    dosageContent = DosageContent(injectionText = logbookConfigurator.infusionAmountText),
                    infusion = infusion,
                    isDataPresentBelowMedicationCard = isDataPresentBelowMedicationCard,
                    date = date,
                ))
        }
    }

    private fun addTopicalItems(
        topicalRecords: List<Dosage>,
        monthYear: String,
        date: String,
        isAnyDataPresentAboveMedicationCard: Boolean,
        isDataPresentBelowMedicationCard: Boolean
    ) {
        // Type 15 cards: isLastItem is set on all of them when a dosage, infusion or flare card
        // came first that day, otherwise on all but the first.
        for ((index, topical) in topicalRecords.withIndex()) {
            progressItems.add(
                DosageItem(
                    dayNumber = DateUtils.dayOfMonth(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                    monthYear = DateUtils.monthAbbreviation(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                    monthYearDate = monthYear,
                    isLastItem = isAnyDataPresentAboveMedicationCard || index != 0,
                    itemType = 15,
                    date = date,
                    topicalTitleText = logbookConfigurator.topicalLoggedCardTitle,
                    topicalRecord = topical,
                    isDataPresentBelowMedicationCard = isDataPresentBelowMedicationCard
                ))
        }
    }

    /**
     * Builds the single review card for an over-threshold day. The card carries only the one
     * dosage passed in, while the day's full count goes into dosageRecordCount.
     */
    private fun addSingleDosageItem(dosage: Dosage, isDataPresentBelowMedicationCard: Boolean, monthYear: String, date: String) {
        val reviewDuplicateTitle = logbookConfigurator.reviewDuplicateTitle
        val reviewDuplicateSubtitle = logbookConfigurator.reviewDuplicateSubtitle
        progressItems.add(
            DosageItem(
                dayNumber = DateUtils.dayOfMonth(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                monthYear = DateUtils.monthAbbreviation(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                monthYearDate = monthYear,
                isLastItem = false,
                itemType = 9,
                dosage = dosage,
                date = date,
                dosageContent = DosageContent(
                    subtitle = reviewDuplicateSubtitle,
                    title = reviewDuplicateTitle,
                    ctaTitle = logbookConfigurator.reviewEntriesButtonTitle
                ),
                isDataPresentBelowMedicationCard = isDataPresentBelowMedicationCard
            )
        )
    }

    private fun addFlareItems(
        flareRecords: List<FlareRecord>,
        monthYear: String,
        flairDate: String,
        dosageAddedInLastItem: Boolean,
        isDataPresentBelowMedicationCard: Boolean
    ) {
        flareRecords.forEachIndexed { index, flareRecord ->
            val isResolved = flareRecord.endDateString == null
            // A flare without an end date becomes type 14; one with an end date becomes type 13.
            val itemType = if(isResolved) 14 else 13
            // The record itself is changed: its texts are written onto the FlareRecord, and each
            // build writes them again.
            flareRecord.value = logbookConfigurator.flareLoggedCardText

            // The range text needs both dates, while the in-progress subtitle and description need
            // only the start date. A record without a start date keeps whatever texts it already
            // had.
            if(flareRecord.startDateString != null && flareRecord.endDateString != null){
                flareRecord.flareDateText = logbookConfigurator.formatFlareDateRange(flareRecord.startDateString!!, flareRecord.endDateString!!)
            }

            if(flareRecord.startDateString != null){
                flareRecord.flareSubtitleText = logbookConfigurator.formatFlareInProgressSubtitle(flareRecord.startDateString!!)
                flareRecord.flareDescriptionText = logbookConfigurator.formatFlareInProgressDescription(flareRecord.startDateString!!)
            }

            progressItems.add(
                DosageItem(
                    dayNumber = DateUtils.dayOfMonth(DateUtils.parseEpochMillis(flairDate, "yyyy-MM-dd")),
                    monthYear = DateUtils.monthAbbreviation(DateUtils.parseEpochMillis(flairDate, "yyyy-MM-dd")),
                    monthYearDate = monthYear,
                    isLastItem = dosageAddedInLastItem || index != 0,
                    itemType = itemType,
                    date = flairDate,
                    flareTitleText = logbookConfigurator.flareLoggedCardTitle,
                    labelText = logbookConfigurator.flareInProgressTitle,
                    flareRecord = flareRecord,
                    isDataPresentBelowMedicationCard = isDataPresentBelowMedicationCard
                )
            )
        }
    }

    /**
     * Looks up the selected condition among the configured product conditions. If none matches or
     * it has no amount, the dosage card text is an empty string.
     */
    private fun getSelectedConditionTitle(): String {
        val selectedConditionId = preferenceManager.getString("selected_condition")
        val selectedCondition = logbookConfigurator.getSelectedProductConditions().firstOrNull{ it.conditionId == selectedConditionId}
        return selectedCondition?.injectionAmount ?: ""
    }

    private fun addSymptomItems(symptomRecords: List<SymptomRecord>, monthYear: String, isDataAddedInLastItem: Boolean) {
        // The whole day's symptoms become one card whose day, time and date come from the first
        // record, so an empty list throws at first().
        val symptomRecordByDate = symptomRecords.first()
        // Maps each configured symptom id to its position, so the card lists symptoms in
        // configuration order. Unknown ids map to null and sort ahead of the rest. With no
        // configuration the input order is kept, because the sort is stable.
        val symptomsConfig = symptomConfigurator.symptomsRecord?.map { it.symptomConfigId }
            ?.withIndex()?.associate { (index, id) -> id to index }

        val symptomDisplayType = getSymptomDisplayType(symptomRecords)
        
        val sortedList = symptomRecords.sortedWith(compareBy { symptomsConfig?.get(it.symptomConfigId) })
        progressItems.add(
            DosageItem(
                dayNumber = symptomRecordByDate.dateString?.let { date -> DateUtils.dayOfMonth(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")) },
                timeText = DateUtils.formatMillisAs(symptomRecordByDate.createdTimestamp.toEpochMilli(), "h:mma").lowercase(),
                monthYear = symptomRecordByDate.dateString?.let { date -> DateUtils.monthAbbreviation(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")) },
                monthYearDate = monthYear,
                isLastItem = isDataAddedInLastItem,
                itemType = symptomDisplayType,
                date = symptomRecordByDate.dateString,
                symptomRecord = sortedList,
                symptomTitleText = if (symptomRecordByDate.isBaseLine == true) logbookConfigurator.getBaselineSymptomCardTitle() else logbookConfigurator.symptomLoggedCardTitle
            ))
    }

    /**
     * Type 4 when every record is at level NONE with no photo. It is also 4 when every record with
     * a quantity sits at its scale's first value with no photo and some configured symptom
     * disallows photo logging. Any other quantity record gives 3, and so does an empty quantity
     * set when the NONE check fails.
     */
    private fun getSymptomDisplayType(symptomRecords: List<SymptomRecord>): Int {
        val hasNoneSymptom = symptomRecords.all { 
            it.symptomLevelValue == SymptomLevel.NONE.value && it.imgPath == null 
        }
        
        val symptomsWithQuantum = symptomRecords.filter { it.symptomValueQuantity != null }
        val allNonZeroQuantumHasPhoto = if (symptomsWithQuantum.isNotEmpty()) {
            var photoChecker = false
            // photoChecker is reset on each pass to whether any configured symptom disallows photo
            // logging, so it ends with the same value for every record. A missing symptom list,
            // unknown id or absent scale gives null here, which never equals a quantity.
            val defaultSymptomLevelValue = symptomsWithQuantum.map { record ->
                logbookConfigurator.getSymptomList()?.let { symptomList ->
                    photoChecker = symptomList.any { !it.isAllowPhotoLogging }
                    symptomList.firstOrNull { it.id == record.symptomConfigId }?.scale?.let { scale ->
                        getScaleOptions(scaleType = scale).first().value
                    }
                }
            }
            // Index-aligned comparison against the defaults, with the quantity compared as a
            // Double. Quantities 0 and 0 against first scale values 0.0 and 0.0, with no images
            // and one symptom that disallows photos, give true; a quantity of 2 gives false.
            symptomsWithQuantum.withIndex().all { (index, record) ->
                record.symptomValueQuantity?.toDouble() == defaultSymptomLevelValue.getOrNull(index) && photoChecker && record.imgPath == null
            }
        } else {
            false
        }
    
        return when {
            symptomsWithQuantum.isNotEmpty() && !allNonZeroQuantumHasPhoto -> 3
            hasNoneSymptom -> 4
            allNonZeroQuantumHasPhoto -> 4
            else -> 3
        }
    }

    /**
     * Callers take the first level as the default, so a scale with no levels makes their first()
     * call throw.
     */
    private fun getScaleOptions(scaleType: String): List<SymptomLevelData> {
        return logbookConfigurator.getScaleLevels(scaleType)
    }



    private fun addAccidentItems(
        accidentRecords: List<AccidentRecord>,
        monthYear: String,
        date: String,
        dosageAddedInLastItem: Boolean,
        isDataPresentBelowMedicationCard: Boolean
    ) {
        // One type 11 card per accident. Before it is attached, accidentTimeText is written onto
        // the record itself from its accidentValue. isLastItem is set on all cards when a dosage
        // or infusion card came first, otherwise on all but the first.
        for ((index, accident) in accidentRecords.withIndex()) {
            val monthYear1 = monthYear
            progressItems.add(
                DosageItem(
                    dayNumber = DateUtils.dayOfMonth(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                    monthYear = DateUtils.monthAbbreviation(DateUtils.parseEpochMillis(date, "yyyy-MM-dd")),
                    monthYearDate = monthYear1,
                    isLastItem = dosageAddedInLastItem || index != 0,
                    itemType = 11,
                    date = date,
                    accidentTitleText = logbookConfigurator.accidentLoggedCardTitle,
                    accidentRecord = accident.also { accidentRecord ->
                        accidentRecord.accidentTimeText = accidentConfigurator.getOtherTimeValue(accidentRecord.accidentValue)
                    },
                    isDataPresentBelowMedicationCard = isDataPresentBelowMedicationCard
                )
            )
        }
    }

    /**
     * Gives the same result as buildProgressItems, including the appending, so clear() is still
     * needed for a fresh list.
     */
    fun build(logbookModel: LogbookModel): MutableList<DosageItem> = buildProgressItems(logbookModel)
}
