/*
 * Adapts an OkHttpClient to NetworkClient: each request is enqueued and the coroutine suspends
 * until the callback resumes it. The same callback object is also registered as the cancellation
 * handler.
 */
package app.network

import app.support.CallbackContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import network.NetworkClient
import network.NetworkRequest
import network.NetworkResponse
import okhttp3.OkHttpClient
import okhttp3.Response

@JvmInline
value class CallFactoryNetworkClient(val callFactory: OkHttpClient) : NetworkClient {

    override suspend fun <R> execute(request: NetworkRequest, mapper: suspend (NetworkResponse) -> R): R {
        val call = callFactory.newCall(request.toOkHttpRequest())
        // Enqueue the call and resume once OkHttp delivers the response
        val response = suspendCancellableCoroutine<Response> { continuation ->
            val callback = CallbackContinuation(call, continuation)
            call.enqueue(callback)
            continuation.invokeOnCancellation(callback)
        }
        // use closes the response once mapper returns, so the body must be read inside mapper.
        return response.use { mapper(it.toNetworkResponse()) }
    }
}
