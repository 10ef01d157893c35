/*
 * Stand-in for the app's cloud backend: the paths that the cloud client library (com.priveren.ddcs.lillycloud
 * services) calls, on the LC3 side (user and application, authorize, conditions, medication statements, requests,
 * administrations and profiles, observations, devices, consents, the HCP report) and on the patient-support side
 * (enrolment, addresses, savings card, HIPAA authorisation and its signing envelope). It keeps what the app sends,
 * per account, and answers from it; a call without a live token of the account, or with a malformed body, gets the
 * error body that the client parses (LC3Error on the LC3 side, the {"error": {...}} form on the patient-support side).
 * The app configuration it serves is src/main/assets/config.json. Not the real service: see README "Stand-ins".
 */
package standin.cloud

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.net.URLEncoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import standin.Call

class CloudStandIn(val accounts: Accounts, private val config: File) {

    /** Auto-injectors the service knows, by serial number: the key material it hands the app (privateKey, mmaToken). */
    val devices = ConcurrentHashMap<String, JsonObject>()

    /** Signing envelopes of every account, by id (the signing page is reached without a token). */
    private val envelopes = ConcurrentHashMap<String, JsonObject>()

    private val collections = listOf(
        "user/events", "conditions", "observations", "medication-administrations", "medication-requests",
        "medication-statements", "medication-profiles/dosages", "medication-profiles/refills"
    )

    /** Batch bodies: the list's name in the request, the name of the answer's list. */
    private val batches = mapOf(
        "medication-administrations" to "medicationAdministrations", "medication-statements" to "medicationStatements",
        "user/events" to "userEvents", "medication-requests" to "records"
    )

    /**
     * The lowest app version (cc-app-version) that the service still serves, or null for any: a call from an older
     * app gets the incompatible-version error (15001) whose reason code 1 tells the app to update.
     */
    @Volatile
    var minimumAppVersion: String? = null

    /**
     * Calls of the LC3 side that the service answers as unavailable (503), as in an outage: "METHOD /path", e.g.
     * "GET /observations".
     */
    val unavailable: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Answers the call if its path is the cloud's; false when it is not. */
    fun handle(call: Call): Boolean {
        val path = call.path.trimEnd('/')
        val parts = path.trim('/').split('/')
        val version = call.header("cc-app-version")
        val minimum = minimumAppVersion
        if (version != null && minimum != null && olderThan(version, minimum)) {
            call.send(400, JsonObject().apply {
                addProperty("statusCode", 400)
                addProperty("errorCode", 15001)
                addProperty("error", reason(400))
                addProperty("message", "App version $version is no longer supported")
                add("details", JsonObject().apply {
                    addProperty("reasonCode", "1")
                    addProperty("reasonMessage", "Update the app to version $minimum or later")
                })
            })
            return true
        }
        when {
            path == "/user/register" && call.method == "POST" -> register(call)
            path == "/user/resend-verification" && call.method == "POST" -> mailLink(call, "verify-email")
            path == "/user/password-reset" && call.method == "POST" -> mailLink(call, "password-reset")
            path == "/user/verify-email" && call.method == "GET" -> verifyEmail(call)
            parts[0] == "configuration" && parts.size == 4 && call.method == "GET" -> configuration(call)
            path == "/authorize" && call.method == "POST" -> authorize(call)
            parts[0] in setOf("enrollment", "savingscard", "consent", "services") || path == "/docusign/signed-document/url" ->
                support(call, path)
            parts[0] == "docusign" && parts.getOrNull(1) == "sign" && parts.size == 3 -> signingPage(call, parts[2])
            else -> {
                if (!isLc3(path)) return false
                val account = accounts.holder("lc3", bearer(call)) ?: return true.also {
                    lc3Error(call, 401, 401, "Unauthorized: no valid token for an account")
                }
                lc3(call, path, account)
            }
        }
        return true
    }

    private fun isLc3(path: String) = path in setOf("/logout", "/user", "/user/profile", "/app-settings",
        "/devices/primary", "/devices/isPrimary", "/cai/device-details", "/consents", "/observations/batch") ||
        path.startsWith("/v1/reports") || collections.any { path == "/$it" || path.startsWith("/$it/") }

