// Stand-in for Firestore's QuerySnapshot: the documents a Query of the in-memory store matched.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {

    val isEmpty: Boolean get() = documents.isEmpty()
}
