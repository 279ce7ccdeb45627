/*
 * Wraps a comparator so that ties are broken by User createdAt, with larger values first.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.User

/**
 * Helper for sorting by createdAt descending (newest first)
 */
private class ThenByCreatedAtDescending<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        // Arguments b and a are swapped so createdAt sorts descending, and each element must be a
        // User for the casts to succeed.
        return compareValues((b as User).createdAt, (a as User).createdAt)
    }
}
