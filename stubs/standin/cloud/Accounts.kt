/*
 * Part of the stand-in for the cloud backend (see CloudStandIn): the accounts that registration creates, what the app
 * stored for each, and the tokens that the sign-in stand-in and the cloud's authorize call hand out for them.
 * Kept in memory for as long as the stand-ins run.
 */
package standin.cloud

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import standin.Call

class Account(var email: String, var password: String, val profile: JsonObject) {
    val id: String = UUID.randomUUID().toString()
    val createdAt: String = Call.now()

    /** Records the app wrote, by collection (its path, e.g. "observations") and id, in the order written. */
    val records = HashMap<String, LinkedHashMap<String, JsonObject>>()
    val settings = JsonObject()
    var settingsUpdatedAt: String = createdAt
    val consents = JsonArray()

    /** Patient-support programme state, by brand programme: enrolments, savings cards, HIPAA authorisations. */
    val enrollments = HashMap<String, JsonObject>()
    val cards = HashMap<String, JsonObject>()
    val authorizations = HashMap<String, JsonObject>()
    val reports = LinkedHashMap<String, JsonObject>()

    /** The app instance (its cc-app-instance-id) that is the account's primary device. */
    var primaryInstance: String? = null

    /** Links of the mail the services sent to this account (e-mail verification, password reset). */
    val mail = mutableListOf<String>()

    fun collection(name: String) = records.getOrPut(name) { LinkedHashMap() }
}

class Accounts {
    private val byEmail = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, Account>()

    fun add(account: Account): Boolean = byEmail.putIfAbsent(account.email.lowercase(), account) == null

    fun byEmail(email: String?): Account? = email?.let { byEmail[it.lowercase()] }

    fun rename(account: Account, email: String) {
        byEmail.remove(account.email.lowercase())
        account.email = email
        byEmail[email.lowercase()] = account
    }

    fun remove(account: Account) {
        byEmail.remove(account.email.lowercase(), account)
        tokens.values.removeIf { it === account }
    }

    /**
     * A new token of the given kind ("session", "access", "refresh", "lc3") for the account, shaped as an unsigned
     * JWT whose subject is the account and whose claims are the given ones.
     */
    fun issue(kind: String, account: Account, claims: JsonObject = JsonObject()): String {
        claims.addProperty("sub", account.id)
        claims.addProperty("email", account.email)
        claims.addProperty("jti", "$kind.${UUID.randomUUID()}")
        val token = jwt(claims)
        tokens[token] = account
        return token
    }

    /** The account a live token of that kind was issued for. */
    fun holder(kind: String, token: String?): Account? {
        val account = token?.let { tokens[it] } ?: return null
        // A token counts when it is still in the issued map, its jti begins with the kind, and its
        // account is still registered under its e-mail. No signature or expiry is checked, unlike
        // the signed, expiring tokens Okta issues.
        return account.takeIf { claims(token)?.get("jti")?.asString?.startsWith("$kind.") == true && byEmail(it.email) === it }
    }

    fun revoke(token: String?): Boolean = token != null && tokens.remove(token) != null

    companion object {
        private val url = Base64.getUrlEncoder().withoutPadding()

        fun jwt(claims: JsonObject): String =
            url.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
                url.encodeToString(claims.toString().toByteArray()) + "."

        fun claims(token: String): JsonObject? = try {
            Call.parseJson(String(Base64.getUrlDecoder().decode(token.split('.')[1]))) as? JsonObject
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }
}
