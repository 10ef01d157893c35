/*
 * Holds one dated graph point whose value and color can change after creation.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import java.time.LocalDate

internal data class GraphRawData(val date: LocalDate, var value: Float=0f, var color:String="")
