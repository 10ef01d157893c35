package com.priveren.digh.ltshared.brand.indication.model

enum class FHIRSystem(val uri: String) {
    /**
     * Unlike the others, this uri is a plain label, not a URL.
     */
    CUSTOM("CUSTOM"),
    SNOMED("http://snomed.info/sct"),
    RXNORM("http://www.nlm.nih.gov/research/umls/rxnorm"),
}
