/*
 * Gets a signing URL for an envelope by building a recipient-view request from the stored user and
 * passing it to the cloud repository. The user's email and full name identify the signer, and
 * fixed constants supply the recipient type and id.
 */
package com.priveren.vc.nonsamd.repository.hipaa

import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsRequest
import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsResponse
import com.priveren.vc.nonsamd.repository.user.UserRepository
import logging.Logger

class HipaaRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val userRepository: UserRepository
) : HipaaRepository {

    override suspend fun generateSigningURL(
        envelopeId:String,
        returnURL:String,
        brandProgram: CSPBrandProgram
    )
    : String? {
        val userEntity=userRepository.getUser()
        // When getUser returns null, no request is built, no network call is made and the method
        // returns null.
        val request=userEntity?.let {
            CSPEnvelopeViewRecipientsRequest(

                envelopeId = envelopeId,
                recipientidentifier = SIGN_VIEW_REQUEST_RECIPIENT_TYPE,
                recipid = userEntity.email,
                recipname = userEntity.firstName + " " + userEntity.lastName,
                brandProgram = brandProgram,
                returnURL = returnURL,
                returnRecipientID = SIGN_VIEW_REQUEST_RECIPIENT_ID
            )
        }
        val result =
            request?.let { lC3Repository.retrieveSignedDocumentUrl(cspEnvelopeViewRecipientsRequest = it) }

        // A Left result is logged and returns null; a Right result is cast to the response type
        // and only its url is returned.
        return if (result == null) {
            null
        } else if (result.isLeft) {
            Logger.error("Failed to retrieve signing URL in generateSigningURL")
            null
        } else {
            (result.right() as CSPEnvelopeViewRecipientsResponse).url
        }
    }

    companion object{

        private const val SIGN_VIEW_REQUEST_RECIPIENT_TYPE = "email"
        private const val SIGN_VIEW_REQUEST_RECIPIENT_ID = "1"

    }

}
