/*
 * Stand-in for the sign-in service that the Okta libraries call: primary authentication (/api/v1/authn, as the
 * authn SDK calls it), and the OpenID Connect authorisation server under /oauth2/default (discovery, authorize with
 * the session token, token, user info, revoke, introspect, keys, logout; it registers no clients). It signs in the accounts registered on the
 * cloud stand-in, with their password, and refuses a wrong one with the Okta error the SDK reads
 * (E0000004, "Authentication failed"). Not the real service: see README "Stand-ins".
 */
package standin.signin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import standin.Call
import standin.cloud.Account
import standin.cloud.Accounts

class SignInStandIn(private val accounts: Accounts) {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val keyId = UUID.randomUUID().toString()
    private val url = Base64.getUrlEncoder().withoutPadding()

    /** Authorisation codes handed out by authorize, with what the token call must match. */
    private class Grant(val account: Account, val clientId: String, val redirectUri: String, val challenge: String?,
                        val nonce: String?, val scope: String)
    /**
     * Codes stay in this map until a token call removes them, whereas real authorisation codes
     * also expire after a short time.
     */
    private val grants = ConcurrentHashMap<String, Grant>()

    /** Answers the call if its path is the sign-in service's; false when it is not. */
    fun handle(call: Call): Boolean {
        val server = "/oauth2/default"
        when (call.path.trimEnd('/')) {
            "/api/v1/authn" -> authenticate(call)
            "$server/.well-known/openid-configuration", "$server/.well-known/oauth-authorization-server" -> discovery(call)
            "$server/v1/authorize" -> authorize(call)
            "$server/v1/token" -> token(call)
            "$server/v1/userinfo" -> userInfo(call)
            "$server/v1/revoke" -> accounts.revoke(form(call)["token"]).also { call.send(200, null) }
            "$server/v1/introspect" -> introspect(call)
            "$server/v1/keys" -> call.send(200, jwks())
            "$server/v1/logout" -> logout(call)
            "$server/v1/clients" -> oauthError(call, "invalid_client_metadata", "Clients are not registered here")
            else -> return false
        }
        return true
    }

    private fun issuer(call: Call) = call.base + "/oauth2/default"

    private fun authenticate(call: Call) {
        val body = call.json()
        val account = accounts.byEmail(body?.get("username")?.asString)
        // Only SUCCESS or a 401 with E0000004 ever comes back here. The real primary
        // authentication can also answer with statuses such as MFA_REQUIRED, LOCKED_OUT or
        // PASSWORD_EXPIRED.
        if (account == null || account.password != body?.get("password")?.asString) {
            return call.send(401, JsonObject().apply {
                addProperty("errorCode", "E0000004")
                addProperty("errorSummary", "Authentication failed")
                addProperty("errorLink", "E0000004")
                addProperty("errorId", UUID.randomUUID().toString())
                add("errorCauses", JsonArray())
            })
        }
        val name = account.profile.getAsJsonObject("name")
        call.send(200, JsonObject().apply {
            addProperty("status", "SUCCESS")
            addProperty("expiresAt", Call.format(Instant.now().plusSeconds(300)))
            addProperty("sessionToken", accounts.issue("session", account))
            body?.get("relayState")?.let { add("relayState", it) }
            add("_embedded", JsonObject().apply {
                add("user", JsonObject().apply {
                    addProperty("id", account.id)
                    add("profile", JsonObject().apply {
                        addProperty("login", account.email)
                        add("firstName", name?.get("given"))
                        add("lastName", name?.get("family"))
                        add("locale", account.profile.get("locale"))
                    })
                })
            })
        })
    }

    private fun discovery(call: Call) {
        val base = call.base + "/oauth2/default/v1/"
        call.send(200, JsonObject().apply {
            addProperty("issuer", issuer(call))
            mapOf("authorize" to "authorization_endpoint", "token" to "token_endpoint", "userinfo" to "userinfo_endpoint",
                "revoke" to "revocation_endpoint", "introspect" to "introspection_endpoint", "keys" to "jwks_uri",
                "logout" to "end_session_endpoint", "clients" to "registration_endpoint"
            ).forEach { (path, name) -> addProperty(name, base + path) }
            add("response_types_supported", array("code"))
            add("grant_types_supported", array("authorization_code", "refresh_token"))
            add("scopes_supported", array("openid", "profile", "email", "offline_access"))
            add("code_challenge_methods_supported", array("S256"))
            add("id_token_signing_alg_values_supported", array("RS256"))
            add("subject_types_supported", array("public"))
        })
    }

    /** With the session token of a primary authentication, redirects to the client with a code, as a signed-in browser would. */
    private fun authorize(call: Call) {
        // Any redirect_uri and client_id are accepted here. The real authorisation server rejects
        // a client or redirect URI that is not registered with it.
        val redirect = call.param("redirect_uri") ?: return oauthError(call, "invalid_request", "redirect_uri missing")
        val state = call.param("state")
        val session = call.param("sessionToken")
        val account = accounts.holder("session", session)
        // Without a valid session token this always redirects with login_required. The real server
        // shows its own sign-in page instead, unless prompt=none was asked for.
        val target = if (account == null || call.param("response_type") != "code") {
            "$redirect?error=login_required&error_description=" + encode("The session token is not valid")
        } else {
            accounts.revoke(session)
            val code = UUID.randomUUID().toString()
            grants[code] = Grant(account, call.param("client_id") ?: "", redirect, call.param("code_challenge"),
                call.param("nonce"), call.param("scope") ?: "openid")
            "$redirect?code=$code"
        }
        call.send(302, null, headers = mapOf("Location" to target + (state?.let { "&state=" + encode(it) } ?: "")))
    }

