package com.priveren.ddcs.lillycloud.models.medicationadministration;

/**
 * Empty placeholder class
 */
public class LC3MedicationAdministrationSupportingInformation {
}
