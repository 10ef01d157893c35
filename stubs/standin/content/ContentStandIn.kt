/*
 * Stand-in for the content delivery service that the Contentful SDK calls (its CDAService: the space, its locales,
 * content types and entries of one environment). It answers the entries of a data file (content.json beside this
 * file: the space, its access token, locales, assets and entries, each entry's fields as plain values for the
 * default locale, {"link": id} for a link to another entry and {"asset": id} for one to an asset) in the shape the
 * SDK parses, filtered as the query asks (content
 * type, fields with the =, [in], [nin], [ne], [exists] and [all] operators, locale, order, skip, limit), with the
 * linked entries and assets under includes and an ETag. The assets' files are not served. Content types are read off the entries' fields. Not the real service:
 * see README "Stand-ins".
 */
package standin.content

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.File
import java.security.MessageDigest
import standin.Call
import standin.cloud.Records

class ContentStandIn(private val data: File) {

    /** Answers the call if its path is the content service's (/spaces/...); false when it is not. */
    fun handle(call: Call): Boolean {
        val parts = call.path.trim('/').split('/')
        if (parts[0] != "spaces" || parts.size < 2) return false
        val content = Call.parseJson(data.readText()) as JsonObject
        val space = content.get("space").asString
        when {
            call.header("Authorization") != "Bearer ${content.get("token").asString}" && call.param("access_token") != content.get("token").asString ->
                error(call, 401, "AccessTokenInvalid", "The access token you sent could not be found or is invalid.")
            parts[1] != space -> error(call, 404, "NotFound", "The resource could not be found.")
            parts.size == 2 -> send(call, JsonObject().apply {
                add("sys", sys("Space", space))
                addProperty("name", space)
                add("locales", locales(content))
            })
            // Only paths of exactly five segments under an environment are answered here. So a
            // single entry (entries/<id>), a single content type, the assets list and the paths
            // without an environment all get 404, though the Contentful delivery API serves them.
            // Any environment name is accepted, where the real service answers 404 for one the
            // space does not have.
            parts.size == 5 && parts[2] == "environments" -> when (parts[4]) {
                "locales" -> send(call, array(locales(content), call))
                "content_types" -> send(call, array(filter(contentTypes(content), call), call))
                "entries" -> entries(call, content, parts[3])
                else -> error(call, 404, "NotFound", "The resource could not be found.")
            }
            else -> error(call, 404, "NotFound", "The resource could not be found.")
        }
        return true
    }

    private fun locales(content: JsonObject) = JsonArray().apply {
        content.getAsJsonArray("locales").forEach { locale ->
            add(locale.asJsonObject.deepCopy().apply { add("sys", sys("Locale", get("code").asString)) })
        }
    }

    private fun defaultLocale(content: JsonObject) =
        content.getAsJsonArray("locales").map { it.asJsonObject }.first { it.get("default")?.asBoolean == true }.get("code").asString

    private fun entries(call: Call, content: JsonObject, environment: String) {
        val locale = call.param("locale") ?: defaultLocale(content)
        if (locale != "*" && content.getAsJsonArray("locales").none { it.asJsonObject.get("code").asString == locale }) {
            return error(call, 400, "BadRequest", "Unknown locale: $locale")
        }
        val all = content.getAsJsonArray("entries").map { resource("Entry", it.asJsonObject, content, environment, locale) } +
            (content.getAsJsonArray("assets") ?: JsonArray()).map { resource("Asset", it.asJsonObject, content, environment, locale) }
        val found = filter(all.filter { it.getAsJsonObject("sys").get("type").asString == "Entry" }, call, page = false)
        val items = filter(found, call)
        val byLink = all.associateBy { it.getAsJsonObject("sys").let { sys -> sys.get("type").asString + ":" + sys.get("id").asString } }
        val included = LinkedHashMap<String, JsonObject>()
        var level = items
        repeat((call.param("include")?.toIntOrNull() ?: 1).coerceIn(0, 10)) {
            level = level.flatMap { links(it.get("fields")) }.distinct().mapNotNull { link ->
                byLink[link]?.takeIf { link !in included && it !in items }?.also { included[link] = it }
            }
        }
        send(call, array(JsonArray().apply { items.forEach { add(it) } }, call, found.size).apply {
            add("includes", JsonObject().apply {
                listOf("Entry", "Asset").forEach { type ->
                    add(type, JsonArray().apply { included.filterKeys { it.startsWith("$type:") }.values.forEach { add(it) } })
                }
            })
        })
    }

