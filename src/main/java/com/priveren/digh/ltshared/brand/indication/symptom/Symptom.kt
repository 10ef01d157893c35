/*
 * Describes a trackable symptom by its id, FHIR coding, analytics key and graph y-axis labels.
 */
package com.priveren.digh.ltshared.brand.indication.symptom

import com.priveren.digh.ltshared.brand.indication.model.FHIRCoding

interface Symptom {
    val id: String
    val fhirCoding: FHIRCoding
    val analyticsID: String
    val graphYAxisLabels: List<String>
}
