package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.User

/**
 * Helper to add secondary sort for consistent ordering
 */
private class ThenByIdDescending<T>(private val comparator: Comparator<T>) : Comparator<T> {
    /**
     * The cast to User runs only on a tie, and throws ClassCastException for other element types.
     */
    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        // If the previous comparison is equal, sort by id descending
        return compareValues((b as User).id, (a as User).id)
    }
}
