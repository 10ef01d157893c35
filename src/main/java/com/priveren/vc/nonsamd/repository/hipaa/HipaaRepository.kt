package com.priveren.vc.nonsamd.repository.hipaa

import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram

/**
 * HipaaRepository to provide functionality related Envelope created to do docusign
 */
interface HipaaRepository {
    /**
     * Returns null when the URL cannot be obtained, either for lack of a user or a failed request.
     */
    suspend fun generateSigningURL(envelopeId:String,returnURL:String, brandProgram: CSPBrandProgram): String?
}
