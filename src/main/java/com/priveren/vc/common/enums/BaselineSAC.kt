/*
 * String keys for the first and second baseline symptoms notifications.
 */
package com.priveren.vc.common.enums

enum class BaselineSAC(val value: String) {

    BASELINE_SYMPTOMS_FIRST_NOTIFICATION("baselineSymptomsFirstNotification"),

    BASELINE_SYMPTOMS_SECOND_NOTIFICATION("baselineSymptomsSecondNotification"),

}
