// Stand-in for Firestore's DocumentSnapshot: one document of the in-memory store as it was when read,
// with typed getters and toObject (mapped the way Firestore maps a map of fields onto a class).
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val fields: Map<String, Any?>?
) {
    val id: String get() = reference.id

    /** A copy of the fields, or null when the document does not exist. */
    val data: Map<String, Any?>? get() = fields?.let { FirestoreValues.copy(it) }

    fun exists(): Boolean = fields != null

    internal fun has(field: String): Boolean = FirestoreValues.lookup(fields, field.split('.')) != null

    /** The value of a field; a dotted name reaches into nested maps. */
    fun get(field: String): Any? = FirestoreValues.lookup(fields, field.split('.'))?.value?.let { FirestoreValues.copy(it) }

    fun getString(field: String): String? = typed(field, String::class.java)

    fun getLong(field: String): Long? = typed(field, Number::class.java)?.toLong()

    fun getBoolean(field: String): Boolean? = typed(field, Boolean::class.javaObjectType)

    fun <T> toObject(valueType: Class<T>): T? = fields?.let { CustomClassMapper.convertToCustomClass(it, valueType) }

    private fun <T> typed(field: String, type: Class<T>): T? {
        val value = get(field) ?: return null
        if (!type.isInstance(value)) throw RuntimeException("Field '$field' is not a ${type.name}")
        return type.cast(value)
    }
}
