/*
 * Reads payment details and subscription plans from the Firestore collections "payment_details"
 * and "subscriptions" and maps each document into PaymentDetails or SubscriptionPlan, putting
 * defaults in place of missing fields. The Firestore instance is resolved lazily through the
 * companion's getDefaultFirestore. Every method catches any exception, logs it with println and
 * returns null or an empty list, so callers never see a throw. A lookup by id first matches a
 * numeric "id" field and, failing that, treats the same string as a document id.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class FirestoreSubscriptionRepository : SubscriptionRepository {

    /**
     * Resolved on first access, so constructing the repository does not call
     * FirebaseFirestore.getInstance().
     */
    private val firestore: FirebaseFirestore by lazy {
        getDefaultFirestore()
    }

    override suspend fun fetchPaymentDetails(): PaymentDetails? {
        return try {
            // Only one document is read; if the collection holds several, the one returned depends
            // on the query's default ordering.
            val snapshot = firestore.collection("payment_details")
                .limit(1)
                .get()
                .await()

            val doc = snapshot.documents.firstOrNull()
            // An empty collection yields null, and any missing field becomes an empty string
            // rather than failing the mapping.
            doc?.let {
                PaymentDetails(
                    paymentName = it.getString("payment_name") ?: "",
                    qrCodeBase64 = it.getString("qr_code_base64") ?: "",
                    supportNumber = it.getString("support_number") ?: "",
                    upiId = it.getString("upi_id") ?: ""
                )
            }
        } catch (e: Exception) {
            println("Failed to fetch payment details: ${e.message}")
            // A failed read returns the same null as an empty collection, so callers cannot tell
            // the two apart.
            null
        }
    }

    override suspend fun fetchSubscriptionById(subscriptionId: String): SubscriptionPlan? {
        return try {
            println("🔍 Searching subscription with ID: $subscriptionId")

            // A non-numeric id becomes 0, e.g. "12" queries id == 12 while "planA" queries id ==
            // 0, so a document whose id field is 0 can match before the document-id fallback runs.
            val numericId = subscriptionId.toLongOrNull() ?: 0L
            println("📊 Converted to numeric ID: $numericId")

            val querySnapshot = firestore.collection("subscriptions")
                .whereEqualTo("id", numericId)
                .limit(1)
                .get()
                .await()

            val doc = querySnapshot.documents.firstOrNull()
            if (doc != null) {
                // Numeric amounts are read as numbers, otherwise fall back to the string field
                val amountNumber = doc.get("amount") as? Number
                val id = doc.getLong("id") ?: 0L
                // A plan with no "months" field counts as one month.
                val months = doc.getLong("months")?.toInt() ?: 1
                println("✅ Subscription document found: ${doc.id}")
                // Firestore numbers arrive as Long or Double, so a stored 499 gives amount "499"
                // while 499.0 gives "499.0".
                val result = SubscriptionPlan(
                    id = id,
                    name = doc.getString("name") ?: "",
                    amount = amountNumber?.toString() ?: doc.getString("amount") ?: "",
                    type = doc.getString("type") ?: "",
                    months = months
                )
                return result
            } else {
                // This branch only logs; control falls through to the document-id lookup below.
                println("⚠️ No subscription found by numeric ID, trying document ID: $subscriptionId")
            }

            // The raw subscriptionId string is used as the document path, which covers ids that
            // are not numeric.
            val docRef = firestore.collection("subscriptions").document(subscriptionId)
            val documentSnapshot = docRef.get().await()

            if (documentSnapshot.exists()) {
                val amountNumber = documentSnapshot.get("amount") as? Number
                val id = documentSnapshot.getLong("id") ?: 0L
                val months = documentSnapshot.getLong("months")?.toInt() ?: 1
                println("✅ Subscription found by document ID: ${documentSnapshot.id}")
                SubscriptionPlan(
                    id = id,
                    name = documentSnapshot.getString("name") ?: "",
                    amount = amountNumber?.toString()
                        ?: documentSnapshot.getString("amount") ?: "",
                    type = documentSnapshot.getString("type") ?: "",
                    months = months
                )
            } else {
                println("❌ Subscription not found with ID: $subscriptionId")
                // Null here means neither the numeric field query nor the document-id lookup found
                // a document.
                null
            }
        } catch (e: Exception) {
            println("❌ Exception while fetching subscription: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    override suspend fun fetchSubscriptions(): List<SubscriptionPlan> {
        return try {
            val snapshot = firestore.collection("subscriptions")
                .get()
                .await()

            // No document is filtered out: each one becomes a plan, even when id, name or type is
            // missing.
            val subscriptions = snapshot.documents.map { doc ->
                val id = doc.getLong("id") ?: 0L
                val months = doc.getLong("months")?.toInt() ?: 1
                // A missing amount defaults to "0" here, whereas fetchSubscriptionById falls back
                // to an empty string.
                val amountValue = try {
                    (doc.get("amount") as? Number)?.toString() ?: doc.getString("amount") ?: "0"
                } catch (e: Exception) {
                    doc.getString("amount") ?: "0"
                }

                SubscriptionPlan(
                    id = id,
                    name = doc.getString("name") ?: "",
                    amount = amountValue,
                    type = doc.getString("type") ?: "",
                    months = months
                )
            }
            println("📦 Fetched ${subscriptions.size} subscription plans:")
            subscriptions.forEach {
                println("  - ${it.name}: ₹ ${it.amount}, ${it.months} month(s)")
            }
            subscriptions
        } catch (e: Exception) {
            println("❌ Failed to fetch subscriptions: ${e.message}")
            e.printStackTrace()
            // A failed query and an empty collection both produce an empty list.
            emptyList()
        }
    }

    companion object {
        /** The Firestore instance the repository works on. */
        @JvmStatic
        fun getDefaultFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()
    }
}
