package com.priveren.ddcs.lillycloud.models.v2.docusign

/**
 * The address of the signing view.
 */
data class CSPEnvelopeViewRecipientsResponse(
    val url: String?
)
