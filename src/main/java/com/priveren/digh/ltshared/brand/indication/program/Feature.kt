/*
 * Lists the optional capabilities that a Program can switch on through its features set.
 */
package com.priveren.digh.ltshared.brand.indication.program

enum class Feature {
    AUTO_INJECTOR,
    TALTZ_CITRATE_FREE_RELEASE,
    MEDICATION,
    SAFETY_PURPOSE_SUMMARY_BANNER,
    FTUE,
    SMART_SAVINGS_PROGRAM
}
