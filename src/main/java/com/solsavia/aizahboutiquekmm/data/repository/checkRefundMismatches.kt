package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Check sales with refund mismatches.
 * No check is performed here; the result is always an empty list.
 */
internal suspend fun SaleRepositoryImplDB.checkRefundMismatches(): List<RefundMismatch> {
    // Never throws or touches the database, so it returns at once.
    return emptyList()
}
