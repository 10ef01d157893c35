package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import ng.e_2

/**
 * Pulls the entry values out of a fetched array for per-entry processing.
 */
internal object EntriesExtractor : e_2<CDAArray, Collection<CDAEntry>> {
    override fun apply(array: CDAArray): Collection<CDAEntry> = array.f().values
}
