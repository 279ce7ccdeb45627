// Stand-in for Firestore's SetOptions: tells DocumentReference.set of the in-memory store to merge
// the given fields into an existing document instead of replacing it.
package com.google.firebase.firestore

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        private val MERGE_ALL = SetOptions(true)

        @JvmStatic
        fun merge(): SetOptions = MERGE_ALL
    }
}
