// Stand-in for Firestore's DocumentReference: one document of the in-memory FirebaseFirestore
// stand-in, read and written at once (tasks come back already completed; writes wait while the
// network is disabled).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(val path: String, internal val firestore: FirebaseFirestore) {

    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = firestore.collection("$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.read(path)))

    fun set(data: Any): Task<Void> = attempt { firestore.write(path, FirestoreValues.fields(data)) }

    fun set(data: Any, options: SetOptions): Task<Void> = attempt {
        val fields = FirestoreValues.fields(data)
        synchronized(firestore.documents) {
            val existing = firestore.read(path)
            firestore.write(path, if (options.merge && existing != null) FirestoreValues.merge(existing, fields) else fields)
        }
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val updates = LinkedHashMap<String, Any?>()
        updates[field] = value
        for (i in moreFieldsAndValues.indices step 2) updates[moreFieldsAndValues[i] as String] = moreFieldsAndValues.getOrNull(i + 1)
        return update(updates)
    }

    /** Changes only the given fields (a dotted key reaches into nested maps); fails if the document is missing. */
    fun update(data: Map<String, Any?>): Task<Void> = attempt {
        synchronized(firestore.documents) {
            val existing = firestore.read(path) ?: throw IllegalStateException("NOT_FOUND: No document to update: $path")
            var updated = existing
            for ((key, value) in data) updated = FirestoreValues.setPath(updated, key.split('.'), FirestoreValues.normalize(value))
            firestore.write(path, updated)
        }
    }

    fun delete(): Task<Void> = attempt { firestore.write(path, null) }

    private fun attempt(block: () -> Unit): Task<Void> = firestore.send { block(); null }
}
