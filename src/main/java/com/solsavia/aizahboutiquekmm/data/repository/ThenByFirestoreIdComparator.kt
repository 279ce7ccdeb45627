/*
 * Applies the given comparator first. Only on a tie does it put users with a non-blank firestoreId
 * ahead of users whose firestoreId is null or blank.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.User

private class ThenByFirestoreIdComparator(
    private val thenByDescending: Comparator<User>,
) : Comparator<User> {
    override fun compare(a: User, b: User): Int {
        val cmp = thenByDescending.compare(a, b)
        if (cmp != 0) return cmp
        // For example, if a has an id and b's is blank, compareValues(false, true) returns -1, so
        // a sorts first.
        return compareValues(
            !(b.firestoreId.isNullOrBlank()),
            !(a.firestoreId.isNullOrBlank()),
        )
    }
}