    private fun token(call: Call) {
        val form = form(call)
        when (form["grant_type"]) {
            "authorization_code" -> {
                // No client secret or client_id is checked here, unlike the real token endpoint,
                // which authenticates the client.
                val grant = grants.remove(form["code"] ?: "") ?: return oauthError(call, "invalid_grant", "The code is not valid")
                val verified = grant.challenge == null ||
                    url.encodeToString(MessageDigest.getInstance("SHA-256").digest((form["code_verifier"] ?: "").toByteArray())) == grant.challenge
                if (!verified || grant.redirectUri != form["redirect_uri"]) {
                    return oauthError(call, "invalid_grant", "PKCE verification or redirect_uri does not match")
                }
                call.send(200, tokens(call, grant.account, grant.clientId, grant.scope, grant.nonce, null))
            }
            "refresh_token" -> {
                val refresh = form["refresh_token"]
                val account = accounts.holder("refresh", refresh) ?: return oauthError(call, "invalid_grant", "The refresh token is not valid")
                call.send(200, tokens(call, account, form["client_id"] ?: "", form["scope"] ?: "openid offline_access", null, refresh))
            }
            else -> oauthError(call, "unsupported_grant_type", "grant_type ${form["grant_type"]}")
        }
    }

    private fun tokens(call: Call, account: Account, clientId: String, scope: String, nonce: String?, refresh: String?) =
        JsonObject().apply {
            val now = Instant.now().epochSecond
            addProperty("token_type", "Bearer")
            addProperty("expires_in", 3600)
            addProperty("scope", scope)
            addProperty("access_token", accounts.issue("access", account, JsonObject().apply { addProperty("exp", now + 3600) }))
            if (scope.split(' ').contains("offline_access")) addProperty("refresh_token", refresh ?: accounts.issue("refresh", account))
            addProperty("id_token", idToken(call, account, clientId, nonce, now))
        }

    /** An ID token, signed with this server's key (published at v1/keys). */
    private fun idToken(call: Call, account: Account, clientId: String, nonce: String?, now: Long): String {
        val name = account.profile.getAsJsonObject("name")
        val claims = JsonObject().apply {
            addProperty("iss", issuer(call))
            addProperty("sub", account.id)
            add("aud", array(clientId))
            addProperty("iat", now)
            addProperty("exp", now + 3600)
            addProperty("auth_time", now)
            nonce?.let { addProperty("nonce", it) }
            addProperty("email", account.email)
            addProperty("name", "${name?.get("given")?.asString ?: ""} ${name?.get("family")?.asString ?: ""}".trim())
        }
        val signed = url.encodeToString("""{"alg":"RS256","kid":"$keyId"}""".toByteArray()) + "." +
            url.encodeToString(claims.toString().toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keys.private)
            update(signed.toByteArray())
            sign()
        }
        return signed + "." + url.encodeToString(signature)
    }

    private fun userInfo(call: Call) {
        val token = call.header("Authorization")?.removePrefix("Bearer ")
        val account = accounts.holder("access", token) ?: return call.send(401, null,
            headers = mapOf("WWW-Authenticate" to "Bearer error=\"invalid_token\""))
        val name = account.profile.getAsJsonObject("name")
        call.send(200, JsonObject().apply {
            addProperty("sub", account.id)
            addProperty("email", account.email)
            addProperty("email_verified", account.profile.has("emailVerified"))
            add("given_name", name?.get("given"))
            add("family_name", name?.get("family"))
            add("locale", account.profile.get("locale"))
        })
    }

    private fun introspect(call: Call) {
        // Any caller gets an answer here, while the real introspection endpoint requires client
        // authentication.
        val token = form(call)["token"]
        val account = accounts.holder("access", token) ?: accounts.holder("refresh", token)
        call.send(200, JsonObject().apply {
            addProperty("active", account != null)
            account?.let { addProperty("sub", it.id); addProperty("username", it.email) }
        })
    }

    private fun logout(call: Call) {
        // Any post_logout_redirect_uri is followed, and no id_token_hint is needed. The real
        // logout endpoint requires the hint and only redirects to a URI registered for the client.
        val back = call.param("post_logout_redirect_uri") ?: return call.send(200, "Signed out.", "text/plain")
        call.send(302, null, headers = mapOf("Location" to back + (call.param("state")?.let { "?state=" + encode(it) } ?: "")))
    }

    private fun jwks() = JsonObject().apply {
        val key = keys.public as RSAPublicKey
        add("keys", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("kty", "RSA")
                addProperty("alg", "RS256")
                addProperty("use", "sig")
                addProperty("kid", keyId)
                addProperty("n", url.encodeToString(key.modulus.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()))
                addProperty("e", url.encodeToString(key.publicExponent.toByteArray()))
            })
        })
    }

    private fun form(call: Call): Map<String, String> = call.form().mapValues { it.value.first() }

    private fun oauthError(call: Call, error: String, description: String) = call.send(400, JsonObject().apply {
        addProperty("error", error)
        addProperty("error_description", description)
    })

    private fun array(vararg values: String) = JsonArray().apply { values.forEach { add(it) } }

    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")
}
