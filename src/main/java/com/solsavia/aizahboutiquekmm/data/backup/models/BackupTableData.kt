/*
 * Groups a backup's table rows into one serializable value, with one optional list per table.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import com.solsavia.aizahboutiquekmm.domain.model.ActivityLog
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.serialization.Serializable

/**
 * Every list defaults to null, so serialized data that lacks a table still decodes; users and
 * activities reuse domain models.
 */
@Serializable
data class BackupTableData(
    val products: List<BackupProduct>? = null,
    val sales: List<BackupSale>? = null,
    val saleItems: List<BackupSaleItem>? = null,
    val customers: List<BackupCustomer>? = null,
    val refunds: List<BackupRefund>? = null,
    val refundItems: List<BackupRefundItem>? = null,
    val movements: List<BackupInventoryMovement>? = null,
    val users: List<User>? = null,
    val activities: List<ActivityLog>? = null
)
