/*
 * Sorts users whose shopFirestoreId equals the given shop id ahead of all others. A null or blank
 * shop id matches no one, so all users compare equal.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.User

private class ShopMatchComparator(
    private val shopIdFromLocalShopTable: String?,
) : Comparator<User> {
    override fun compare(a: User, b: User): Int {
        val aMatch = shopIdFromLocalShopTable?.isNotBlank() == true &&
            a.shopFirestoreId == shopIdFromLocalShopTable
        val bMatch = shopIdFromLocalShopTable?.isNotBlank() == true &&
            b.shopFirestoreId == shopIdFromLocalShopTable
        // The arguments are reversed so matches come first. For example, if a matches and b does
        // not, compareValues(false, true) returns -1, which puts a before b.
        return compareValues(bMatch, aMatch)
    }
}
