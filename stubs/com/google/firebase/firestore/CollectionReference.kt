// Stand-in for Firestore's CollectionReference: a collection of the in-memory FirebaseFirestore
// stand-in; also the query over all of its documents.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class CollectionReference internal constructor(val path: String, firestore: FirebaseFirestore) :
    Query(path, firestore) {

    fun document(): DocumentReference = document(FirebaseFirestore.autoId())

    fun document(documentPath: String): DocumentReference {
        require(documentPath.isNotEmpty() && documentPath.split('/').size % 2 == 1) { "Invalid document path: $documentPath" }
        return DocumentReference("$path/$documentPath", firestore)
    }

    fun add(data: Any): Task<DocumentReference> {
        val reference = document()
        return firestore.send { firestore.write(reference.path, FirestoreValues.fields(data)); reference }
    }
}
