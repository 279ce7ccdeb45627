// Stand-in for Firestore's FieldPath: names a field of a document in the in-memory store, or the
// document id itself (documentId()).
package com.google.firebase.firestore

class FieldPath private constructor(internal val segments: List<String>) {

    internal val isDocumentId: Boolean get() = segments == listOf(DOCUMENT_ID)

    override fun equals(other: Any?): Boolean = other is FieldPath && other.segments == segments
    override fun hashCode(): Int = segments.hashCode()
    override fun toString(): String = segments.joinToString(".")

    companion object {
        private const val DOCUMENT_ID = "__name__"
        private val DOCUMENT_ID_PATH = FieldPath(listOf(DOCUMENT_ID))

        @JvmStatic
        fun documentId(): FieldPath = DOCUMENT_ID_PATH
    }
}
