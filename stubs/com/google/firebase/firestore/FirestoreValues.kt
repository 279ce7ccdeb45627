// Part of the stand-in for Firebase's Firestore client (in-memory document store): how field values
// are stored (Int -> Long, Float -> Double, enums -> names, maps and lists copied), compared and merged.
package com.google.firebase.firestore

internal object FirestoreValues {

    /** A looked-up field: [value] may be null while the field exists. */
    class Found(val value: Any?)

    @Suppress("UNCHECKED_CAST")
    fun fields(data: Any): Map<String, Any?> =
        normalize(data) as? Map<String, Any?> ?: throw IllegalArgumentException("Only a map of fields can be stored, not ${data.javaClass.name}")

    /** The stored form of a value; maps and lists come back as fresh copies. */
    fun normalize(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double -> value
        is Int -> value.toLong()
        is Short -> value.toLong()
        is Byte -> value.toLong()
        is Float -> value.toDouble()
        is Enum<*> -> value.name
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { copy ->
            value.forEach { (key, item) ->
                copy[key as? String ?: throw IllegalArgumentException("Maps with non-string keys are not supported")] = normalize(item)
            }
        }
        is List<*> -> value.map { normalize(it) }
        else -> throw IllegalArgumentException("Could not serialize object. Unsupported type: ${value.javaClass.name}")
    }

    fun copy(value: Any?): Any? = normalize(value)

    @Suppress("UNCHECKED_CAST")
    fun copy(fields: Map<String, Any?>): Map<String, Any?> = normalize(fields) as Map<String, Any?>

    fun lookup(fields: Map<String, Any?>?, segments: List<String>): Found? {
        var current: Any? = fields ?: return null
        for (segment in segments) {
            val map = current as? Map<*, *> ?: return null
            if (!map.containsKey(segment)) return null
            current = map[segment]
        }
        return Found(current)
    }

    /** [fields] merged into [existing]; nested maps are merged field by field. */
    fun merge(existing: Map<String, Any?>, fields: Map<String, Any?>): Map<String, Any?> {
        val merged = LinkedHashMap(existing)
        for ((key, value) in fields) {
            val old = merged[key]
            @Suppress("UNCHECKED_CAST")
            merged[key] = if (old is Map<*, *> && value is Map<*, *>) merge(old as Map<String, Any?>, value as Map<String, Any?>) else value
        }
        return merged
    }

    /** A copy of [fields] with the field at [segments] set to [value], creating nested maps on the way. */
    fun setPath(fields: Map<String, Any?>, segments: List<String>, value: Any?): Map<String, Any?> {
        val updated = LinkedHashMap(fields)
        val head = segments.first()
        @Suppress("UNCHECKED_CAST")
        updated[head] = if (segments.size == 1) value
        else setPath(updated[head] as? Map<String, Any?> ?: emptyMap(), segments.drop(1), value)
        return updated
    }

    /** Firestore equality: integers and doubles compare by value; lists and maps element by element. */
    fun equal(a: Any?, b: Any?): Boolean = when {
        a is Long && b is Long -> a == b
        a is Number && b is Number -> a.toDouble() == b.toDouble() || (a.toDouble().isNaN() && b.toDouble().isNaN())
        a is List<*> && b is List<*> -> a.size == b.size && a.indices.all { equal(a[it], b[it]) }
        a is Map<*, *> && b is Map<*, *> -> a.keys == b.keys && a.keys.all { equal(a[it], b[it]) }
        else -> a == b
    }

    /** Firestore ordering: null < booleans < numbers (NaN first) < strings < lists < maps. */
    fun compare(a: Any?, b: Any?): Int {
        val rankA = rank(a)
        val rankB = rank(b)
        if (rankA != rankB) return rankA.compareTo(rankB)
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else compareNumbers(a.toDouble(), (b as Number).toDouble())
            is Number -> compareNumbers(a.toDouble(), (b as Number).toDouble())
            is String -> a.compareTo(b as String)
            is List<*> -> {
                b as List<*>
                a.indices.asSequence().take(b.size).map { compare(a[it], b[it]) }.firstOrNull { it != 0 }
                    ?: a.size.compareTo(b.size)
            }
            is Map<*, *> -> {
                val entriesA = a.entries.sortedBy { it.key as String }
                val entriesB = (b as Map<*, *>).entries.sortedBy { it.key as String }
                entriesA.indices.asSequence().take(entriesB.size).map {
                    (entriesA[it].key as String).compareTo(entriesB[it].key as String).takeIf { c -> c != 0 }
                        ?: compare(entriesA[it].value, entriesB[it].value)
                }.firstOrNull { it != 0 } ?: entriesA.size.compareTo(entriesB.size)
            }
            else -> 0
        }
    }

    private fun compareNumbers(a: Double, b: Double): Int = when {
        a.isNaN() -> if (b.isNaN()) 0 else -1
        b.isNaN() -> 1
        else -> a.compareTo(b)
    }

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is String -> 3
        is List<*> -> 4
        is Map<*, *> -> 5
        else -> 6
    }
}
