/*
 * Part of the stand-in for the cloud backend (see CloudStandIn): the patient-support services (the client's CSPV2*
 * services): enrolment in a brand programme with its address and status, the savings card, address verification,
 * and the HIPAA authorisation with its signing envelope. What they keep is the account's, by brand programme.
 */
package standin.cloud

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLEncoder
import java.util.UUID
import kotlin.random.Random
import standin.Call

class PatientSupport(
    private val call: Call,
    private val account: Account,
    private val body: JsonObject,
    private val envelopes: MutableMap<String, JsonObject>,
    private val error: (Call, Int, String) -> Unit
) {
    fun answer(path: String) {
        when ("${call.method} $path") {
            "POST /enrollment" -> enrol()
            "PUT /enrollment" -> updateEnrollment()
            "POST /enrollment/address" -> enrollment(brand(body))?.let {
                call.send(200, JsonObject().apply { add("address", it.getAsJsonObject("userInfo").get("address")) })
            }
            "POST /enrollment/status" -> call.send(200, JsonObject().apply {
                addProperty("enrolled", account.enrollments.containsKey(brand(body)))
            })
            "POST /savingscard" -> savingsCard()
            "PUT /consent/HIPAAAuthorization" -> authorize()
            "POST /docusign/signed-document/url" -> envelope(body.get("envelopeId")?.asString)?.let {
                val back = URLEncoder.encode(body.get("returnURL")?.asString ?: "", "UTF-8")
                call.send(200, JsonObject().apply { addProperty("url", "${call.base}/docusign/sign/${it.get("id").asString}?returnUrl=$back") })
            }
            "POST /services/addressverification" -> verifyAddress()
            else -> error(call, 404, "No service ${call.method} $path")
        }
    }

    private fun brand(json: JsonObject?) = json?.get("brandProgram")?.asString ?: ""

    private fun enrollment(brand: String): JsonObject? =
        account.enrollments[brand] ?: null.also { error(call, 404, "Not enrolled in $brand") }

    private fun enrol() {
        val info = body.getAsJsonObject("userInfo") ?: return error(call, 400, "userInfo missing")
        val brand = brand(info).ifEmpty { return error(call, 400, "brandProgram missing") }
        if (info.get("address") !is JsonObject) return error(call, 400, "address missing")
        if (account.enrollments.containsKey(brand)) return error(call, 409, "Already enrolled in $brand")
        account.enrollments[brand] = body.deepCopy().apply { addProperty("enrolledAt", Call.now()) }
        val envelope = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("account", account.id)
            addProperty("brandProgram", brand)
            addProperty("name", "${info.get("firstName")?.asString ?: ""} ${info.get("lastName")?.asString ?: ""}".trim())
        }
        val id = envelope.get("id").asString
        envelopes[id] = envelope
        call.send(201, JsonObject().apply {
            addProperty("message", "Enrolled in $brand")
            addProperty("envelopeId", id)
            addProperty("signingUrl", "${call.base}/docusign/sign/$id")
        })
    }

    private fun updateEnrollment() {
        val info = body.getAsJsonObject("userInfo") ?: return error(call, 400, "userInfo missing")
        val enrollment = enrollment(brand(info)) ?: return
        val status = JsonArray()
        info.entrySet().forEach { (k, v) -> enrollment.getAsJsonObject("userInfo").add(k, v) }
        status.add(JsonObject().apply { addProperty("success", true); addProperty("resource", "userInfo") })
        (body.get("consents") as? JsonObject)?.let { consents ->
            val kept = enrollment.getAsJsonObject("consents") ?: JsonObject().also { enrollment.add("consents", it) }
            consents.entrySet().forEach { (k, v) -> kept.add(k, v) }
            status.add(JsonObject().apply { addProperty("success", true); addProperty("resource", "consents") })
        }
        call.send(200, JsonObject().apply { addProperty("message", "Enrollment updated"); add("status", status) })
    }

    private fun savingsCard() {
        val brand = brand(body).ifEmpty { return error(call, 400, "brandProgram missing") }
        val card = when (call.header("action")) {
            "search" -> account.cards[brand] ?: return error(call, 404, "No savings card for $brand")
            "create" -> card(brand, body.get("18YrsOfAge")?.asBoolean) ?: return
            else -> return error(call, 400, "action must be create or search")
        }
        call.send(200, JsonObject().apply { addProperty("message", "Savings card for $brand"); add("copayCard", card) })
    }

    /** The account's card for the brand, made on first asking; none for someone under 18. */
    private fun card(brand: String, adult: Boolean?): JsonObject? {
        if (adult == false) return null.also { error(call, 400, "A savings card needs an adult") }
        return account.cards.getOrPut(brand) {
            JsonObject().apply {
                addProperty("copayCardNumber", (1..11).joinToString("") { Random.nextInt(10).toString() })
                addProperty("RxBIN", "999999")
                addProperty("RxPCN", "STANDIN")
                addProperty("RxGroup", "VC" + brand.filter(Char::isUpperCase))
            }
        }
    }

    private fun envelope(id: String?): JsonObject? =
        envelopes[id ?: ""]?.takeIf { it.get("account").asString == account.id } ?: null.also { error(call, 404, "No envelope $id") }

    private fun authorize() {
        val info = body.getAsJsonObject("documentInfo") ?: return error(call, 400, "documentInfo missing")
        val envelope = envelope(info.get("envelopeId")?.asString) ?: return
        if (!envelope.has("signedAt")) return error(call, 400, "The envelope is not signed")
        val brand = brand(info).ifEmpty { return error(call, 400, "brandProgram missing") }
        account.authorizations[brand] = info.deepCopy().apply { add("signedAt", envelope.get("signedAt")) }
        val card = if (info.get("isSavingCardRequested")?.asBoolean == true) card(brand, info.get("18YrsOfAge")?.asBoolean) ?: return else null
        call.send(200, JsonObject().apply { addProperty("message", "HIPAA authorization recorded"); add("copayCard", card) })
    }

    private fun verifyAddress() {
        val address = body.getAsJsonObject("address") ?: return error(call, 400, "address missing")
        fun field(name: String) = address.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: ""
        // Only the form of the fields is checked: a non-empty street1 and city, two letters for
        // state, and a ZIP of 5 digits or 5+4. No postal data is consulted, so any well-formed
        // address passes, whereas an address verifier checks the address against postal records.
        val valid = field("street1").isNotEmpty() && field("city").isNotEmpty() &&
            field("state").matches(Regex("[A-Za-z]{2}")) && field("zip").matches(Regex("\\d{5}(-\\d{4})?"))
        val suggestions = JsonArray()
        if (valid) suggestions.add(JsonObject().apply {
            addProperty("street1", field("street1").uppercase())
            if (field("street2").isNotEmpty()) addProperty("street2", field("street2").uppercase())
            addProperty("city", field("city").uppercase())
            addProperty("state", field("state").uppercase())
            addProperty("zip", field("zip"))
            addProperty("classificationDescription", "Residential")
        })
        // As a standardising verifier answers: the address is confirmed as typed only when it is in its standard form
        // already; otherwise its standard form is suggested.
        val standard = valid && suggestions[0].asJsonObject.entrySet().all { (k, v) -> k == "classificationDescription" || field(k) == v.asString }
        call.send(200, JsonObject().apply {
            addProperty("success", standard)
            addProperty("message", if (valid) "Address verified" else "Address could not be verified")
            add("suggestions", suggestions)
        })
    }
}
