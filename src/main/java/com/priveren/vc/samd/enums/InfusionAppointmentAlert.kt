/*
 * Lists the alert kinds for an already scheduled appointment or an already logged dose.
 */
package com.priveren.vc.samd.enums

enum class InfusionAppointmentAlert {
    INFUSION_APPOINTMENT_SCHEDULED,
    INFUSION_ALREADY_LOGGED,
    INJECTION_ALREADY_LOGGED
}
