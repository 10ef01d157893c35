/*
 * Wraps one document info record as the body of an authorization request.
 */
package com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization

data class CspHipaaAuthorizationRequest(
    val documentInfo: CspHipaaDocumentInfo
)
