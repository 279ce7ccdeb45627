package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Status of a user as reported by the remote database.
 *
 * - [Active]   – user exists remotely and is active.
 * - [Deleted]  – user exists remotely but has been deleted.
 * - [NotFound] – the user was not found in the remote DB.
 */
sealed class RemoteUserStatus {
    object Active : RemoteUserStatus()
    object Deleted : RemoteUserStatus()
    /**
     * Kept apart from Deleted: a user absent remotely differs from one removed there.
     */
    object NotFound : RemoteUserStatus()
}
