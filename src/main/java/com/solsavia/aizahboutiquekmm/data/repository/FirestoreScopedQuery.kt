/*
 * Fetches a user's documents from a Firestore collection, narrowed to a shop when one is given, by
 * trying up to three queries in order and returning the first non-empty result. The strict query
 * filters both fields on the server. The user-only query and the document-ID prefix query run only
 * when the earlier paths return nothing, and both filter by shop locally through filterByShop. A
 * failing query is logged and counts as empty, so the next path still runs.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/**
 * A null or blank shopFirestoreId skips the strict query and turns off local shop filtering. The
 * result is an empty list when all three paths find nothing.
 */
suspend fun FirebaseFirestore.queryScopedDocuments(
    collection: String,
    userId: String,
    shopFirestoreId: String?
): List<DocumentSnapshot> {
    println("🔎 FirestoreQuery[$collection] start: userId=$userId, shopFirestoreId=${shopFirestoreId ?: "<null>"}")

    // Primary path: strict server-side filters, used when shopFirestoreId exists.
    val strictQueryDocs = if (!shopFirestoreId.isNullOrBlank()) {
        try {
            this.collection(collection)
                .whereEqualTo("userId", userId)
                .whereEqualTo("shopFirestoreId", shopFirestoreId)
                .get()
                .await()
                .documents
                .also { docs ->
                    println("🔎 FirestoreQuery[$collection] strict(userId+shop) count=${docs.size}")
                }
        } catch (e: Exception) {
            println("❌ FirestoreQuery[$collection] strict query failed: ${e.message}")
            // Returning empty here lets the user-only fallback run instead of the error
            // propagating.
            emptyList()
        }
    } else {
        println("⚠️ FirestoreQuery[$collection] strict query skipped: shopFirestoreId is null/blank")
        emptyList()
    }

    // If strict query succeeds and has data, stop here.
    if (strictQueryDocs.isNotEmpty()) {
        println("✅ FirestoreQuery[$collection] using strict results (${strictQueryDocs.size})")
        return strictQueryDocs
    }

    // Fallback 1: user-only query, then local shop filtering.
    // This also returns records that have the userId but a missing shopFirestoreId.
    val userOnlyDocs = try {
        this.collection(collection)
            .whereEqualTo("userId", userId)
            .get()
            .await()
            .documents
            .also { docs ->
                println("🔎 FirestoreQuery[$collection] userOnly count=${docs.size}")
            }
    } catch (e: Exception) {
        println("❌ FirestoreQuery[$collection] userOnly query failed: ${e.message}")
        emptyList()
    }

    // For example, with shop "S1", documents whose shop is "S1", empty or absent are kept, and one
    // with "S2" is dropped.
    val userOnlyFiltered = userOnlyDocs.filterByShop(shopFirestoreId)
    println("🔎 FirestoreQuery[$collection] userOnly filteredByShop count=${userOnlyFiltered.size} (before=${userOnlyDocs.size})")
    if (userOnlyFiltered.isNotEmpty()) {
        println("✅ FirestoreQuery[$collection] using userOnly fallback (${userOnlyFiltered.size})")
        return userOnlyFiltered
    }

    // Fallback 2: document-ID prefix query.
    // Uses `{userId}_` prefix and end-bound trick for prefix matching on document IDs.
    val prefix = "${userId}_"
    val docIdPrefixDocs = try {
        this.collection(collection)
            .orderBy(FieldPath.documentId())
            .startAt(prefix)
            .endAt("$prefix\uf8ff")
            .get()
            .await()
            .documents
            .also { docs ->
                println("🔎 FirestoreQuery[$collection] docIdPrefix($prefix) count=${docs.size}")
            }
    } catch (e: Exception) {
        println("❌ FirestoreQuery[$collection] docIdPrefix query failed: ${e.message}")
        emptyList()
    }

    // distinctBy keeps the first snapshot seen for each ID.
    val docIdPrefixFiltered = docIdPrefixDocs
        .filterByShop(shopFirestoreId)
        .distinctBy { it.id } // Drop documents with a repeated ID.

    if (docIdPrefixFiltered.isEmpty()) {
        println("⚠️ FirestoreQuery[$collection] final result EMPTY after all fallbacks")
    } else {
        println("✅ FirestoreQuery[$collection] using docIdPrefix fallback (${docIdPrefixFiltered.size})")
    }

    return docIdPrefixFiltered
}

/**
 * With no shop given, the list is returned unchanged.
 */
private fun List<DocumentSnapshot>.filterByShop(shopFirestoreId: String?): List<DocumentSnapshot> {
    // Local shop filter used by non-strict fallback paths.
    // Keeps records missing shopFirestoreId.
    if (shopFirestoreId.isNullOrBlank()) return this
    return this.filter { document ->
        val docShopId = document.getString("shopFirestoreId")
        // A blank stored shop ID counts as missing, so that document is kept too.
        docShopId.isNullOrBlank() || docShopId == shopFirestoreId
    }
}
