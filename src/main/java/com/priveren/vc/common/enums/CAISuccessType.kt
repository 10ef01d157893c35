/*
 * Kinds of success result, each carrying a string in successType that often differs from the
 * constant name, as when MANUAL_DOSE_SUCCESS maps to scheduleManualDoseSuccess.
 */
package com.priveren.vc.common.enums

enum class CAISuccessType(val successType: String) {

    EDIT_SUCCESS("editSuccess"),

    MANUAL_DOSE_SUCCESS("scheduleManualDoseSuccess"),

    REMOVE_DUPLICATE_ENTRY_SUCCESS("removeDuplicateDoseEntry"),

    REMOVE_ALL_ENTRIES_SUCCESS("removeAllDuplicateDoseEntries"),

    CAI_CONFIRM_SUCCESS("caiConfirmSuccess"),

    CAI_REMOVE_SUCCESS("caiRemoveSuccess"),

    DELETE_LOGGED_MEDICATION("deleteLoggedMedication")
}
