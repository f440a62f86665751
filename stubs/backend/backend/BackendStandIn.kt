// Stand-in for the institute's backend, for tests and the start command: a small HTTP server on
// loopback (127.0.0.1, ephemeral port) that does the work of the app's API (WiseWebApiService) and
// the SDK's API (network.MeetingEventApi) in memory, serves a placeholder page for the web app, and
// records every request it receives so tests can read them back.
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.jaldevex.app.data.AppVersionInfo
import com.jaldevex.app.data.FirebaseTokenPayload
import com.jaldevex.app.data.UpdateEntityProgress
import com.jaldevex.sdk.data.ClassDetails
import com.jaldevex.sdk.data.Config
import com.jaldevex.sdk.data.JoinLiveClassResponse
import com.jaldevex.sdk.data.JwtTokenResponse
import com.jaldevex.sdk.data.LensDetails
import com.jaldevex.sdk.data.SSOLoginResponse
import com.jaldevex.sdk.data.User
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class BackendStandIn {
    /** One request as received; the body as text (JSON, form or multipart). Header names in lower case. */
    data class Received(
        val method: String, val path: String, val query: Map<String, String>,
        val headers: Map<String, String>, val body: String,
    )

    /** A live class as the join endpoints see it; ending its meeting clears [started]. */
    data class LiveClass(val classId: String, val meetingId: String, val meetingPassword: String, var started: Boolean)

    data class Progress(val userId: String, val role: String, val classId: String, val update: UpdateEntityProgress)

    private class Failure(val code: Int, val flag: String, message: String) : Exception(message)

    val requests = CopyOnWriteArrayList<Received>()
    val users = ConcurrentHashMap<String, User>()                       // user id -> user
    val sessions = ConcurrentHashMap<String, String>()                  // auth token -> user id
    val fcmTokens = ConcurrentHashMap<String, MutableList<String>>()    // user id -> push tokens
    val progress = CopyOnWriteArrayList<Progress>()
    val classes = ConcurrentHashMap<String, LiveClass>()
    private val external = ConcurrentHashMap<String, String>()          // "firebase:<uid>" / "sso:<token>" -> user id

    /** featureConfig.vendorId of the app config: the SDK sends it back as apiKey for the meeting JWT. */
    var vendorId = "vendor-standin"
    /** Meeting JWTs expire this many seconds after they are issued (a negative value issues expired ones). */
    var jwtLifetimeSeconds = 3600L
    /** android/appVersion reports an update when the app's current_build_number is below this. */
    var latestBuild = 20
    /** android/appVersion marks the update forced (force_update) when set. */
    var forceUpdate = false

    private val gson = Gson()
    private val ids = AtomicInteger()
    private var server: HttpServer? = null

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    init {
        classes["class-1"] = LiveClass("class-1", "1000000001", "pass-1", started = true)
    }

    /** Starts the server; returns its base URL "http://127.0.0.1:<port>/". */
    fun start(): String {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Adds a user; returns its id. */
    fun addUser(name: String?, profile: String? = "student", language: String? = null): String {
        val id = "user-${ids.incrementAndGet()}"
        users[id] = User(id, name, profile, false, null, language?.let { Config(it, 1) }, null, null)
        return id
    }

    /** Opens a session for a user; returns the token the app sends back as "Bearer <token>". */
    fun signIn(userId: String): String = "token-${UUID.randomUUID()}".also { sessions[it] = userId }

    private fun handle(ex: HttpExchange) {
        val r = Received(
            ex.requestMethod, ex.requestURI.path.removePrefix("/"), form(ex.requestURI.rawQuery),
            ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") },
            ex.requestBody.readBytes().toString(Charsets.UTF_8),
        )
        requests += r
        if (r.method == "GET" && r.path.startsWith("webapp")) {
            return send(ex, 200, "text/html", "<!DOCTYPE html><html><head><title>Web app stand-in</title></head>" +
                "<body><h1>Web app stand-in</h1><p>/${r.path}</p></body></html>")
        }
        if (r.method == "GET" && r.path.startsWith("media/")) {
            val seconds = r.path.removePrefix("media/").removeSuffix(".mkv").toIntOrNull()
            return if (seconds != null && r.path.endsWith(".mkv")) sendMkv(ex, seconds) else send(ex, 404, "text/plain", "No such media")
        }
        val (code, json) = try {
            200 to route(r)
        } catch (f: Failure) {
            f.code to envelope(f.code, null, f.message!!, f.flag)
        } catch (e: JsonParseException) {
            400 to envelope(400, null, "Malformed JSON: ${e.message}", "BAD_REQUEST")
        } catch (e: Exception) {
            500 to envelope(500, null, e.toString(), "SERVER_ERROR")
        }
        send(ex, code, "application/json", gson.toJson(json))
    }

    private fun route(r: Received): JsonElement = when ("${r.method} ${r.path}") {
        "GET v2/appConfig" -> ok(appConfig())
        "GET android/appVersion" -> {
            val current = r.query["current_build_number"]?.toLongOrNull()
            val update = current != null && current < latestBuild
            ok(AppVersionInfo(latestBuild, "1.$latestBuild", update, update && forceUpdate, if (update) "A new version is available" else "Up to date"))
        }
        "POST registerUser" -> {
            val parts = multipart(r)
            if (parts["tempId"].isNullOrBlank() || parts["name"].isNullOrBlank() || parts["profile"].isNullOrBlank()) {
                fail(400, "tempId, name and profile are required")
            }
            // The temporary id is that of a signed-in user who has no role yet.
            val id = parts["tempId"]!!
            val user = users[id]?.takeIf { it.profile == null } ?: fail(404, "No registration pending for this tempId")
            users[id] = user.copy(name = parts["name"], profile = parts["profile"], config = parts["languagePreference"]?.let { Config(it, 1) })
            ok(mapOf("user" to users[id], "token" to signIn(id)), "User registered")
        }
        "POST verifyFirebaseToken" -> {
            val p = gson.fromJson(r.body, FirebaseTokenPayload::class.java)
            val uid = p?.firebaseId
            if (uid.isNullOrBlank() || p?.firebaseToken.isNullOrBlank()) fail(400, "firebaseId and firebaseToken are required")
            val id = external.getOrPut("firebase:$uid") { addUser(null, null) }
            // A user without a role has no session yet: the answer is the temporary id to register with.
            if (users[id]?.profile == null) ok(id, "Registration required")
            else ok(mapOf("user" to users[id], "token" to signIn(id)), "Token verified")
        }
        "GET user/getUser" -> ok(users[userOf(r)] ?: fail(404, "User not found"))
        "POST user/addFCMToken" -> {
            val user = userOf(r)
            val token = form(r.body)["fcmToken"]
            if (token.isNullOrBlank()) fail(400, "fcmToken is required")
            fcmTokens.getOrPut(user) { CopyOnWriteArrayList() }.apply { if (token !in this) add(token) }
            ok("FCM token saved")
        }
        "POST user/logout" -> {
            val user = userOf(r)
            form(r.body)["fcmToken"]?.let { fcmTokens[user]?.remove(it) }
            sessions.remove(bearer(r))
            ok(JsonObject(), "Logged out")
        }
        "GET sdk/jwtToken" -> {
            if (r.query["apiKey"] != vendorId) fail(401, "Invalid apiKey")
            val uuid = r.query["uuid"]
            if (uuid.isNullOrBlank()) fail(400, "uuid is required")
            val now = java.time.Instant.now().epochSecond // the wall clock, whether or not the test instruments this class
            ok(JwtTokenResponse(jwt(mapOf("appKey" to vendorId, "uuid" to uuid, "iat" to now, "exp" to now + jwtLifetimeSeconds))))
        }
        "POST sdk/ssoLogin" -> {
            val token = jsonBody(r).get("jwtToken")?.takeIf { it.isJsonPrimitive }?.asString
            if (token.isNullOrBlank()) fail(400, "jwtToken is required")
            ok(SSOLoginResponse(signIn(external.getOrPut("sso:$token") { addUser(null) })))
        }
        "GET sdk/joinClass" -> {
            val user = userOf(r)
            val c = classes[r.query["classId"]] ?: fail(404, "Class not found")
            if (!c.started) fail(400, "Meeting not started by the host")
            ok(join(c, user, null))
        }
        "GET sdk/joinLiveClass" -> {
            val user = sessions[r.query["token"]] ?: fail(401, "Unknown or expired token")
            ok(join(classes.values.firstOrNull { it.started }, user, r.query["displayName"]))
        }
        "POST sdk/meetingStatus", "POST sdk/sdkStatus", "POST lens/meetingEvents" -> {
            jsonBody(r)
            ok(null, "Recorded")
        }
        else -> {
            val end = Regex("POST sdk/meetings/([^/]+)/end").matchEntire("${r.method} ${r.path}")
            val prog = Regex("POST (student|teacher)/classes/([^/]+)/entityProgress").matchEntire("${r.method} ${r.path}")
            when {
                end != null -> {
                    userOf(r)
                    val c = classes.values.firstOrNull { it.meetingId == end.groupValues[1] } ?: fail(404, "Meeting not found")
                    c.started = false
                    ok(null, "Meeting ended")
                }
                prog != null -> {
                    val user = userOf(r)
                    val update = gson.fromJson(jsonBody(r), UpdateEntityProgress::class.java)
                    if (update.entityId.isNullOrBlank()) fail(400, "entityId is required")
                    val p = Progress(user, prog.groupValues[1], prog.groupValues[2], update)
                    progress += p
                    ok(p, "Progress updated")
                }
                else -> fail(404, "No such endpoint: ${r.method} /${r.path}")
            }
        }
    }

    private fun appConfig() = mapOf(
        "displayConfig" to mapOf(
            "webappUrl" to "${baseUrl}webapp/", "homeURL" to "${baseUrl}webapp/home", "siteUrl" to baseUrl,
            "brandingName" to "Stand-in Institute", "androidAppUrl" to "${baseUrl}files/app-release.apk",
        ),
        "featureConfig" to mapOf("vendorId" to vendorId, "canSignup" to true, "enableLens" to true, "enablePip" to true),
        "miscConfig" to mapOf("otpTimeout" to 30, "pageSize" to 20),
    )

    /** The join data of a class; with no class started, meetingStarted is false and meetingId blank. */
    private fun join(c: LiveClass?, userId: String, displayName: String?) = JoinLiveClassResponse(
        joinUrl = c?.let { "${baseUrl}webapp/classes/${it.classId}" }, classDetails = ClassDetails(c?.classId),
        meetingId = c?.meetingId ?: "", meetingPassword = c?.meetingPassword,
        displayName = displayName ?: users[userId]?.name, platform = null, meetingUrl = null,
        meetingStarted = c?.started == true, customerKey = userId, participantId = "p-$userId", lensDetails = LensDetails(userId = userId),
        userId = userId, classId = c?.classId,
    )

    private fun jwt(claims: Map<String, Any>): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        return listOf(mapOf("alg" to "none", "typ" to "JWT"), claims).joinToString(".") {
            b64.encodeToString(gson.toJson(it).toByteArray())
        } + ".standin"
    }

    private fun bearer(r: Received) = r.headers["authorization"]?.removePrefix("Bearer")?.trim()

    private fun userOf(r: Received): String {
        val token = bearer(r)
        if (token.isNullOrEmpty()) fail(401, "Authorization token missing")
        return sessions[token] ?: fail(401, "Unknown or expired token")
    }

    private fun fail(code: Int, message: String): Nothing =
        throw Failure(code, if (code == 401) "UNAUTHORIZED" else if (code == 404) "NOT_FOUND" else "BAD_REQUEST", message)

    private fun ok(data: Any?, message: String = "Success") = envelope(200, data, message, null)

    /** BaseResponse {status, data, message, errorFlag}. */
    private fun envelope(status: Int, data: Any?, message: String, flag: String?) = JsonObject().apply {
        addProperty("status", status)
        add("data", gson.toJsonTree(data))
        addProperty("message", message)
        addProperty("errorFlag", flag)
    }

    private fun jsonBody(r: Received): JsonObject =
        JsonParser.parseString(r.body).takeIf { it.isJsonObject }?.asJsonObject ?: fail(400, "JSON object body expected")

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** The parts of a multipart/form-data body by name (text; a file part as its raw text). */
    private fun multipart(r: Received): Map<String, String> {
        val boundary = r.headers["content-type"]?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) fail(400, "multipart/form-data body expected")
        return r.body.split("--$boundary").mapNotNull { part ->
            val name = Regex("; name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1)
            name?.let { it to part.substringAfter("\r\n\r\n").removeSuffix("\r\n") }
        }.toMap()
    }

    /**
     * media/<seconds>.mkv: a Matroska file of that duration with one track, UTF-8 captions (a cue
     * "Lesson" for its first second), which plays without any media codec.
     */
    private fun sendMkv(ex: HttpExchange, seconds: Int) {
        fun element(id: Long, vararg content: ByteArray): ByteArray {
            val body = content.fold(ByteArray(0)) { all, part -> all + part }
            val idBytes = java.math.BigInteger.valueOf(id).toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
            return idBytes + java.nio.ByteBuffer.allocate(8).putLong(body.size.toLong() or (1L shl 56)).array() + body
        }
        fun uint(id: Long, value: Long) = element(id, java.nio.ByteBuffer.allocate(8).putLong(value).array())
        fun text(id: Long, value: String) = element(id, value.toByteArray())
        val file = element(0x1A45DFA3, text(0x4282, "matroska")) + element(0x18538067,
            element(0x1549A966, uint(0x2AD7B1, 1_000_000), element(0x4489, java.nio.ByteBuffer.allocate(8).putDouble(seconds * 1000.0).array())),
            element(0x1654AE6B, element(0xAE, uint(0xD7, 1), uint(0x83, 0x11), text(0x86, "S_TEXT/UTF8"))),
            element(0x1F43B675, uint(0xE7, 0), element(0xA0, element(0xA1, byteArrayOf(0x81.toByte(), 0, 0, 0), "Lesson".toByteArray()), uint(0x9B, 1000))),
        )
        ex.responseHeaders.add("Content-Type", "video/x-matroska")
        ex.sendResponseHeaders(200, file.size.toLong())
        ex.responseBody.use { it.write(file) }
    }

    private fun send(ex: HttpExchange, code: Int, type: String, text: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