    private fun lc3(call: Call, path: String, account: Account) {
        val method = call.method
        if ("$method $path" in unavailable) return lc3Error(call, 503, 503, "Service unavailable")
        when {
            path == "/logout" -> call.send(204, null).also { accounts.revoke(bearer(call)) }
            path == "/user" && method == "GET" -> call.send(200, user(account))
            path == "/user" && method == "DELETE" -> call.send(204, null).also { accounts.remove(account) }
            path == "/user/profile" && method == "POST" -> body(call) { profile(call, account, it) }
            path == "/app-settings" && method == "GET" -> call.send(200, JsonObject().apply {
                add("settings", account.settings.deepCopy())
                addProperty("updatedAt", account.settingsUpdatedAt)
            })
            path == "/app-settings" && method == "PUT" -> body(call) { update ->
                val settings = update.get("settings") as? JsonObject ?: return@body lc3Error(call, 400, 400, "settings missing")
                settings.entrySet().forEach { (k, v) -> account.settings.add(k, v) }
                account.settingsUpdatedAt = Call.now()
                call.send(204, null)
            }
            path == "/devices/primary" && method == "POST" -> {
                account.primaryInstance = call.header("cc-app-instance-id")
                call.send(204, null)
            }
            path == "/devices/isPrimary" && method == "GET" -> call.send(200, JsonObject().apply {
                addProperty("isPrimary", account.primaryInstance != null && account.primaryInstance == call.header("cc-app-instance-id"))
            })
            path == "/cai/device-details" && method == "POST" -> body(call) {
                val device = devices[it.get("serialNumber")?.asString ?: ""]
                    ?: return@body lc3Error(call, 404, 17003, "No device of that serial number")
                call.send(200, device)
            }
            path == "/consents" && method == "GET" -> call.send(200, account.consents.deepCopy())
            path == "/consents" && method == "POST" -> body(call) {
                val consents = it.get("consents") as? JsonArray ?: return@body lc3Error(call, 400, 400, "consents missing")
                consents.forEach { c -> (c as JsonObject).addProperty("acquisitionDate", Call.now()); account.consents.add(c) }
                call.send(201, null)
            }
            path.startsWith("/v1/reports") -> reports(call, path, account)
            path == "/observations/batch" -> body(call) { observationBatch(call, account, it) }
            else -> collection(call, path, account)
        }
    }

    private fun collection(call: Call, path: String, account: Account) {
        val name = collections.filter { path == "/$it" || path.startsWith("/$it/") }.maxBy { it.length }
        val id = path.removePrefix("/$name").trim('/')
        when {
            call.method == "GET" && id.isEmpty() -> call.send(200, Records.list(account, name, call))
            call.method == "PUT" && id.isNotEmpty() -> body(call) {
                if (Records.update(account, name, id, it)) call.send(204, null)
                else lc3Error(call, 404, 404, "No record $id")
            }
            call.method == "POST" && id.isEmpty() -> body(call) { record ->
                val batch = (record.get(batches[name]) as? JsonArray)?.takeIf { record.size() == 1 }
                if (batch == null) {
                    val newId = Records.create(account, name, record, call)
                        ?: return@body lc3Error(call, 409, Records.duplicateCodes[name] ?: 409, "Identifier already exists")
                    call.send(201, JsonObject().apply { addProperty("id", newId) })
                } else {
                    val results = JsonArray()
                    batch.forEach { item ->
                        // An item carrying the id of a stored record updates it (204, no body), as the app's updates
                        // of records it pulled are sent.
                        val stored = (item as? JsonObject)?.get("id")?.takeIf { it.isJsonPrimitive }?.asString
                        if (stored != null && account.collection(name).containsKey(stored)) {
                            Records.update(account, name, stored, item)
                            results.add(JsonObject().apply { addProperty("statusCode", 204) })
                            return@forEach
                        }
                        val newId = (item as? JsonObject)?.let { Records.create(account, name, it, call) }
                        val status = if (newId != null) 201 else 409
                        results.add(JsonObject().apply {
                            addProperty("statusCode", status)
                            add("result", JsonObject().apply {
                                addProperty("id", newId)
                                addProperty("statusCode", status)
                                if (newId == null) {
                                    addProperty("errorCode", Records.duplicateCodes[name] ?: 409)
                                    addProperty("message", "Identifier already exists")
                                }
                            })
                        })
                    }
                    call.send(201, JsonObject().apply { add(if (name == "medication-requests") "results" else batches[name], results) })
                }
            }
            else -> lc3Error(call, 405, 405, "${call.method} not allowed on $path")
        }
    }

