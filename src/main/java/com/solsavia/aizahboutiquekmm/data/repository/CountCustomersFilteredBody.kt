/*
 * Counts customers that match a search text, on the IO dispatcher.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomerRepositoryImpl.countCustomersFilteredBody(
    query: String,
): Long = withContext(Dispatchers.IO) {
    // For example, " ann " becomes "%ann%", and that pattern is passed for all three arguments.
    val q = "%${query.trim()}%"
    customerQueries.countCustomersFiltered(q, q, q).executeAsOne()
}
