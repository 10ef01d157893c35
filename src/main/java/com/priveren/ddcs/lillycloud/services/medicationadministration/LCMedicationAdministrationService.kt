package com.priveren.ddcs.lillycloud.services.medicationadministration

import com.priveren.ddcs.lillycloud.services.LC3Initializer

/**
 * The LCMedicationAdministrationService is responsible for providing access to the
 * [MedicationAdministrationService].
 */
object LCMedicationAdministrationService : LC3Initializer<MedicationAdministrationService>()
