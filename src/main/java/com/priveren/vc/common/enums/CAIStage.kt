/*
 * CAI flow stages, each with a string in value. STAGE_SUCCESS alone maps to a differently worded
 * string, successScreen.
 */
package com.priveren.vc.common.enums

enum class CAIStage(val value: String) {
    WAITING_ROOM("waitingRoom"),

    WAITING_ROOM_EXTENDED("waitingRoomExtended"),

    WAITING_ROOM_ERROR("waitingRoomError"),

    STAGE_SUCCESS("successScreen"),

    WARMING("warming"),

    MANUAL_DOSE("manualDose"),

    STAYING_ON_SCHEDULE("stayingOnSchedule"),

    EDIT_LOG_DOSE("editLogDose"),

    OFFLINE("offline"),

    CONFIRM_ENTRY("confirmEntry")
}
