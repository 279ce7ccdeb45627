/*
 * Reads and writes user and shop documents in the Firestore "users" and "shops" collections and
 * turns the snapshots into domain User and Store objects. Each overriding suspend method builds a
 * query or document reference on one shared, lazily created Firestore instance, suspends on the
 * task with await, then maps the result. Every overriding method catches exceptions, prints them
 * and returns a fallback (false, null, an empty list or Active) instead of throwing, so a caller
 * gets the same value for a failure as for a negative answer. All reads that produce a User go
 * through one snapshot mapper, so field defaults live in one place.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.solsavia.aizahboutiquekmm.domain.model.Store
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.domain.model.UserRole
import kotlinx.coroutines.tasks.await

class FirestoreUserRemoteImpl : FirestoreUserRemote {

    // Lazy initialization
    private val firestore: FirebaseFirestore by lazy {
        getFirestoreInstance()
    }

    /** Firestore can return numbers as Double/Long/String. */
    private fun getSubscriptionPlanValue(doc: DocumentSnapshot): Double? {
        val v = doc.get("subscriptionPlanValue") ?: return null
        return when (v) {
            is Number -> v.toDouble()
            is String -> v.toDoubleOrNull()
            else -> null
        }
    }

    /**
     * The local id is supplied by the caller rather than read here, so the same document can be
     * mapped with either its stored "id" field or a known local id.
     */
    private fun userFromSnapshot(snapshot: DocumentSnapshot, id: Long): User {
        // A document without "username" falls back to its "email" field, and then to an empty
        // string.
        val username = snapshot.getString("username") ?: snapshot.getString("email") ?: ""
        val displayName = snapshot.getString("displayName") ?: ""
        val phone = snapshot.getString("phone") ?: ""
        // valueOf throws for a string that matches no UserRole constant exactly, for example a
        // lowercase "admin". That exception is caught, so an unknown role and a missing role both
        // become STAFF.
        val role = try {
            UserRole.valueOf(snapshot.getString("role") ?: "STAFF")
        } catch (_: Exception) {
            UserRole.STAFF
        }
        // Missing flags default to isActive = true and isSuperUser = false, and createdAt defaults
        // to 0. The remaining optional fields stay null.
        return User(
            id = id,
            firestoreId = snapshot.id,
            username = username,
            displayName = displayName,
            phone = phone,
            role = role,
            isActive = snapshot.getBoolean("isActive") ?: true,
            isSuperUser = snapshot.getBoolean("isSuperUser") ?: false,
            createdAt = snapshot.getLong("createdAt") ?: 0L,
            lastActive = snapshot.getLong("lastActive"),
            shopFirestoreId = snapshot.getString("shopFirestoreId"),
            subscriptionId = snapshot.getLong("subscriptionId"),
            subscriptionExpireAt = snapshot.getLong("subscriptionExpireAt"),
            subscriptionPlanValue = getSubscriptionPlanValue(snapshot)
        )
    }

    override suspend fun anyUserExists(): Boolean {
        return try {
            // limit(1) means at most one document is read, whatever the size of the collection. An
            // error gives false, which is the same answer as an empty collection.
            val snapshot = firestore.collection("users")
                .limit(1)
                .get()
                .await()
            !snapshot.isEmpty
        } catch (e: Exception) {
            println("Failed to check any user in Firestore: ${e.message}")
            false
        }
    }

    override suspend fun checkUserStatus(username: String): RemoteUserStatus {
        return try {
            val snapshot = firestore.collection("users")
                .whereEqualTo("username", username)
                .limit(1)
                .get()
                .await()
            // The username match is exact. If several documents share a username, only the first
            // one the query returns is checked.
            val doc = snapshot.documents.firstOrNull() ?: return RemoteUserStatus.NotFound
            // A document with no isDeleted field counts as not deleted.
            if (doc.getBoolean("isDeleted") ?: false) {
                println("[UserStatusCheck] ⚠️ User '$username' exists but isDeleted=true")
                RemoteUserStatus.Deleted
            } else {
                println("[UserStatusCheck] ✅ User '$username' is active on Firestore")
                RemoteUserStatus.Active
            }
        } catch (e: Exception) {
            // On any failure, fail open and assume the user is active
            println("[UserStatusCheck] ⚠️ Could not verify user status (${e.message}), assuming Active")
            RemoteUserStatus.Active
        }
    }

    override suspend fun createUser(
        user: User,
        email: String?,
        profileImageUrl: String?,
        googleUid: String?
    ): String? {
        return try {
            // "email" falls back to the username when no email is given, and isDeleted always
            // starts out false.
            val userMap = hashMapOf<String, Any?>(
                "id" to user.id,
                "firestoreId" to user.firestoreId,
                "username" to user.username,
                "email" to (email ?: user.username),
                "displayName" to user.displayName,
                "phone" to user.phone,
                "profileImageUrl" to profileImageUrl,
                "googleUid" to googleUid,
                "role" to user.role.name,
                "isSuperUser" to user.isSuperUser,
                "isActive" to user.isActive,
                "isDeleted" to false,
                "createdAt" to user.createdAt,
                "lastActive" to user.lastActive,
                "shopFirestoreId" to user.shopFirestoreId,
                "subscriptionId" to user.subscriptionId,
                "subscriptionExpireAt" to user.subscriptionExpireAt,
                "subscriptionPlanValue" to user.subscriptionPlanValue
            ).filterValues { it != null }

            // add generates a new document ID. Any firestoreId already held by the User is written
            // first, then replaced by the second write below, so the field ends up equal to the
            // document's own ID.
            val documentRef = firestore.collection("users")
                .add(userMap)
                .await()

            // Update the firestoreId field with the document ID
            firestore.collection("users")
                .document(documentRef.id)
                .update("firestoreId", documentRef.id)
                .await()

            println("User created in Firestore with ID: ${documentRef.id}")
            documentRef.id
        } catch (e: Exception) {
            println("Failed to create user in Firestore: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    override suspend fun createShop(name: String, address: String): String? {
        return try {
            // createdAt comes from the device clock in epoch milliseconds.
            val shopMap = hashMapOf(
                "name" to name,
                "address" to address,
                "createdAt" to System.currentTimeMillis()
            )

            val documentRef = firestore.collection("shops")
                .add(shopMap)
                .await()

            println("Shop created in Firestore with ID: ${documentRef.id}")
            documentRef.id
        } catch (e: Exception) {
            println("Failed to create shop in Firestore: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    override suspend fun getUserByUsername(username: String): User? {
        return try {
            val snapshot = firestore.collection("users")
                .whereEqualTo("username", username)
                .limit(1)
                .get()
                .await()

            val document = snapshot.documents.firstOrNull() ?: return null

            // The local id comes from the document's stored "id" field, and is 0 when that field
            // is missing.
            userFromSnapshot(document, document.getLong("id") ?: 0L)
        } catch (e: Exception) {
            println("Failed to get user from Firestore: ${e.message}")
            null
        }
    }

    override suspend fun updateUserProfile(
        firestoreId: String,
        displayName: String,
        phone: String
    ): Boolean {
        return try {
            // update only changes these two fields, and it fails on a document that does not
            // exist, which gives false here.
            firestore.collection("users")
                .document(firestoreId)
                .update(mapOf("displayName" to displayName, "phone" to phone))
                .await()
            true
        } catch (e: Exception) {
            println("Failed to update user profile in Firestore: ${e.message}")
            false
        }
    }

    override suspend fun superUserExists(): Boolean {
        return try {
            // Only the existence of a super user matters here, so one matching document is enough.
            // An error reports false.
            val snapshot = firestore.collection("users")
                .whereEqualTo("isSuperUser", true)
                .limit(1)
                .get()
                .await()
            !snapshot.isEmpty
        } catch (e: Exception) {
            println("Failed to check super user in Firestore: ${e.message}")
            false
        }
    }

    override suspend fun usernameExists(username: String): Boolean {
        return try {
            // This runs the same query as getUserByUsername but only checks for emptiness. A
            // failed query reports the username as not taken.
            val snapshot = firestore.collection("users")
                .whereEqualTo("username", username)
                .limit(1)
                .get()
                .await()
            !snapshot.isEmpty
        } catch (e: Exception) {
            println("Failed to check username in Firestore: ${e.message}")
            false
        }
    }

    override suspend fun getAllUsers(): List<User> {
        return try {
            // The whole collection is read, with no limit and no paging.
            val snapshot = firestore.collection("users")
                .get()
                .await()

            // Each document is mapped inside its own try, so one document that cannot be mapped is
            // skipped instead of emptying the whole list.
            snapshot.documents.mapNotNull { doc ->
                try {
                    userFromSnapshot(doc, doc.getLong("id") ?: 0L)
                } catch (_: Exception) { null }
            }
        } catch (e: Exception) {
            println("Failed to get users from Firestore: ${e.message}")
            emptyList()
        }
    }

    override suspend fun getShopByFirestoreId(firestoreId: String): Store? {
        return try {
            val snapshot = firestore.collection("shops")
                .document(firestoreId)
                .get()
                .await()

            if (!snapshot.exists()) return null

            // id is always 0 here. Only firestoreId ties this Store to its remote document.
            Store(
                id = 0,
                firestoreId = snapshot.id,
                name = snapshot.getString("name") ?: "",
                address = snapshot.getString("address"),
                createdAt = snapshot.getLong("createdAt") ?: 0L
            )
        } catch (e: Exception) {
            println("Failed to get shop from Firestore: ${e.message}")
            null
        }
    }

    override suspend fun updateShop(shopId: String, name: String, address: String?): Boolean {
        return try {
            // set with merge creates the document if it does not exist and leaves fields not named
            // here untouched. A null address is written as an explicit null, and updatedAt is
            // refreshed on every call.
            firestore.collection("shops")
                .document(shopId)
                .set(
                    mapOf(
                        "name" to name,
                        "address" to address,
                        "updatedAt" to System.currentTimeMillis()
                    ),
                    SetOptions.merge()
                )
                .await()
            true
        } catch (e: Exception) {
            println("Failed to update shop in Firestore: ${e.message}")
            false
        }
    }

    /**
     * Only reads the remote document. The result carries the given userId instead of the stored
     * "id" field.
     */
    override suspend fun updateUserFromRemote(userId: Long, firestoreId: String): User? {
        return try {
            val snapshot = firestore.collection("users")
                .document(firestoreId)
                .get()
                .await()

            if (!snapshot.exists()) {
                println("User document not found in Firestore: $firestoreId")
                return null
            }

            userFromSnapshot(snapshot, userId)
        } catch (e: Exception) {
            println("Failed to update user from Firestore: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    companion object {
        /** The Firestore instance the repository works on. */
        @JvmStatic
        fun getFirestoreInstance(): FirebaseFirestore = FirebaseFirestore.getInstance()
    }
}
