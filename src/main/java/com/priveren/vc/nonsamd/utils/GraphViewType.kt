/*
 * Two chart views, weekly and monthly, each with a display string.
 */
package com.priveren.vc.nonsamd.utils

enum class GraphViewType(val viewType: String) {
    WEEKLY("Weekly"), MONTHLY("Monthly")
}
