/*
 * Part of the stand-in servers (see StandIns): one HTTP request as the stand-ins read it, and its answer.
 */
package standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsExchange
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class Call(private val exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, List<String>> = parseForm(exchange.requestURI.rawQuery)
    val body: String by lazy { exchange.requestBody.readBytes().toString(Charsets.UTF_8) }

    /** The address the caller used for this server, for links in answers. */
    val base: String get() =
        (if (exchange is HttpsExchange) "https://" else "http://") + (header("Host") ?: "localhost:${exchange.localAddress.port}")

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun param(name: String): String? = query[name]?.firstOrNull()

    /** The body as a JSON object, or null when it is none. */
    fun json(): JsonObject? = parseJson(body) as? JsonObject

    /** The body as a form (application/x-www-form-urlencoded). */
    fun form(): Map<String, List<String>> = parseForm(body)

    fun send(status: Int, text: String?, type: String = "application/json", headers: Map<String, String> = emptyMap()) {
        headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        if (text == null) {
            exchange.sendResponseHeaders(status, -1)
        } else {
            val bytes = text.toByteArray(Charsets.UTF_8)
            // JSON is UTF-8 as it is; the Okta SDK reads an error body only under exactly "application/json".
            exchange.responseHeaders.add("Content-Type", if (type.startsWith("text/")) "$type; charset=utf-8" else type)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    fun sendBytes(status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    fun send(status: Int, json: JsonElement) = send(status, json.toString())

    companion object {
        private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

        /** Now, as the services write their dates (UTC, milliseconds). */
        fun now(): String = format(Instant.now())

        fun format(instant: Instant): String = stamp.format(instant)

        fun parseJson(text: String): JsonElement? = try {
            JsonParser.parseString(text)
        } catch (e: RuntimeException) {
            null
        }

        fun parseForm(text: String?): Map<String, List<String>> {
            val out = LinkedHashMap<String, MutableList<String>>()
            text?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
                val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
                val value = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
                out.getOrPut(name) { mutableListOf() }.add(value)
            }
            return out
        }
    }
}