    /** An entry or asset of the data file as the service sends it. */
    private fun resource(type: String, data: JsonObject, content: JsonObject, environment: String, locale: String) = JsonObject().apply {
        add("sys", sys(type, data.get("id").asString).apply {
            addProperty("createdAt", data.get("createdAt").asString)
            addProperty("updatedAt", data.get("updatedAt").asString)
            addProperty("revision", data.get("revision")?.asInt ?: 1)
            if (locale != "*") addProperty("locale", locale)
            add("space", link("Space", content.get("space").asString))
            add("environment", link("Environment", environment))
            data.get("contentType")?.let { add("contentType", link("ContentType", it.asString)) }
        })
        val fields = JsonObject()
        data.getAsJsonObject("fields").entrySet().forEach { (name, value) ->
            val sent = wire(value)
            fields.add(name, if (locale == "*") JsonObject().apply { add(defaultLocale(content), sent) } else sent)
        }
        add("fields", fields)
    }

    /** A value of the data file on the wire: {"link": id} and {"asset": id} become links to that entry or asset. */
    private fun wire(value: JsonElement): JsonElement = when {
        value is JsonObject && value.has("link") -> link("Entry", value.get("link").asString)
        value is JsonObject && value.has("asset") -> link("Asset", value.get("asset").asString)
        value is JsonArray -> JsonArray().apply { value.forEach { add(wire(it)) } }
        else -> value
    }

    /** The links in fields, as "Entry:id" and "Asset:id". */
    private fun links(fields: JsonElement?): List<String> = when (fields) {
        is JsonObject -> fields.getAsJsonObject("sys")?.takeIf { it.get("type")?.asString == "Link" }
            ?.let { listOf(it.get("linkType").asString + ":" + it.get("id").asString) }
            ?: fields.entrySet().flatMap { links(it.value) }
        is JsonArray -> fields.flatMap { links(it) }
        else -> emptyList()
    }

    /** Content types, each field typed as its values in the entries are. */
    private fun contentTypes(content: JsonObject): List<JsonObject> =
        content.getAsJsonArray("entries").map { it.asJsonObject }.groupBy { it.get("contentType").asString }.map { (id, entries) ->
            val fields = LinkedHashMap<String, JsonObject>()
            entries.forEach { entry ->
                entry.getAsJsonObject("fields").entrySet().forEach { (name, value) ->
                    fields.getOrPut(name) { field(name, value) }
                }
            }
            JsonObject().apply {
                add("sys", sys("ContentType", id))
                addProperty("name", id)
                addProperty("displayField", fields.keys.firstOrNull())
                add("fields", JsonArray().apply { fields.values.forEach { add(it) } })
            }
        }

    private fun field(name: String, value: JsonElement): JsonObject = JsonObject().apply {
        addProperty("id", name)
        addProperty("name", name)
        type(value, this)
        addProperty("localized", false)
        addProperty("required", false)
        addProperty("disabled", false)
        addProperty("omitted", false)
    }

    private fun type(value: JsonElement, into: JsonObject) {
        when {
            value is JsonObject && (value.has("link") || value.has("asset")) -> {
                into.addProperty("type", "Link")
                into.addProperty("linkType", if (value.has("link")) "Entry" else "Asset")
            }
            value is JsonObject -> into.addProperty("type", "Object")
            value is JsonArray -> {
                into.addProperty("type", "Array")
                into.add("items", JsonObject().also { items -> type(value.firstOrNull() ?: JsonPrimitive(""), items) })
            }
            value is JsonPrimitive && value.isBoolean -> into.addProperty("type", "Boolean")
            value is JsonPrimitive && value.isNumber -> into.addProperty("type", if (value.asDouble % 1.0 == 0.0) "Integer" else "Number")
            else -> into.addProperty("type", "Symbol")
        }
    }

