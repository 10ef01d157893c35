/*
 * Builds the rows for an up-next list and publishes them through rowsLiveData. loadUpNextRows runs
 * on the injected dispatcher, clears the shared rows list, then takes one of two paths: the
 * infusion path when the switch-phase event is an infusion, or otherwise a walk over each dosage
 * calendar that adds a month header row and then one row per current or upcoming day. Row type 0
 * is a month header, type 1 a medication card and type 2 a milestone card. Card and header texts
 * come from the configurator, with placeholders such as {date}, {doseAmount} and {frequency}
 * filled in. While rows are built, screenTypeLiveData decides whether month headers appear, and
 * lastDate carries the previous dosage date from addMonthRow into getFormattedHeader.
 */
package com.priveren.vc.samd.ui.upnext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.digh.ltshared.model.dosage.DosageCalendarModel
import com.priveren.digh.ltshared.model.dosage.MilestoneModel
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.DisplayUnit
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.isLessThan
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.samd.enums.UpNextScreen
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger2
import model.DosageRowData
import model.ItemText
import model.MedicationCard
import java.time.ZonedDateTime

class UpNextViewModel(private val configurator: UpNextConfigurator, ioDispatcher: CoroutineDispatcher) :
    BaseViewModel() {
    init {
        // loadUpNextRows launches on this dispatcher, so all row building runs there.
        dispatcher = ioDispatcher
    }

    /**
     * Set only while addMonthRow scans a calendar. rows.clear() does not reset it, so an earlier
     * value stays when a later scan skips no entries.
     */
    private var lastDate: Long? = null
    val refreshTrigger2 = SingleLiveEvent<Void?>()
    /**
     * The suspend builders append to this one list, and that same instance is what gets posted.
     */
    val rows = ArrayList<DosageRowData>()
    val rowsLiveData = MutableLiveData<ArrayList<DosageRowData>>()

    // Header text state
    val title: String? = configurator.getSectionHeader()
    val headerText: String? = configurator.getNextEventButtonText()
    private val dateFormat: String = configurator.getFullMonthDayYearFormat()
    val screenTypeLiveData = SingleLiveEvent<String>()

    /**
     * An entry is kept only if it is not flagged pastDate and its date is not before the start of
     * today. An entry with a milestone becomes a type 2 row; any other entry becomes a type 1 row.
     */
    suspend fun addDosageRows(dosageCalendarModel: DosageCalendarModel) {
        dosageCalendarModel.dateList.forEach {
            if (!it.pastDate) {
                if (!it.date.isLessThan(
                        DateUtils.startOfDayMillis(DateUtils.nowMillis())
                    )
                ) { // Show only today's and upcoming dosages.
                    val milestone = it.milestoneModel
                    if (milestone != null) {

                        rows += DosageRowData(
                            date = it.date,
                            type = 2,
                            isUpcomingMilestone = it.isMilestone,
                            isLastMilestone = milestone.isLastMilestone,
                            milestoneItemText = buildMilestoneCard(milestone)
                        )
                    } else {
                        rows += DosageRowData(
                            date = it.date,
                            type = 1,
                            isUpcomingMilestone = it.isMilestone,
                            dosageItemText = buildMedicationCard(it.injectionAmount)
                        )
                    }
                }
            }
        }
    }

    suspend fun addMonthRow(dosageCalendarModel: DosageCalendarModel) {
        // This predicate has a side effect. Each entry scanned before the first current one
        // overwrites lastDate, so lastDate ends on the entry just before it. If no entry is
        // current, lastDate ends on the last entry and no header row is added.
        val firstDate = dosageCalendarModel.dateList.firstOrNull {
            if (!it.pastDate && !it.date.isLessThan(
                    DateUtils.startOfDayMillis(DateUtils.nowMillis())
                )
            ) {
                return@firstOrNull true
            }
            // since this dosage calendar is having date earlier than today, print this date as last date.
            lastDate = it.date
            false
        }
        firstDate?.apply {
            val model = medicationRepository.getDosageSchedule()
            val eventTime = model?.eventTime ?: DateUtils.nowMillis()
            val showDosingSchedule = medicationRepository.hasDosageProfile()
            rows += DosageRowData(
                type = 0,
                monthTitle = formatDateLabel(date),
                headerText = getFormattedHeader(),
                dosageText = if (model?.eventType != UserEventType.KEY_EVENT_CREATED && showDosingSchedule) {
                    configurator.getDosingScheduleText()?.replaceIgnoreCase(
                        "{date}",
                        DateUtils.formatMillisAs(eventTime, dateFormat)
                    )
                } else null
            )
        }
    }

    /**
     * Schedules are looked up for the start of today. When the lookup returns null, the rows built
     * so far are posted unchanged.
     */
    suspend fun fetchInfusionUserEvents() {
        val infusionUserEvents =
            medicationRepository.getInfusionSchedulesOnDate(DateUtils.startOfDayMillis(DateUtils.nowMillis()))
        // One card is built here and the same object is reused for every infusion row.
        val item = buildMedicationCard(configurator.getInfusionAmount())
        if (infusionUserEvents == null) {
            rowsLiveData.postValue(rows)
            return
        }

        // LinkedHashMap keeps the groups in the order their months are first seen.
        val groupedByDate: MutableMap<String, MutableList<UserEventsInfusionSchedule>> = LinkedHashMap()
        // Group by formatted date label (month/year)
        for (value in infusionUserEvents) {
            // An event without a date is filed under the current month's label.
            val ms = value.eventValue?.eventDate ?: DateUtils.nowMillis()
            val monthKey = formatDateLabel(ms)
            groupedByDate.getOrPut(monthKey) { mutableListOf() }.add(value)
        }

        for ((monthKey, infusionList) in groupedByDate) {
            // On the plan screen, month headers are left out.
            if (screenTypeLiveData.value != UpNextScreen.KEY_PLAN.type) {
                rows += DosageRowData(
                    type = 0,
                    monthTitle = monthKey,
                    headerText = ""
                )
            }
            for (infusion in infusionList) {
                val millis = infusion.eventValue?.eventDate ?: DateUtils.nowMillis()

                val infusions = medicationRepository.getInfusionsForDate(millis)
                // A row is added only when no infusions are recorded for that date.
                if (infusions.isNullOrEmpty()) {
                    rows += DosageRowData(
                        type = 1,
                        date = infusion.eventValue?.eventDate,
                        dosageItemText = item
                    )
                }
            }
        }

        rowsLiveData.postValue(rows)
    }

    suspend fun loadDosageCalendars(): List<DosageCalendarModel> {
        return medicationRepository.getDosageCalendar()
    }

    fun getDisplayUnitLabel(displayUnit: String): String {
        return when {
            // Only the WEEK unit has a label; any other unit yields an empty string.
            displayUnit == DisplayUnit.WEEK.type -> configurator.getWeeksText()
            else -> ""
        }
    }

    fun getFormattedHeader(): String {
        // With no lastDate the header is empty. Otherwise {date} in the last-dosage text becomes
        // lastDate formatted with dateFormat.
        return lastDate?.let {
            configurator.getLastDosageText()?.replaceIgnoreCase(
                "{date}",
                DateUtils.formatMillisAs(it, dateFormat)
            )
        } ?: ""
    }

    fun formatDateLabel(dateLong: Long): String {
        val start = DateUtils.toZonedDateTime2(dateLong)
        val end = ZonedDateTime.now()

        val isSameYear = DateUtils.isSameYear(start, end)
        // A date in the current year shows only its month name. A date in another year uses "MMMM
        // yyyy", the full month name followed by the year.
        val dateformat = if (isSameYear) {
            DateUtils.monthName(dateLong)
        } else {
            DateUtils.formatMillisAs(dateLong, "MMMM yyyy")
        }
        return dateformat
    }

    fun loadUpNextRows() {
        viewModelScope.launch(dispatcher) {
            // Clearing first keeps repeated loads from duplicating rows.
            rows.clear()
            val uebc = medicationRepository.getSwitchPhaseEvent()

            if (uebc?.eventType == UserEventType.KEY_INFUSION) {
                fetchInfusionUserEvents()
                // The infusion path posts its own result, so returning here skips the calendar
                // walk and its post.
                return@launch
            }

            loadDosageCalendars().forEach { dosageCalendarModel ->
                Logger2.log("dosageCalendarModel" + dosageCalendarModel.dateList)
                if (screenTypeLiveData.value != UpNextScreen.KEY_PLAN.type) {
                    addMonthRow(dosageCalendarModel)
                }
                // Add all days for this month
                addDosageRows(dosageCalendarModel)
            }

            rowsLiveData.postValue(rows)
        }
    }

    fun refresh(): Unit {
        // Only the pending event is cleared; rows are not reloaded here.
        refreshTrigger2.clear()
    }

    suspend fun buildMedicationCard(injectionAmount: String?): MedicationCard? {
        val uebc = medicationRepository.getSwitchPhaseEvent()
        // With no switch-phase event, the injection card is used.
        val eventType = uebc?.eventType ?: UserEventType.KEY_INJECTION
        val configCard = configurator.findPhaseCard(eventType.userEventType)
        // When injectionAmount is null, the card's text is set to null instead of being kept.
        configCard?.text = injectionAmount?.let {
            configCard.text?.replaceIgnoreCase("{doseAmount}", it)
        }
        return configCard
    }

    /**
     * Constructs milestone card in which the message is shown
     */
    fun buildMilestoneCard(milestoneModel: MilestoneModel?): ItemText? {
        val configCard = configurator.getMilestoneCardText()
        // When milestoneModel is null, the card's text is set to null.
        configCard?.text = milestoneModel?.let {
            configCard.text?.replaceIgnoreCase(
                "{frequency}",
                milestoneModel.dosageFrequency.toString()
            )
                ?.replaceIgnoreCase("{displayUnit}", getDisplayUnitLabel(it.displayUnit.toString()))
        }
        return configCard
    }
}
