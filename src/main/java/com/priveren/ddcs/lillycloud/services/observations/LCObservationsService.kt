/*
 * Holder object exposing ObservationsService through the shared LC3Initializer base.
 */
package com.priveren.ddcs.lillycloud.services.observations

import com.priveren.ddcs.lillycloud.services.LC3Initializer

object LCObservationsService : LC3Initializer<ObservationsService>()
