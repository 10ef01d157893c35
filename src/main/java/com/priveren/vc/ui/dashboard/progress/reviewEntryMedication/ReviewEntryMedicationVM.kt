/*
 * Builds the row list for a medication review screen: it loads active dosages, keeps only the days
 * that hold more dosages than the daily dose count, and groups those days into sections by month,
 * newest first. loadAllDosageRecords runs on the injected IO dispatcher, resets the shared items
 * list, and calls constructData. constructData appends a section header and then one dosage row
 * per day into that list. The finished list is posted to medicationLiveData.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator
import content.DosageContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logbook.model.DosageItem
import logbook.model.LogbookRecord
import java.time.ZonedDateTime

class ReviewEntryMedicationVM(
    private val configurator: LogbookConfigurator,
    private val reviewEntryConfigurator: ReviewEntryMedicationConfigurator,
    private val imageAssetManager: ImageAssetManager,
    private val ioDispatcher: CoroutineDispatcher,
    ): BaseViewModel() {

        /**
         * Rows accumulate across calls to constructData; loadAllDosageRecords starts a fresh
         * list before each load.
         */
        private var items = ArrayList<DosageItem>()

        val medicationLiveData = MutableLiveData<List<DosageItem>>()

         /**
          * The back icon drawable is resolved once, when the view model is constructed.
          */
         val imageDrawable = imageAssetManager.getDrawable(reviewEntryConfigurator.navBackIcon)

        init {
            // Set before anything else runs, so that the coroutine in loadAllDosageRecords runs on
            // the injected dispatcher.
            dispatcher = ioDispatcher
        }

     private fun addSectionHeader(entry: Map.Entry<String, List<LogbookRecord>>) {
        // The section's first record decides the year check. With today in 2024, a section of 2023
        // dates gets its key, such as "March 2023", as the header, while a section of 2024 dates
        // gets only the month name.
        val entryDate = DateUtils.parseStartOfDay(entry.value.first().date, "yyyy-MM-dd")
        val today = ZonedDateTime.now()
        val header = if (DateUtils.isSameYear(entryDate, today)) {
            DateUtils.monthName(DateUtils.parseEpochMillis(entry.value.first().date, "yyyy-MM-dd"))
        } else {
            entry.key
        }
        // View type 6: section header row
        items.add(
            DosageItem(
                sectionHeader = header,
                viewType = 6, dosageDateString = entry.value.first().date
            )
        )
    }

    /**
     * The day and month labels come from dosageDateString. The dialog text shown for a day with
     * repeated entries comes from the logbook configurator.
     */
    private fun addDosageItem(dosage: Dosage?,  monthYear: String?, dosageDateString: String) {
        // View type 9: dosage row
        items.add(
            DosageItem(
                dosageDateString = dosageDateString, viewType = 9,
                dosage = dosage,
                duplicateContent = DosageContent(
                    titleText = configurator.reviewDuplicateTitle,
                    bodyText = configurator.reviewDuplicateSubtitle,
                    buttonText = configurator.reviewEntriesButtonTitle
                ), day = DateUtils.dayOfMonth(DateUtils.parseEpochMillis(dosageDateString, "yyyy-MM-dd")), month = DateUtils.monthAbbreviation(DateUtils.parseEpochMillis(dosageDateString, "yyyy-MM-dd")), sectionHeader = monthYear
            )
        )
    }

     suspend fun constructData(dosageRecords: List<Dosage>?): ArrayList<DosageItem> {
        if (dosageRecords.isNullOrEmpty()) {
            val length =  items.size
            // A spacer row is added only when at least two rows already exist, for example a
            // header followed by one dosage row.
            if (length > 1) {
                // View type 7: bottom spacer row
                items.add(
                    DosageItem(
                        viewType = 7
                    )
                )
            }
            return items
        }
        // Group dosages by date
        val dosagesGroupedByDate = dosageRecords.groupBy { dosage ->
            dosage.dosageDate?.let {
                // A dosage with no date is grouped under today's date.
                DateUtils.formatDate(it, "yyyy-MM-dd")
            } ?: DateUtils.formatDate(DateUtils.nowMillis(), "yyyy-MM-dd")
        }
        // Only days holding more dosages than the daily dose count are kept. With a count of 2, a
        // day with 3 dosages stays and a day with 2 is dropped. Because the keys are yyyy-MM-dd
        // strings, sorting them in reverse order is also newest-date-first.
        val duplicateDosagerLogbookRecordsWithDosages  = dosagesGroupedByDate
            .filter { (_, records) ->
                records.size > medicationRepository.getDoseCountToday()
            }
            .mapNotNull { (date, records) ->
                date to LogbookRecord(
                    date = date,
                    dosageRecords = records
                )
            }
            .toMap()
            .toSortedMap(reverseOrder()) // Sorts date keys in z to a order
            .entries


        // groupBy keeps the order it meets keys in, so the months also come out newest first.
        val logbookRecordsGroupedByMonth = duplicateDosagerLogbookRecordsWithDosages
            .groupBy { (date, _) ->
                DateUtils.formatEpochMillis(DateUtils.parseEpochMillis(date, "yyyy-MM-dd"), "MMMM yyyy")
            }
            .mapValues { (_, entries) ->
                entries.map { it.value } // Map to List<LogbookRecord>
            }
        logbookRecordsGroupedByMonth.entries.forEach { entry ->
            addSectionHeader(entry)
            // Each day adds one row, built from its first dosage only.
            entry.value.forEach { record ->
                record.dosageRecords?.let { addFirstDosageItem(it,entry.key , record.date) }
            }
        }
        return items
    }
    fun loadAllDosageRecords() {
        viewModelScope.launch(dispatcher) {
            val dosageRecords = medicationRepository.getActiveDosages()
            // When there are no dosages, nothing is posted and the earlier list stays as it is.
            if (dosageRecords.isEmpty()) return@launch
            medicationRepository.getDoseCountToday()
            // A fresh list is needed because constructData adds to items rather than replacing it.
            items = ArrayList()
            val dosageRecordsFixed = dosageRecords.toList()
            medicationLiveData.postValue(constructData(dosageRecordsFixed))
        }
    }


    fun addFirstDosageItem(dosageRecords: List<Dosage>, monthYear: String?, dosageDateString: String) {
        // This never fails on an index here, since every group that groupBy makes holds at least
        // one dosage.
        val firstDosage = dosageRecords[0]
        addDosageItem(firstDosage, monthYear, dosageDateString)
    }


}
