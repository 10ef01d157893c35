/*
 * Bundles consent records into one non-null list, which may be empty.
 */
package com.priveren.ddcs.lillycloud.models.cassieconsent

data class LC3CassieConsentsPost(
    val consents: List<LC3CassieConsent>
)
