/*
 * Kinds of phase a drug can list in its phaseTypes set.
 */
package com.priveren.digh.ltshared.brand.indication.drug

enum class PhaseType {
    INJECTION,
    INFUSION,
}
