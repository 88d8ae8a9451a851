/*
 * Imitates the sign-in service's frontend API in process memory: SignInRoutes answers each request
 * through SignInService, which holds clients, attempts and sessions in plain maps, so all of it is
 * lost on restart.
 */
package stub

import com.calvazo.android.common_networking.remote.clerk.ClerkOauthResponseEntity
import com.calvazo.android.common_networking.remote.clerk.GetClerkClientResponseEntity
import com.calvazo.android.common_networking.remote.clerk.GetSignInResponse
import com.calvazo.android.common_networking.remote.clerk.PostAttemptFirstFactorPhoneSignInResponse
import com.calvazo.android.common_networking.remote.clerk.PostAttemptVerifyPhoneSignUpResponse
import com.calvazo.android.common_networking.remote.clerk.PostSessionTokenResponseEntity
import com.calvazo.android.common_networking.remote.clerk.PostSignUpPhoneResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

// The sign-in service's side: clients (known by the long-lived token in the Authorization header,
// both ways), phone sign-up and sign-in with SMS codes, OAuth sign-in, sessions and their JWTs.

internal class Client(val id: String, val token: String) {
    val sessions = mutableListOf<Session>()
    var signIn: SignInAttempt? = null
}

internal class Session(val id: String, val clientId: String, val userId: String) {
    var status = "active"
    val created: Long = System.currentTimeMillis()
}

internal class SignInAttempt(val id: String, val clientId: String, val strategy: String, val identifier: String?) {
    var code: String? = null
    var status = "needs_first_factor"
    var verification = "unverified"
    var redirect: String? = null
    var nonce: String? = null
    var email: String? = null
    var sessionId: String? = null
}

internal class SignUpAttempt(val id: String, val clientId: String, val phone: String, val code: String) {
    var status = "missing_requirements"
    var attempts = 0
    var sessionId: String? = null
    var userId: String? = null
}

/**
 * Tokens here live 300 seconds, while the real service's session tokens last 60 seconds by
 * default.
 */
internal const val TOKEN_SECONDS = 300L

internal class SignInService(val store: Store) {
    val clients = mutableMapOf<String, Client>()
    val sessions = mutableMapOf<String, Session>()
    val signIns = mutableMapOf<String, SignInAttempt>()
    val signUps = mutableMapOf<String, SignUpAttempt>()
    val smsCodes = mutableMapOf<String, String>()
    private val random = SecureRandom()
    /**
     * The key is random for each process and tokens are signed with HS256 using it, so they verify
     * only inside this process and stop verifying after a restart. The real service signs session
     * tokens with RS256 and publishes its public keys, which this stub does not do.
     */
    private val key = ByteArray(32).also { random.nextBytes(it) }
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    fun jwt(s: Session): String {
        val now = Instant.now().epochSecond
        val head = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = obj("sub" to s.userId, "sid" to s.id, "iat" to now, "exp" to now + TOKEN_SECONDS)
        val body = b64.encodeToString(claims.toString().toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return b64.encodeToString(mac.doFinal(text.toByteArray()))
    }

    /** The user of a "Bearer <jwt>" header, when the JWT is one this service issued, unexpired, of an active session. */
    fun userFromBearer(header: String?): User? {
        val parts = header?.removePrefix("Bearer")?.trim()?.split('.') ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        if (claims["exp"]!!.jsonPrimitive.long < Instant.now().epochSecond) return null
        val s = sessions[claims["sid"]!!.jsonPrimitive.content]?.takeIf { it.status == "active" } ?: return null
        return store.users[s.userId]
    }

    fun client(call: Call, create: Boolean): Client? = clients[call.header.orEmpty()]
        ?: if (create) Client("client_" + newId(), "client_token_" + newId()).also { clients[it.token] = it } else null

    fun newSession(c: Client, u: User): Session {
        c.sessions.forEach { it.status = "ended" }
        return Session("sess_" + newId(), c.id, u.id).also { sessions[it.id] = it; c.sessions.add(0, it) }
    }

    fun endSessionsOf(userId: String) = sessions.values.filter { it.userId == userId }.forEach { it.status = "removed" }

    fun sendCode(phone: String): String {
        val code = (100000 + random.nextInt(900000)).toString()
        smsCodes[phone] = code
        // The code is only printed to standard output. Unlike the real service, no SMS is sent.
        println("[stub] SMS to $phone: your verification code is $code")
        return code
    }
}

internal class SignInRoutes(private val s: SignInService) {
    private val store = s.store
    /**
     * The expire_at values built from this are only reported. No route here checks them, so codes
     * and attempts never expire, unlike the real service.
     */
    private fun soon() = System.currentTimeMillis() + 600_000

    private fun reply(c: Client?, body: Any?, code: Int = 200) =
        Reply(code, body, headers = c?.let { mapOf("Authorization" to it.token) } ?: emptyMap())

