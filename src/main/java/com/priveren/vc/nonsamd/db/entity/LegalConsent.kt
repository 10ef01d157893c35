/*
 * Records one consent: its type, the versions agreed to, when it was acquired and updated, and an
 * isSynced flag that starts false.
 */
package com.priveren.vc.nonsamd.db.entity

import java.time.Instant

data class LegalConsent (
    var type:String,
    var isSynced: Boolean = false,
    var isActive: Boolean?,
    var updatedDate:Instant?,
    var acquisitionDate:Instant,
    var mmnVersion: String,
    var privacyVersion:String? = null
)
