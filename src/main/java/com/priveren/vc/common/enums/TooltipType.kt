/*
 * Tooltip identifiers for a date picker, adding a photo and four logbook hints, each with a
 * camelCase string value.
 */
package com.priveren.vc.common.enums

enum class TooltipType (val value: String) {
    DATE_PICKER("datePicker"),
    ADD_PHOTO("addPhoto"),
    LOGBOOK_SHARE_LOGBOOK_REPORT("logbookShareLogbookReport"),
    LOGBOOK_SYMPTOM_BASELINE("logbookSymptomBaseline"),
    LOGBOOK_TOGGLE_CHART_VIEW("logbookToggleChartView"),
    LOGBOOK_DOSING_INDICATOR("logbookDosingIndicator")


}
