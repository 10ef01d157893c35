/*
 * Ways a program is administered, each carrying its lowercase string value.
 */
package com.priveren.vc.nonsamd.enums

enum class ProgramAdministrationType(val value: String) {
    ORAL("oral"),
    INJECTABLE("injectable"),
}
