/*
 * Classifies how a drug is given, either injectable or oral.
 */
package com.priveren.digh.ltshared.brand.indication.drug

enum class AdministrationType {
    INJECTABLE,
    ORAL,
}