    private fun observationBatch(call: Call, account: Account, body: JsonObject) {
        val items = body.get("observations") as? JsonArray ?: return lc3Error(call, 400, 400, "observations missing")
        val ids = JsonArray()
        val errors = JsonArray()
        items.forEach { element ->
            val item = element as? JsonObject ?: return@forEach
            if (call.method == "POST") {
                val id = Records.create(account, "observations", item, call)
                val identifier = (item.get("identifier") as? JsonArray)?.firstOrNull()
                if (id != null) ids.add(JsonObject().apply { addProperty("id", id); add("identifier", identifier) })
                else errors.add(JsonObject().apply {
                    addProperty("errorReason", "Identifier already exists")
                    addProperty("errorCode", 13004)
                    add("identifier", identifier)
                })
            } else {
                val id = item.get("id")?.asString ?: ""
                if (Records.update(account, "observations", id, item)) ids.add(JsonObject().apply { addProperty("id", id) })
                else errors.add(JsonObject().apply {
                    addProperty("errorCode", "13005")
                    addProperty("errorReason", "No observation $id")
                    addProperty("id", id)
                })
            }
        }
        call.send(if (call.method == "POST") 201 else 200, JsonObject().apply { add("ids", ids); add("errors", errors) })
    }

    // ---- user and sign-in ---------------------------------------------------------------------------------------

    private fun register(call: Call) = body(call) { body ->
        val missing = listOf("email", "password", "firstName", "lastName", "birthDate")
            .filter { body.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString.isNullOrBlank() }
        if (missing.isNotEmpty()) return@body lc3Error(call, 400, 400, "Missing ${missing.joinToString()}")
        val profile = JsonObject().apply {
            add("name", JsonObject().apply { add("given", body.get("firstName")); add("family", body.get("lastName")) })
            add("birthDate", body.get("birthDate"))
            add("phoneNumber", body.get("phoneNumber"))
            add("locale", body.get("locale"))
        }
        val account = Account(body.get("email").asString, body.get("password").asString, profile)
        if (!accounts.add(account)) return@body lc3Error(call, 400, 10037, "A user of that e-mail address exists")
        account.mail += link(call, "verify-email", account)
        call.send(201, null)
    }

    private fun user(account: Account) = account.profile.deepCopy().apply {
        addProperty("id", account.id)
        addProperty("email", account.email)
    }

    private fun profile(call: Call, account: Account, update: JsonObject) {
        update.get("email")?.asString?.let { email ->
            val other = accounts.byEmail(email)
            if (other != null && other !== account) return lc3Error(call, 400, 10037, "A user of that e-mail address exists")
            if (!email.equals(account.email, ignoreCase = true)) {
                accounts.rename(account, email)
                account.profile.remove("emailVerified")
                account.mail += link(call, "verify-email", account)
            }
        }
        (update.get("name") as? JsonObject)?.entrySet()?.forEach { (k, v) -> account.profile.getAsJsonObject("name").add(k, v) }
        listOf("phoneNumber", "birthDate", "locale").forEach { key -> update.get(key)?.let { account.profile.add(key, it) } }
        call.send(204, null)
    }

    /** "Sends" the mail of a link: it is kept with the account (Account.mail), as the user's mailbox would. */
    private fun mailLink(call: Call, kind: String) = body(call) { body ->
        val account = accounts.byEmail(body.get("email")?.asString)
            ?: return@body lc3Error(call, 404, 404, "No user of that e-mail address")
        account.mail += link(call, kind, account)
        call.send(204, null)
    }

    private fun link(call: Call, kind: String, account: Account) =
        "${call.base}/user/$kind?token=" + URLEncoder.encode(accounts.issue(kind, account), "UTF-8")

    private fun verifyEmail(call: Call) {
        val account = accounts.holder("verify-email", call.param("token"))
            ?: return call.send(404, "This link is not valid.", "text/plain")
        accounts.revoke(call.param("token"))
        account.profile.addProperty("emailVerified", Call.now())
        call.send(200, "Your e-mail address ${account.email} is verified.", "text/plain")
    }

    private fun authorize(call: Call) {
        val token = call.header("Authorization")?.takeIf { it.startsWith("OAuth ") }?.removePrefix("OAuth ")
        val account = accounts.holder("access", token) ?: return lc3Error(call, 401, 10008, "The sign-in token was rejected")
        call.send(200, JsonObject().apply { addProperty("jwt", accounts.issue("lc3", account)) })
    }

    private fun configuration(call: Call) {
        val text = config.readText()
        val since = call.param("ifModifiedSince")?.let { Instant.parse(it) }
        val updated = (Call.parseJson(text) as? JsonObject)?.get("lastUpdatedTimestamp")?.asString?.let { Instant.parse(it) }
        if (since != null && updated != null && !updated.isAfter(since)) call.send(304, null)
        else call.send(200, text)
    }