    /** The query's filters, order, skip and limit over the given items. */
    private fun filter(items: List<JsonObject>, call: Call, page: Boolean = true): List<JsonObject> {
        var found = items.filter { item ->
            call.query.all { (name, values) -> matches(item, name, values.first()) }
        }
        call.param("order")?.split(',')?.reversed()?.forEach { key ->
            val path = key.removePrefix("-")
            found = found.sortedWith { a, b -> Records.compare(value(a, path), value(b, path)) }
            if (key.startsWith("-")) found = found.reversed()
        }
        if (!page) return found
        val skip = call.param("skip")?.toIntOrNull() ?: 0
        // No upper bound is put on limit here, whereas the Contentful delivery API rejects a limit
        // above 1000.
        val limit = call.param("limit")?.toIntOrNull() ?: 100
        return found.drop(skip).take(limit)
    }

    private fun matches(item: JsonObject, name: String, wanted: String): Boolean {
        if (name == "content_type") return value(item, "sys.contentType.sys.id")?.asString == wanted
        // Field filters apply here even when the query gives no content_type, which the real
        // service refuses for a fields filter.
        if (!name.startsWith("fields.") && !name.startsWith("sys.")) return true
        val operator = name.substringAfter('[', "").removeSuffix("]")
        val value = value(item, name.substringBefore('['))
        val have = when (value) {
            is JsonArray -> value.map { (it as? JsonPrimitive)?.asString ?: "" }
            is JsonPrimitive -> listOf(value.asString)
            else -> emptyList()
        }
        val list = wanted.split(',')
        // Any other operator, such as [lt], [gte], [match] or [near], is not evaluated and lets
        // every item through, where the real service filters by it.
        return when (operator) {
            "" -> wanted in have
            "ne" -> wanted !in have
            "in" -> have.any { it in list }
            "nin" -> have.none { it in list }
            "all" -> have.containsAll(list)
            "exists" -> (value != null && value !is JsonNull) == (wanted == "true")
            else -> true
        }
    }

    /** The value at a dotted path (fields.x, sys.id); a localised field gives its one locale's value. */
    private fun value(item: JsonObject, path: String): JsonElement? {
        var at: JsonElement? = item
        for (key in path.split('.')) at = (at as? JsonObject)?.get(key)
        if (path.startsWith("fields.") && item.getAsJsonObject("sys").get("locale") == null) {
            at = (at as? JsonObject)?.entrySet()?.firstOrNull()?.value
        }
        return at
    }

    private fun sys(type: String, id: String) = JsonObject().apply { addProperty("type", type); addProperty("id", id) }

    private fun link(type: String, id: String) = JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("type", "Link"); addProperty("linkType", type); addProperty("id", id) })
    }

    private fun array(items: JsonArray, call: Call, total: Int = items.size()) = JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("type", "Array") })
        addProperty("total", total)
        addProperty("skip", call.param("skip")?.toIntOrNull() ?: 0)
        addProperty("limit", call.param("limit")?.toIntOrNull() ?: 100)
        add("items", items)
    }

    private fun array(items: List<JsonObject>, call: Call) = array(JsonArray().apply { items.forEach { add(it) } }, call)

    private fun send(call: Call, body: JsonObject) {
        val text = body.toString()
        val tag = MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        call.send(200, text, "application/vnd.contentful.delivery.v1+json", mapOf("ETag" to "\"$tag\""))
    }

    private fun error(call: Call, status: Int, id: String, message: String) = call.send(status, JsonObject().apply {
        add("sys", sys("Error", id))
        addProperty("message", message)
        addProperty("requestId", java.util.UUID.randomUUID().toString())
    }.toString(), "application/vnd.contentful.delivery.v1+json")
}
