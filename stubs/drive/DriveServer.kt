// Stand-in for the Google Drive server (Drive API v3), which can't be had here: a small HTTP server on a
// loopback port the OS picks that keeps the files it is given, per signed-in account (the bearer token the
// sign-in stand-in hands out), in memory. It answers what the served Drive client calls: files.list with
// a q of name/mimeType/parents/trashed clauses, files.create of metadata (folders) and of content
// (multipart or resumable upload), files.get with alt=media, files.delete. The setting "aizah.drive.url"
// (system property, set by start) is the root URL the app's Drive client is built with.
package drive

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream

class DriveServer private constructor(private val server: HttpServer) {

    private class StoredFile(val id: String, val owner: String, val meta: JsonObject, var content: ByteArray)

    private val gson = Gson()
    private val ids = AtomicLong()
    private val files = LinkedHashMap<String, StoredFile>()
    private val uploads = HashMap<String, Pair<String, JsonObject>>()

    val rootUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() {
        server.stop(0)
        if (System.getProperty(PROPERTY) == rootUrl) System.clearProperty(PROPERTY)
    }

    private fun handle(ex: HttpExchange) = synchronized(this) {
        try {
            // Any nonblank bearer string is taken as an account and is never rejected, unlike
            // Drive, which checks the OAuth token and answers 401 for one it does not accept.
            val owner = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
                ?: return@synchronized error(ex, 401, "Login Required")
            val path = ex.requestURI.rawPath
            val query = params(ex.requestURI.rawQuery)
            // The client gzips the bodies it sends, as Drive accepts.
            val body = if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(ex.requestBody).readBytes()
                else ex.requestBody.readBytes()
            val fileId = path.substringAfter("/drive/v3/files/", "").takeIf { it.isNotEmpty() }
            when {
                path.startsWith("/upload/drive/v3/files") -> upload(ex, owner, query, body)
                fileId != null -> {
                    val file = files[fileId]?.takeIf { it.owner == owner } ?: return@synchronized error(ex, 404, "File not found: $fileId")
                    // The fields parameter is ignored here, so a metadata get returns every stored
                    // property, whereas Drive returns only a default subset unless fields asks for
                    // more.
                    when (ex.requestMethod) {
                        "DELETE" -> { files.remove(fileId); reply(ex, 204, ByteArray(0), null) }
                        "GET" -> if (query["alt"] == "media") reply(ex, 200, file.content, "application/octet-stream") else json(ex, file.meta)
                        else -> error(ex, 405, "Method not allowed")
                    }
                }
                path == "/drive/v3/files" && ex.requestMethod == "GET" -> list(ex, owner, query)
                path == "/drive/v3/files" && ex.requestMethod == "POST" ->
                    json(ex, store(owner, gson.fromJson(String(body), JsonObject::class.java) ?: JsonObject(), ByteArray(0)).meta)
                else -> error(ex, 404, "Not found: $path")
            }
        } catch (e: Exception) {
            error(ex, 400, e.message ?: e.javaClass.simpleName)
        }
    }

    private fun upload(ex: HttpExchange, owner: String, query: Map<String, String>, body: ByteArray) {
        when (query["uploadType"]) {
            "media" -> json(ex, store(owner, JsonObject(), body).meta)
            "multipart" -> {
                val boundary = ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
                val parts = String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1).map { part ->
                    part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
                }
                json(ex, store(owner, gson.fromJson(String(parts[0]), JsonObject::class.java), parts.getOrElse(1) { ByteArray(0) }).meta)
            }
            "resumable" -> {
                val uploadId = query["upload_id"]
                if (uploadId == null) {
                    val id = "u" + ids.incrementAndGet()
                    uploads[id] = owner to (gson.fromJson(String(body), JsonObject::class.java) ?: JsonObject())
                    ex.responseHeaders.add("Location", "${rootUrl}upload/drive/v3/files?uploadType=resumable&upload_id=$id")
                    reply(ex, 200, ByteArray(0), null)
                } else {
                    // The follow-up request must carry the whole content at once: unlike Drive,
                    // there is no chunking by Content-Range and no 308 reply for a partial upload.
                    val (uploader, meta) = uploads.remove(uploadId)?.takeIf { it.first == owner } ?: return error(ex, 404, "No upload $uploadId")
                    json(ex, store(uploader, meta, body).meta)
                }
            }
            else -> error(ex, 400, "Unknown uploadType")
        }
    }

    private fun store(owner: String, meta: JsonObject, content: ByteArray): StoredFile {
        val id = "f" + ids.incrementAndGet()
        val now = Instant.now().toString()
        meta.addProperty("id", id)
        if (!meta.has("mimeType")) meta.addProperty("mimeType", "application/octet-stream")
        meta.addProperty("createdTime", now)
        meta.addProperty("modifiedTime", now)
        meta.addProperty("size", content.size.toString())
        meta.addProperty("trashed", false)
        // A file created without parents keeps none here, while Drive puts it in the account's My
        // Drive root.
        return StoredFile(id, owner, meta, content).also { files[id] = it }
    }

    /** Clauses joined by "and": name='x', mimeType='x', 'id' in parents, trashed=false. */
    private fun list(ex: HttpExchange, owner: String, query: Map<String, String>) {
        val clauses = query["q"].orEmpty().split(" and ").map { it.trim() }.filter { it.isNotEmpty() }
        // Unlike Drive, no nextPageToken is returned, so matches beyond pageSize (default 100
        // here, as in Drive) cannot be fetched.
        val matching = files.values.filter { it.owner == owner }.filter { file ->
            clauses.all { clause ->
                val quoted = Regex("'((?:[^'\\\\]|\\\\.)*)'").find(clause)?.groupValues?.get(1)
                when {
                    clause.endsWith("in parents") -> file.meta.getAsJsonArray("parents")?.any { it.asString == quoted } == true
                    clause.startsWith("name") -> file.meta.get("name")?.asString == quoted
                    clause.startsWith("mimeType") -> file.meta.get("mimeType")?.asString == quoted
                    clause.startsWith("trashed") -> file.meta.get("trashed").asBoolean == clause.substringAfter("=").trim().toBoolean()
                    else -> throw IllegalArgumentException("Invalid query: $clause")
                }
            }
        }.take(query["pageSize"]?.toInt() ?: 100)
        json(ex, JsonObject().apply { add("files", gson.toJsonTree(matching.map { it.meta })) })
    }

    private fun params(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun json(ex: HttpExchange, body: JsonObject) = reply(ex, 200, gson.toJson(body).toByteArray(), "application/json; charset=UTF-8")

    private fun error(ex: HttpExchange, code: Int, message: String) = reply(ex, code,
        gson.toJson(mapOf("error" to mapOf("code" to code, "message" to message))).toByteArray(), "application/json; charset=UTF-8")

    private fun reply(ex: HttpExchange, code: Int, body: ByteArray, type: String?) {
        type?.let { ex.responseHeaders.add("Content-Type", it) }
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) } else ex.close()
    }

    companion object {
        const val PROPERTY = "aizah.drive.url"

        /** Starts a server on 127.0.0.1 at a port the OS picks and points the setting at it. */
        @JvmStatic
        fun start(): DriveServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            return DriveServer(http).also { drive ->
                http.createContext("/") { drive.handle(it) }
                http.start()
                System.setProperty(PROPERTY, drive.rootUrl)
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            println(start().rootUrl)
        }
    }
}
