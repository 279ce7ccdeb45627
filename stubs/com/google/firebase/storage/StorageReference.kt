// Stand-in for Firebase Storage's StorageReference: a path in the in-memory FirebaseStorage
// stand-in, written and read at once (tasks come back already completed).
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class StorageReference internal constructor(internal val path: String, private val storage: FirebaseStorage) {

    fun child(pathString: String): StorageReference {
        val childPath = pathString.split('/').filter { it.isNotEmpty() }.joinToString("/")
        require(childPath.isNotEmpty()) { "childName cannot be null or empty" }
        return StorageReference(if (path.isEmpty()) childPath else "$path/$childPath", storage)
    }

    /** Stores a copy of [bytes] at this path, replacing what was there, with a new download token. */
    fun putBytes(bytes: ByteArray): UploadTask {
        synchronized(storage.objects) {
            storage.objects[path] = FirebaseStorage.StoredObject(bytes.copyOf(), UUID.randomUUID().toString())
        }
        return UploadTask(Tasks.forResult(UploadTask.TaskSnapshot(this)))
    }

    /** The URL that downloads the object held at this path; fails when nothing is held there. */
    val downloadUrl: Task<Uri>
        get() {
            val stored = synchronized(storage.objects) { storage.objects[path] }
                ?: return Tasks.forException(IllegalStateException("Object does not exist at location: $path"))
            return Tasks.forResult(
                Uri.parse("https://firebasestorage.googleapis.com/v0/b/${storage.bucket}/o/${Uri.encode(path)}?alt=media&token=${stored.token}")
            )
        }
}