    private fun fail(c: Client?, status: Int, code: String, param: String? = null): Nothing {
        val message = code.replace('_', ' ')
        val error = obj("code" to code, "message" to message, "long_message" to message, "meta" to obj("param_name" to param))
        throw HttpError(status, obj("errors" to listOf(error), "clerk_trace_id" to newId()),
            c?.let { mapOf("Authorization" to it.token) } ?: emptyMap())
    }

    private fun phoneOf(raw: String?) = raw.orEmpty().filter { it.isDigit() || it == '+' }

    private fun userJson(u: User) = obj("id" to u.id, "object" to "user", "first_name" to u.displayName,
        "image_url" to u.avatar, "created_at" to u.created.toEpochMilli(), "email_addresses" to listOfNotNull(u.email?.let {
            obj("id" to "idn_" + u.id, "object" to "email_address", "email_address" to it)
        }))

    private fun sessionJson(x: Session) = obj(
        "id" to x.id, "object" to "session", "status" to x.status, "created_at" to x.created,
        "expire_at" to soon(), "last_active_token" to obj("jwt" to s.jwt(x), "object" to "token"),
        "user" to store.users[x.userId]?.let(::userJson),
    )

    private fun active(c: Client) = c.sessions.filter { it.status == "active" && it.userId in store.users }

    private fun ownSignIn(call: Call, c: Client?) =
        s.signIns[call.g(0)]?.takeIf { it.clientId == c?.id } ?: fail(c, 404, "resource_not_found")

    fun routes() = listOf(
        Route("GET", "v1/client") {
            val c = s.client(this, false)
            reply(c, shape<GetClerkClientResponseEntity>(obj("response" to c?.let {
                obj("id" to it.id, "object" to "client", "sessions" to active(it).map(::sessionJson))
            })))
        },
        Route("POST", "v1/client/sign_ins") {
            val c = s.client(this, true)!!
            val f = form
            val strategy = f["strategy"]
            if (f["identifier"] != null) phoneSignIn(c, phoneOf(f["identifier"]))
            else if (strategy == null || !strategy.startsWith("oauth_")) fail(c, 422, "form_param_missing", "identifier")
            else {
                val a = SignInAttempt("sia_" + newId(), c.id, strategy, null)
                a.redirect = f["redirect_url"] ?: fail(c, 422, "form_param_missing", "redirect_url")
                s.signIns[a.id] = a
                c.signIn = a
                val si = obj("id" to a.id, "object" to "sign_in", "status" to a.status,
                    "first_factor_verification" to obj("status" to a.verification, "strategy" to strategy, "expire_at" to soon(),
                        "external_verification_redirect_url" to "${base}/oauth/authorize?sign_in=${a.id}"))
                reply(c, shape<ClerkOauthResponseEntity>(obj("client" to obj("id" to c.id, "object" to "client", "sign_in" to si), "response" to si)))
            }
        },
        // The OAuth provider's consent page, answered at once: it names the account by the
        // "email" query parameter (default: one fixed account per provider) and sends the browser
        // back to the app's redirect URL with a one-time nonce.
        Route("GET", "oauth/authorize") {
            val a = s.signIns[query["sign_in"]] ?: throw HttpError(404, obj("detail" to "Unknown sign-in"))
            a.email = query["email"] ?: "${a.strategy.removePrefix("oauth_")}.user@oauth.example"
            a.nonce = newId()
            val to = a.redirect + (if ('?' in a.redirect!!) "&" else "?") + "rotating_token_nonce=" + a.nonce
            Reply(302, headers = mapOf("Location" to to))
        },
        Route("GET", "v1/client/sign_ins/{}") {
            val c = s.client(this, false)
            val a = ownSignIn(this, c)
            val nonce = query["rotating_token_nonce"]
            if (a.nonce != null && nonce == a.nonce) {
                a.nonce = null
                val u = store.byEmail(a.email!!)
                if (u != null) {
                    a.sessionId = s.newSession(c!!, u).id
                    a.status = "complete"
                    a.verification = "verified"
                } else {
                    a.status = "needs_identifier"
                    a.verification = "transferable"
                }
            }
            val error = if (a.verification == "transferable") obj("code" to "external_account_not_found") else null
            reply(c, shape<GetSignInResponse>(obj("response" to obj(
                "id" to a.id, "object" to "sign_in", "status" to a.status, "created_session_id" to a.sessionId,
                "first_factor_verification" to obj("status" to a.verification, "strategy" to a.strategy,
                    "expire_at" to soon(), "error" to error)))))
        },
        Route("POST", "v1/client/sign_ins/{}/attempt_first_factor") {
            val c = s.client(this, true)!!
            val a = ownSignIn(this, c)
            if (a.status == "complete") fail(c, 422, "verification_already_verified")
            if (form["code"] != a.code) fail(c, 422, "form_code_incorrect", "code")
            val u = store.byPhone(a.identifier!!) ?: fail(c, 422, "form_identifier_not_found", "identifier")
            a.sessionId = s.newSession(c, u).id
            a.status = "complete"
            a.verification = "verified"
            reply(c, shape<PostAttemptFirstFactorPhoneSignInResponse>(obj(
                "client" to obj("id" to c.id, "object" to "client", "sessions" to active(c).map(::sessionJson)),
                "response" to obj("id" to a.id, "object" to "sign_in", "status" to a.status, "identifier" to a.identifier,
                    "created_session_id" to a.sessionId, "first_factor_verification" to obj("status" to "verified", "strategy" to "phone_code", "expire_at" to soon())))))
        },
        Route("POST", "v1/client/sign_ups") {
            val c = s.client(this, true)!!
            if (form["transfer"] == "true") transfer(c) else phoneSignUp(c, phoneOf(form["phone_number"]))
        },
        Route("POST", "v1/client/sign_ups/{}/attempt_verification") {
            val c = s.client(this, true)!!
            val su = s.signUps[g(0)]?.takeIf { it.clientId == c.id } ?: fail(c, 404, "resource_not_found")
            if (su.status == "complete") fail(c, 422, "verification_already_verified")
            su.attempts++
            if (form["code"] != su.code) fail(c, 422, "form_code_incorrect", "code")
            if (store.byPhone(su.phone) != null) fail(c, 422, "form_identifier_exists", "phone_number")
            val u = store.newUser("user", phone = su.phone)
            signUpDone(c, su, u, obj("phone_number" to obj("status" to "verified", "strategy" to "phone_code",
                "attempts" to su.attempts, "expire_at" to soon())))
        },
        Route("POST", "v1/client/sessions/{}/tokens") {
            val c = s.client(this, false)
            val x = s.sessions[g(0)]?.takeIf { it.clientId == c?.id && it.status == "active" && it.userId in store.users }
                ?: fail(c, 401, "signed_out")
            reply(c, shape<PostSessionTokenResponseEntity>(obj("jwt" to s.jwt(x), "object" to "token")))
        },
    )

