// A stand-in for the app's backend API and its sign-in service, for running and testing the app
// here: one HTTP server on the loopback address, its state in memory. The backend API is served
// under /api/, the sign-in service at the root, and generated silent audio under /audio/.
package stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class StubServer {
    internal val store = Store()
    internal val signIn = SignInService(store)
    private val routes = SignInRoutes(signIn).routes() + BackendRoutes(store, signIn).routes()
    private var server: HttpServer? = null

    /** Starts on the loopback address; port 0 picks a free one. Returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last verification code sent by SMS to [phoneNumber], as the app sends the number. */
    fun lastSmsCode(phoneNumber: String): String? =
        synchronized(store) { signIn.smsCodes[phoneNumber.filter { it.isDigit() || it == '+' }] }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.path.removePrefix("/")
            val query = parseForm(ex.requestURI.rawQuery)
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(store) {
                var out: Reply? = null
                for (r in routes) {
                    if (r.method != ex.requestMethod) continue
                    val m = r.regex.matchEntire(path) ?: continue
                    out = toReply(r.handler(Call(ex, m.groupValues.drop(1), query, body, signIn)))
                    break
                }
                out ?: Reply(404, obj("detail" to "Not Found"))
            }
        } catch (e: HttpError) {
            Reply(e.code, e.body, headers = e.headers)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, obj("detail" to e.toString()))
        }
        val bytes = reply.bytes ?: reply.body?.let { j(it).toString().toByteArray() } ?: ByteArray(0)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        if (bytes.isNotEmpty()) ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    private fun toReply(v: Any?): Reply = when (v) {
        is Reply -> v
        null, is Unit -> Reply(200)
        else -> Reply(200, v)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = StubServer().start(args.firstOrNull()?.toInt() ?: 8090)
            println("Stub backend:  http://127.0.0.1:$port/api/")
            println("Stub sign-in:  http://127.0.0.1:$port/")
            println("App settings:  -Dapi.base.url=http://127.0.0.1:$port/api/ -Dclerk.base.url=http://127.0.0.1:$port/")
        }
    }
}

internal class HttpError(val code: Int, val body: Any?, val headers: Map<String, String> = emptyMap()) : Exception()

internal class Reply(val code: Int, val body: Any? = null, val bytes: ByteArray? = null,
                     val type: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap())

internal class Route(val method: String, pattern: String, val handler: Call.() -> Any?) {
    val regex = Regex(pattern.replace("{}", "([^/]+)"))
}

/** One request: path groups, query, body, and the user its bearer token names, if any. */
internal class Call(val ex: HttpExchange, val groups: List<String>, val query: Map<String, String>, val body: String,
                    private val signIn: SignInService) {
    val host: String get() = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1"
    val base: String get() = "http://$host"
    val header: String? get() = ex.requestHeaders.getFirst("Authorization")
    val me: User? by lazy { signIn.userFromBearer(header) }
    val form: Map<String, String> by lazy { parseForm(body) }
    fun g(i: Int) = groups[i]
    fun qi(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
    fun qb(name: String) = query[name]?.toBooleanStrictOrNull()
    fun user(): User = me ?: throw HttpError(401, obj("detail" to "Authentication credentials were not provided or are invalid."))
}

internal inline fun <reified T> Call.read(): T = try {
    lenient.decodeFromString(serializer<T>(), body.ifBlank { "{}" })
} catch (e: Exception) {
    throw HttpError(422, obj("detail" to "Invalid request body: ${e.message}"))
}

internal fun parseForm(s: String?): Map<String, String> = if (s.isNullOrEmpty()) emptyMap() else
    s.split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('=')
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

internal val lenient = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true; isLenient = true }
internal val strict = Json { encodeDefaults = true }

/** Plain values, maps and lists as JSON. */
internal fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key as String to j(it.value) })
    is Iterable<*> -> JsonArray(v.map(::j))
    else -> error("not JSON: $v")
}

internal fun obj(vararg p: Pair<String, Any?>) = JsonObject(p.associate { it.first to j(it.second) })

/**
 * [v] in exactly the shape of the app's class [T]: read leniently into it, then written with
 * every field, so the keys and types are those its JSON names declare.
 */
internal inline fun <reified T> shape(v: Any?): JsonElement {
    val s = serializer<T>()
    return strict.encodeToJsonElement(s, lenient.decodeFromJsonElement(s, j(v)))
}
