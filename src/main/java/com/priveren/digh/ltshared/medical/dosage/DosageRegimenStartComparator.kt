package com.priveren.digh.ltshared.medical.dosage

/**
 * Orders dosage regimens by their start dosage number.
 */
class DosageRegimenStartComparator<T> : Comparator<T> {
    /**
     * A null start number sorts before any number. The cast throws for anything that is not a
     * DosageRegimen.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((a as DosageRegimen).startDosageNumber, (b as DosageRegimen).startDosageNumber)
}
