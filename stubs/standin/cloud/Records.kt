/*
 * Part of the stand-in for the cloud backend (see CloudStandIn): the record collections (conditions, observations,
 * medication administrations, requests, statements and profiles, user events). A record keeps what the app sent,
 * with the id and dates the service gives it; a list answers the filters, order and paging that the client asks.
 */
package standin.cloud

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID
import standin.Call

object Records {
    /** Query names for a date range on a field: start<Name> / end<Name>. */
    private val ranges = mapOf(
        "EffectiveDateTime" to "effectiveDateTime", "TimeAuthoredOn" to "authoredOn", "RecordedAt" to "recordedDate",
        "DateAsserted" to "dateAsserted", "UpdatedAt" to "updatedAt", "CreatedAt" to "createdAt",
        "EventTime" to "eventTime"
    )
    private val paging = setOf("limit", "page", "pagination", "orderBy", "sort", "includeDeleted", "coding")

    /** Collections whose list leaves out what the user deleted unless asked to include it. */
    private val hideDeleted = setOf(
        "observations", "medication-administrations", "medication-profiles/dosages", "medication-profiles/refills"
    )

    /** The service's error code for a record whose identifier another record of the collection holds. */
    val duplicateCodes = mapOf(
        "medication-administrations" to 12001, "medication-requests" to 12002, "medication-statements" to 12007,
        "observations" to 13004
    )

    /** Stores a new record; returns its id, or null when an identifier of it is already taken. */
    fun create(account: Account, collection: String, record: JsonObject, call: Call): String? {
        val records = account.collection(collection)
        val taken = records.values.flatMap { identifiers(it) }.toSet()
        if (identifiers(record).any { it in taken }) return null
        val id = UUID.randomUUID().toString()
        val now = Call.now()
        record.addProperty("id", id)
        record.addProperty("createdAt", now)
        record.addProperty("updatedAt", now)
        record.addProperty("personId", account.id)
        call.header("cc-app-instance-id")?.let { record.addProperty("appInstanceId", it) }
        call.header("cc-app-name")?.let { record.addProperty("appName", it) }
        records[id] = record
        return id
    }

    /** Writes the given fields over a stored record; false when there is none of that id. */
    fun update(account: Account, collection: String, id: String, fields: JsonObject): Boolean {
        val record = account.collection(collection)[id] ?: return false
        fields.entrySet().filter { it.key !in setOf("id", "createdAt", "personId") }
            .forEach { (name, value) -> record.add(name, value) }
        record.addProperty("updatedAt", Call.now())
        return true
    }

    /** The list answer: {meta, results} for the query's filters, order and page. */
    fun list(account: Account, collection: String, call: Call): JsonObject {
        var found = account.collection(collection).values.filter { matches(it, collection, call) }
        call.param("orderBy")?.let { name ->
            val field = camel(name)
            found = found.sortedWith { a, b -> compare(a.get(field), b.get(field)) }
            if (call.param("sort") == "DESC") found = found.reversed()
        }
        val all = call.param("pagination") == "false"
        val limit = if (all) found.size.coerceAtLeast(1) else call.param("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 100
        val pages = maxOf(1, (found.size + limit - 1) / limit)
        val page = if (all) 1 else (call.param("page")?.toIntOrNull() ?: 1).coerceIn(1, pages)
        val results = JsonArray().apply { found.drop((page - 1) * limit).take(limit).forEach { add(it.deepCopy()) } }
        val meta = JsonObject().apply {
            addProperty("count", results.size())
            addProperty("pageCount", pages)
            addProperty("totalCount", found.size)
            addProperty("self", link(call, page))
            addProperty("first", link(call, 1))
            addProperty("last", link(call, pages))
            if (page < pages) addProperty("next", link(call, page + 1))
            if (page > 1) addProperty("previous", link(call, page - 1))
        }
        return JsonObject().apply { add("meta", meta); add("results", results) }
    }

    private fun matches(record: JsonObject, collection: String, call: Call): Boolean {
        if (collection in hideDeleted && call.param("includeDeleted") != "true" && record.get("userDeleted")?.asBoolean == true) {
            return false
        }
        call.query["coding"]?.let { wanted ->
            val codings = record.getAsJsonObject("code")?.getAsJsonArray("coding")
                ?.map { it.asJsonObject.let { c -> "${text(c.get("system"))}|${text(c.get("code"))}" } } ?: emptyList()
            if (wanted.none { it in codings }) return false
        }
        for ((name, values) in call.query) {
            val value = values.first()
            if (name in paging) continue
            val bound = ranges.entries.firstOrNull { name == "start${it.key}" || name == "end${it.key}" }
            when {
                bound != null -> {
                    val field = record.get(bound.value) ?: return false
                    val order = compare(field, com.google.gson.JsonPrimitive(value))
                    if (if (name.startsWith("start")) order < 0 else order > 0) return false
                }
                name == "sourceClientInstanceId" -> if (text(record.get("appInstanceId")) != value) return false
                name == "sourceClientApplication" -> if (text(record.get("appName")) != value) return false
                name == "sourceEntityId" -> if (identifiers(record).none { it.endsWith("|$value") }) return false
                text(record.get(name)) != value -> return false
            }
        }
        return true
    }

    private fun identifiers(record: JsonObject): List<String> =
        (record.get("identifier") as? JsonArray)?.mapNotNull { it as? JsonObject }
            ?.map { "${text(it.get("system"))}|${text(it.get("value"))}" } ?: emptyList()

    private fun text(element: JsonElement?): String? =
        element?.takeIf { it.isJsonPrimitive }?.asString

    /** Dates compare as instants, numbers as numbers, anything else as text; a missing value comes first. */
    fun compare(a: JsonElement?, b: JsonElement?): Int {
        val x = text(a) ?: return if (text(b) == null) 0 else -1
        val y = text(b) ?: return 1
        instant(x)?.let { i -> instant(y)?.let { j -> return i.compareTo(j) } }
        x.toDoubleOrNull()?.let { i -> y.toDoubleOrNull()?.let { j -> return i.compareTo(j) } }
        return x.compareTo(y)
    }

    private fun instant(text: String): Instant? = try {
        Instant.parse(text)
    } catch (e: RuntimeException) {
        null
    }

    /** "DATE_ASSERTED", "updated_at" and "createdAt" name the fields dateAsserted, updatedAt and createdAt. */
    private fun camel(name: String): String {
        if (!name.contains('_')) return name
        val words = name.lowercase().split('_')
        return words.first() + words.drop(1).joinToString("") { it.replaceFirstChar(Char::uppercase) }
    }

    private fun link(call: Call, page: Int): String {
        val query = call.query.filterKeys { it != "page" }.flatMap { (k, v) -> v.map { "$k=$it" } } + "page=$page"
        return call.path + "?" + query.joinToString("&")
    }
}