    // ---- HCP report ---------------------------------------------------------------------------------------------

    private fun reports(call: Call, path: String, account: Account) {
        val id = path.removePrefix("/v1/reports").trim('/')
        when {
            call.method == "POST" && id.isEmpty() -> body(call) { request ->
                val key = request.get("reportKey")?.asString ?: return@body lc3Error(call, 400, 400, "reportKey missing")
                val now = Call.now()
                val first = account.collection("medication-administrations").values
                    .mapNotNull { it.get("effectiveDateTime") }.minWithOrNull { a, b -> Records.compare(a, b) }
                val report = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("reportKey", key)
                    addProperty("reportVersion", request.get("reportVersion")?.asString ?: "")
                    addProperty("startDate", first?.asString?.let { Call.format(Instant.parse(it)) } ?: account.createdAt)
                    addProperty("endDate", now)
                    addProperty("requestedDate", now)
                    addProperty("status", "ready")
                }
                account.reports[report.get("id").asString] = report
                call.send(201, null)
            }
            call.method == "GET" && id.isEmpty() -> call.send(200, JsonObject().apply {
                add("reports", JsonArray().apply { account.reports.values.forEach { add(it.deepCopy()) } })
            })
            call.method == "GET" -> {
                val report = account.reports[id] ?: return lc3Error(call, 404, 404, "No report $id")
                call.sendBytes(200, Pdf.report(report, account), "application/pdf")
            }
            else -> lc3Error(call, 405, 405, "${call.method} not allowed on $path")
        }
    }

    // ---- patient support ------------------------------------------------------------------------------------------

    private fun support(call: Call, path: String) {
        val account = accounts.holder("access", bearer(call)) ?: return supportError(call, 401, "No valid token for an account")
        body(call, ::supportError) { body -> PatientSupport(call, account, body, envelopes, ::supportError).answer(path) }
    }

    /** The page the signing address leads to: signing (or declining) sends the browser on to the caller's returnUrl. */
    private fun signingPage(call: Call, envelopeId: String) {
        val envelope = envelopes[envelopeId] ?: return call.send(404, "No such envelope.", "text/plain")
        val back = call.param("returnUrl") ?: ""
        if (call.method == "POST") {
            // Any POST whose action is not "decline" counts as signed, even one with no form field
            // at all, and the page has only the two buttons and no document. DocuSign's own
            // signing page instead shows the document for the signer to review before finishing.
            val event = if (call.form()["action"]?.firstOrNull() == "decline") "decline" else "signing_complete"
            if (event == "signing_complete") envelope.addProperty("signedAt", Call.now())
            val separator = if (back.contains('?')) "&" else "?"
            return call.send(302, null, headers = mapOf("Location" to "$back${separator}event=$event"))
        }
        call.send(200, "<html><body><p>HIPAA authorization for ${envelope.get("name")?.asString ?: ""}</p>" +
            "<form method=\"post\"><button name=\"action\" value=\"sign\">Sign</button>" +
            "<button name=\"action\" value=\"decline\">Decline</button></form></body></html>", "text/html")
    }


    // ---- helpers ----------------------------------------------------------------------------------------------------

    /** Whether dotted version [version] is below [minimum], compared number by number. */
    private fun olderThan(version: String, minimum: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }

    private fun bearer(call: Call) = call.header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")

    private fun body(call: Call, error: (Call, Int, String) -> Unit = { c, s, m -> lc3Error(c, s, s, m) }, answer: (JsonObject) -> Unit) {
        val json = call.json() ?: return error(call, 400, "The body is not a JSON object")
        try {
            answer(json)
        } catch (e: RuntimeException) {
            error(call, 400, "Malformed body: ${e.message}")
        }
    }

    private fun lc3Error(call: Call, status: Int, code: Int, message: String) = call.send(status, JsonObject().apply {
        addProperty("statusCode", status)
        addProperty("errorCode", code)
        addProperty("error", reason(status))
        addProperty("message", message)
    })

    private fun supportError(call: Call, status: Int, message: String) = call.send(status, JsonObject().apply {
        add("error", JsonObject().apply {
            addProperty("status", "$status")
            addProperty("title", reason(status))
            addProperty("code", "$status")
            addProperty("details", message)
        })
    })

    private fun reason(status: Int) = when (status) {
        400 -> "Bad Request"; 401 -> "Unauthorized"; 404 -> "Not Found"; 409 -> "Conflict"; else -> "Error"
    }
}
