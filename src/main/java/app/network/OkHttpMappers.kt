/*
 * Converts between the app's network types and OkHttp's request and response types in both
 * directions.
 */
package app.network

import network.NetworkBody
import network.NetworkHeaders
import network.NetworkRequest
import network.NetworkResponse
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal fun Response.toNetworkResponse(): NetworkResponse {
    val map = mutableMapOf<String, MutableList<String>>()
    // Names are lowercased and repeated headers collect in arrival order, e.g. Set-Cookie: a and
    // set-cookie: b become "set-cookie" -> [a, b].
    for ((name, value) in headers) {
        map.getOrPut(name.lowercase()) { mutableListOf() }.add(value)
    }

    return NetworkResponse(
        code = code,
        requestMillis = sentRequestAtMillis,
        responseMillis = receivedResponseAtMillis,
        headers = NetworkHeaders(map.toMap()),
        body = body?.source()?.let { NetworkBody(it) },
        delegate = this
    )
}

internal suspend fun NetworkRequest.toOkHttpRequest(): Request {
    val requestBuilder = Request.Builder()
    requestBuilder.url(url)
    // The whole body is read into memory first. OkHttp throws IllegalArgumentException for a body
    // on GET or HEAD, or a missing one on POST, PUT or PATCH.
    requestBuilder.method(method, body?.readByteString()?.toRequestBody())

    val headersBuilder = Headers.Builder()
    for ((key, values) in headers.data) {
        for (value in values) {
            headersBuilder.addUnsafeNonAscii(key, value)
        }
    }
    requestBuilder.headers(headersBuilder.build())

    return requestBuilder.build()
}
