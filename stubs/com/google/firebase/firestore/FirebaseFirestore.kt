// Stand-in for Firebase's Firestore client: an in-memory document store. It starts empty and keeps
// documents (maps of fields) by path for as long as the process runs. disableNetwork() makes later
// writes wait, their tasks pending, until enableNetwork() sends them, as a device without a
// connection does (this device's reads see the store as the server holds it).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class FirebaseFirestore private constructor() {

    /** Stored documents by path ("collection/id", "collection/id/sub/id2"); values are normalized. */
    internal val documents = HashMap<String, Map<String, Any?>>()

    fun collection(collectionPath: String): CollectionReference {
        require(collectionPath.split('/').size % 2 == 1) { "Invalid collection reference. Collection references must have an odd number of segments, but $collectionPath has ${collectionPath.split('/').size}" }
        return CollectionReference(collectionPath, this)
    }

    /** Writes made while the network is disabled, sent in order when it is enabled again. */
    private val queued = ArrayList<() -> Unit>()
    private var networkEnabled = true

    fun disableNetwork(): Task<Void> {
        synchronized(queued) { networkEnabled = false }
        return Tasks.forResult(null)
    }

    fun enableNetwork(): Task<Void> {
        val waiting = synchronized(queued) { networkEnabled = true; queued.toList().also { queued.clear() } }
        waiting.forEach { it() }
        return Tasks.forResult(null)
    }

    /** Completes once the writes made so far are sent: at once online, else when the network is enabled again. */
    fun waitForPendingWrites(): Task<Void> = send { null }

    /** Runs [write] now, or once the network is enabled again; the task completes with its outcome. */
    internal fun <T> send(write: () -> T?): Task<T> {
        val source = TaskCompletionSource<T>()
        val run = { try { source.setResult(write()) } catch (e: Exception) { source.setException(e) } }
        val now = synchronized(queued) { networkEnabled.also { if (!it) queued += run } }
        if (now) run()
        return source.task
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(documents) { documents[path] }

    internal fun write(path: String, data: Map<String, Any?>?) {
        synchronized(documents) { if (data == null) documents.remove(path) else documents[path] = data }
    }

    /** Documents directly under [collectionPath], as (id, data) pairs in document-id order. */
    internal fun list(collectionPath: String): List<Pair<String, Map<String, Any?>>> = synchronized(documents) {
        documents.entries
            .filter { it.key.substringBeforeLast('/') == collectionPath }
            .map { it.key.substringAfterLast('/') to it.value }
            .sortedBy { it.first }
    }

    companion object {
        private val defaultInstance by lazy { FirebaseFirestore() }
        private val random = SecureRandom()
        private const val AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        @JvmStatic
        fun getInstance(): FirebaseFirestore = defaultInstance

        /** A 20-character id, like the ones Firestore generates for document() and add(). */
        internal fun autoId(): String = buildString { repeat(20) { append(AUTO_ID_CHARS[random.nextInt(AUTO_ID_CHARS.length)]) } }
    }
}
