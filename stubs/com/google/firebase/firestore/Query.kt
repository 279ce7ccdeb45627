// Stand-in for Firestore's Query: filters, orders, bounds and limits the documents of one collection
// of the in-memory FirebaseFirestore stand-in; get() runs it at once.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * In this stub, get() completes at once from the in-memory store, even while the network is
 * disabled, and it never asks for a composite index. Firestore can fail a query that mixes
 * whereEqualTo and orderBy on different fields until such an index exists.
 */
open class Query internal constructor(
    private val collectionPath: String,
    internal val firestore: FirebaseFirestore,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val orderBys: List<FieldPath> = emptyList(),
    private val startAt: List<Any?>? = null,
    private val endAt: List<Any?>? = null,
    private val limit: Long? = null
) {
    private fun copy(
        filters: List<Pair<String, Any?>> = this.filters,
        orderBys: List<FieldPath> = this.orderBys,
        startAt: List<Any?>? = this.startAt,
        endAt: List<Any?>? = this.endAt,
        limit: Long? = this.limit
    ) = Query(collectionPath, firestore, filters, orderBys, startAt, endAt, limit)

    fun whereEqualTo(field: String, value: Any?): Query = copy(filters = filters + (field to FirestoreValues.normalize(value)))

    fun orderBy(fieldPath: FieldPath): Query = copy(orderBys = orderBys + fieldPath)

    fun startAt(vararg fieldValues: Any?): Query = copy(startAt = bound(fieldValues))

    fun endAt(vararg fieldValues: Any?): Query = copy(endAt = bound(fieldValues))

    fun limit(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limit ($limit) is invalid. Limit must be positive." }
        return copy(limit = limit)
    }

    private fun bound(values: Array<out Any?>): List<Any?> {
        require(values.size <= orderBys.size) { "Too many arguments provided to a cursor. The number of arguments must be less than or equal to the number of orderBy() clauses." }
        return values.map { FirestoreValues.normalize(it) }
    }

    fun get(): Task<QuerySnapshot> {
        val documents = firestore.list(collectionPath)
            .map { (id, data) -> DocumentSnapshot(DocumentReference("$collectionPath/$id", firestore), data) }
            .filter { doc -> filters.all { (field, value) -> doc.has(field) && FirestoreValues.equal(doc.get(field), value) } }
            // A document without an ordered-by field is left out, as Firestore does.
            .filter { doc -> orderBys.all { it.isDocumentId || doc.has(it.toString()) } }
            .sortedWith { a, b ->
                orderBys.asSequence().map { FirestoreValues.compare(orderValue(a, it), orderValue(b, it)) }
                    .firstOrNull { it != 0 } ?: a.id.compareTo(b.id)
            }
            .filter { doc -> startAt == null || cursorCompare(doc, startAt) >= 0 }
            .filter { doc -> endAt == null || cursorCompare(doc, endAt) <= 0 }
            .let { docs -> if (limit != null) docs.take(limit.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) else docs }
        return Tasks.forResult(QuerySnapshot(documents))
    }

    private fun orderValue(doc: DocumentSnapshot, fieldPath: FieldPath): Any? =
        if (fieldPath.isDocumentId) doc.id else doc.get(fieldPath.toString())

    private fun cursorCompare(doc: DocumentSnapshot, cursor: List<Any?>): Int =
        cursor.indices.asSequence().map { FirestoreValues.compare(orderValue(doc, orderBys[it]), cursor[it]) }
            .firstOrNull { it != 0 } ?: 0
}
