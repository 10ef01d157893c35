/*
 * Exposes title and subtitle text read once from the given MedicationPlanSetup at construction.
 */
package com.priveren.vc.samd.ui.setupplan.about

import com.priveren.vc.common.base.BaseViewModel
import app.medicationplan.MedicationPlanSetup

class AboutLorriDexVM constructor(configurator: MedicationPlanSetup) : BaseViewModel() {
  val title = configurator.bodyText
  val subtitle = configurator.titleText
}
