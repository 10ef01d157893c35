/*
 * Collects the envelope id and the user's identifiers and turns them into the document info of a
 * HIPAA authorization. The brand programme comes from ConfigManager at build time. Everything else
 * is what the setters stored, so uid, email and phone number stay null if their setters were never
 * called.
 */
package app.builders

import android.content.Context
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaDocumentInfo
import com.priveren.vc.common.manager.ConfigManager
import java.util.UUID

/**
 * Builds the document info of a HIPAA authorization for the signed DocuSign envelope. The brand
 * program is the one of the user's product in the configuration.
 */
class HipaaRequestBuilder(context: Context, private val configManager: ConfigManager) {
    /**
     * Not nullable: without withEnvelopeId the request carries this initial value rather than
     * null.
     */
    private var envelopeId: String = ""
    /**
     * Sent as false unless withSavingCardRequest says otherwise.
     */
    private var isSavingCardRequest: Boolean = false
    private var uid: String? = null
    private var email: String? = null
    private var phoneNumber: String? = null

    /**
     * Values persist across builds; a second build sends the same fields with only the session id
     * changed.
     */
    fun withEnvelopeId(envelopeId: String): HipaaRequestBuilder = apply { this.envelopeId = envelopeId }

    fun withSavingCardRequest(isSavingCardRequest: Boolean): HipaaRequestBuilder =
        apply { this.isSavingCardRequest = isSavingCardRequest }

    fun withUid(uid: String): HipaaRequestBuilder = apply { this.uid = uid }

    fun withEmail(email: String): HipaaRequestBuilder = apply { this.email = email }

    fun withPhoneNumber(phoneNumber: String): HipaaRequestBuilder = apply { this.phoneNumber = phoneNumber }

    /**
     * The signer is the account holder, who confirmed being of age when the account was made; each
     * request gets its own session id.
     */
    fun build(): CspHipaaDocumentInfo = CspHipaaDocumentInfo(
        uid = uid,
        email = email,
        phoneNumber = phoneNumber,
        envelopeId = envelopeId,
        brandProgram = configManager.getCspBrandProgram(),
        isSavingCardRequested = isSavingCardRequest,
        is18YrsOfAge = true,
        sessionId = UUID.randomUUID().toString(),
    )
}
