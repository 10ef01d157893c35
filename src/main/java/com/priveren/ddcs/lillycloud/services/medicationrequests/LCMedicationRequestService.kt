package com.priveren.ddcs.lillycloud.services.medicationrequests

import com.priveren.ddcs.lillycloud.services.LC3Initializer

/**
 * The LCMedicationRequestService is responsible for providing access to the
 * [MedicationRequestService].
 */
object LCMedicationRequestService : LC3Initializer<MedicationRequestService>()
