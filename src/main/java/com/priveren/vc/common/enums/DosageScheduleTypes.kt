/*
 * Schedule statuses of a dose, each with its camel-case string in type.
 */
package com.priveren.vc.common.enums

enum class DosageScheduleTypes(val type: String){
    OFF_SCHEDULE("offSchedule"),

    WARNING("warning"),

    DUPLICATE("duplicate"),

    ON_SCHEDULE("onSchedule"),

    INFUSION_ALREADY_LOGGED("infusionAlreadyLogged"),

    MULTIPLE_INFUSION("multipleInfusion")
}
