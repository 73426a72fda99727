// Stand-in for the company's CRM HTTP server (the backend that the app's Retrofit services in
// com.garvino.engazcrm.remote.service talk to). It is not that server: a small in-memory replacement,
// seeded from seed.json beside this file, for the tests and for running the app on this machine.
package stubs.crmserver

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Serves every company named in the seed under its own path: the app's host setting is
 * [apiHost] (`http://127.0.0.1:PORT/{company}`), so requests arrive as
 * `/{company}/app/company/version`, `/{company}/app/api/company` or `/{company}/app_v2/api/company`,
 * and, after company info handed out `url`, as `/{company}/app/api/...` (version 1 company) or
 * `/{company}/app_v2/api/...` (version 2 company).
 */
class CrmServer(port: Int = 0, seed: File = defaultSeedFile()) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val companies: Map<String, CompanyStore>

    init {
        val text = seed.readText()
        // Each company gets its own copy of the seed, so what one company's app writes stays there.
        companies = gson.fromJson(text, Seed::class.java).companies
            .associate { it.name to CompanyStore(it, gson.fromJson(text, Seed::class.java)) }
    }

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    /** The value for the app's setting `engazcrm.api.host`. */
    val apiHost: String get() = "$baseUrl/{company}"

    val companyNames: Set<String> get() = companies.keys

    /** The in-memory data of one seeded company: what the app wrote can be read back here. */
    fun company(name: String): CompanyStore = companies.getValue(name)

    fun start(): CrmServer = apply {
        http.createContext("/") { exchange -> try { respond(exchange) } finally { exchange.close() } }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun respond(ex: HttpExchange) {
        val (code, body) = try {
            synchronized(this) { dispatch(ex) }
        } catch (e: HttpError) {
            e.code to fail(e.message ?: "", e.code)
        } catch (e: Exception) {
            500 to fail(e.toString(), 500)
        }
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun dispatch(ex: HttpExchange): Pair<Int, Any> {
        val segments = ex.requestURI.rawPath.trim('/').split('/').map { decode(it) }
        val store = companies[segments[0].lowercase()]
        if (segments.drop(1) == listOf("app", "company", "version")) {
            // An unknown company passes this step, so company info can answer it as a wrong company.
            return 200 to mapOf("status" to true, "version" to (store?.info?.version ?: "1"))
        }
        if (segments.size < 4 || segments[1] !in setOf("app", "app_v2") || segments[2] != "api") throw HttpError(404, "not found")
        val v2 = segments[1] == "app_v2"
        val path = segments.drop(3)
        if (path == listOf("company")) {
            return 200 to (store?.companyInfo("$baseUrl/${store.info.name}/${if (store.v2) "app_v2" else "app"}")
                ?: mapOf("status" to false, "message" to "company not found"))
        }
        if (store == null || store.v2 != v2) throw HttpError(404, "not found")
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val contentType = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val form = LinkedHashMap<String, MutableList<String>>()
        parseForm(ex.requestURI.rawQuery, form)
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(body, form)
        val json = if (contentType.startsWith("application/json") && body.isNotBlank()) JsonParser.parseString(body).asJsonObject else null
        return 200 to store.handle(ex.requestMethod, path, ex.requestHeaders.getFirst("apikey"), form, json)
    }

    companion object {
        /** seed.json beside this file, from the project root; `-Dcrmserver.seed=FILE` overrides it. */
        fun defaultSeedFile() = File(System.getProperty("crmserver.seed") ?: "stubs/stubs/crmserver/seed.json")
    }
}

/** Starts the stand-in: arguments `[port [seed.json]]`, port 8080 by default. */
fun main(args: Array<String>) {
    val server = CrmServer(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1)?.let(::File) ?: CrmServer.defaultSeedFile()).start()
    val companies = server.companyNames.map { server.company(it).info }.joinToString { "${it.name} (v${it.version}, ${it.companyType})" }
    println("Stand-in CRM server listening on ${server.baseUrl}; companies: $companies")
    println("Start the app with -Dengazcrm.api.host=${server.apiHost}")
}

internal val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

internal class HttpError(val code: Int, message: String) : Exception(message)

internal fun fail(message: String, code: Int = 400) = mapOf("code" to code, "status" to false, "message" to message)

private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

private fun parseForm(raw: String?, into: MutableMap<String, MutableList<String>>) {
    raw?.split('&')?.filter { it.isNotEmpty() }?.forEach {
        val (k, v) = if ('=' in it) it.substringBefore('=') to it.substringAfter('=') else it to ""
        into.getOrPut(decode(k)) { mutableListOf() } += decode(v)
    }
}

/** One request as a handler sees it: the caller, path parameters, form and query fields, JSON body. */
internal class Req(val user: User, val path: Map<String, String>, val form: Map<String, List<String>>, val json: JsonObject?) {
    fun str(key: String): String? = path[key] ?: form[key]?.firstOrNull()
        ?: json?.get(key)?.takeIf { it.isJsonPrimitive }?.asString
    fun int(key: String): Int? = str(key)?.toIntOrNull()
    fun all(key: String): List<String> = form[key].orEmpty()
}

internal class Route(val method: String, pattern: String, val handler: (Req) -> Any) {
    private val parts = pattern.split('/')
    fun match(path: List<String>): Map<String, String>? {
        if (path.size != parts.size) return null
        val params = HashMap<String, String>()
        parts.forEachIndexed { i, part ->
            if (part.startsWith("{")) params[part.trim('{', '}')] = path[i] else if (part != path[i]) return null
        }
        return params
    }
}