    private fun phoneSignIn(c: Client, phone: String): Reply {
        store.byPhone(phone) ?: fail(c, 422, "form_identifier_not_found", "identifier")
        val a = SignInAttempt("sia_" + newId(), c.id, "phone_code", phone)
        a.code = s.sendCode(phone)
        s.signIns[a.id] = a
        c.signIn = a
        return reply(c, shape<PostSignUpPhoneResponse>(obj(
            "client" to obj("id" to c.id, "object" to "client"),
            "response" to obj("id" to a.id, "object" to "sign_in", "status" to a.status, "phone_number" to phone,
                "verifications" to obj("phone_number" to obj("status" to "unverified",
                    "strategy" to "phone_code", "attempts" to 0, "expire_at" to soon()))))))
    }

    private fun phoneSignUp(c: Client, phone: String): Reply {
        if (!phone.matches(Regex("\\+[1-9][0-9]{6,14}"))) fail(c, 422, "form_param_format_invalid", "phone_number")
        if (store.byPhone(phone) != null) fail(c, 422, "form_identifier_exists", "phone_number")
        val su = SignUpAttempt("sua_" + newId(), c.id, phone, s.sendCode(phone))
        s.signUps[su.id] = su
        val body = obj("id" to su.id, "object" to "sign_up", "status" to su.status, "phone_number" to phone,
            "unverified_fields" to listOf("phone_number"), "verifications" to obj("phone_number" to obj("status" to "unverified", "strategy" to "phone_code",
                "attempts" to 0, "expire_at" to soon())))
        return reply(c, shape<PostSignUpPhoneResponse>(obj("client" to obj("id" to c.id, "object" to "client",
            "sign_up" to body), "response" to body)))
    }

    private fun transfer(c: Client): Reply {
        val a = c.signIn?.takeIf { it.verification == "transferable" }
            ?: fail(c, 422, "sign_up_transfer_not_found", "transfer")
        a.verification = "transferred"
        val u = store.newUser(a.email!!.substringBefore('@'), email = a.email)
        val su = SignUpAttempt("sua_" + newId(), c.id, "", "")
        s.signUps[su.id] = su
        return signUpDone(c, su, u, null)
    }

    private fun signUpDone(c: Client, su: SignUpAttempt, u: User, verifications: Any?): Reply {
        su.userId = u.id
        su.sessionId = s.newSession(c, u).id
        su.status = "complete"
        return reply(c, shape<PostAttemptVerifyPhoneSignUpResponse>(obj(
            "client" to obj("id" to c.id, "object" to "client", "last_active_session_id" to su.sessionId),
            "response" to obj("id" to su.id, "object" to "sign_up", "status" to su.status, "phone_number" to u.phone,
                "created_session_id" to su.sessionId, "created_user_id" to u.id, "verifications" to verifications))))
    }
}
