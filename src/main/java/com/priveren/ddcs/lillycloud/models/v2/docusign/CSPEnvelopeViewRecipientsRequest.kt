package com.priveren.ddcs.lillycloud.models.v2.docusign

import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram

/**
 * Asks for the signing view of an envelope for one recipient, returning to returnURL when done.
 */
data class CSPEnvelopeViewRecipientsRequest(
    val envelopeId: String,
    val recipientidentifier: String,
    val recipid: String,
    val recipname: String,
    val brandProgram: CSPBrandProgram,
    val returnURL: String,
    val returnRecipientID: String
)
