package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Data class representing the inventory validation and integrity report
 *
 * Contains detected issues in inventory data consistency that should be
 * reviewed before resolving.
 *
 * Categories of issues detected:
 * - [stockDiscrepancies] — Stock counts don't match expected values
 * - [negativeStockProducts] — Products with impossible negative stock
 * - [inactiveProductSales] — Sales containing inactive/out-of-stock products
 * - [suspiciousDuplicates] — Possibly duplicate sales
 * - [refundMismatches] — Orphaned refunds or refund/sale data inconsistencies
 *
 * @property isHealthy Whether no issues were detected
 * @property totalIssues Count of all detected issues
 * @property stockDiscrepancies Products whose stock doesn't match the expected value
 * @property negativeStockProducts Products with negative stock
 * @property inactiveProductSales Sales containing inactive/out-of-stock products
 * @property suspiciousDuplicates Possible duplicate transactions
 * @property refundMismatches Refund data inconsistencies found
 * @property warnings Additional warning messages
 */
data class InventoryIntegrityReport(
    val isHealthy: Boolean,
    val totalIssues: Int,
    val stockDiscrepancies: List<StockDiscrepancy> = emptyList(),
    val negativeStockProducts: List<NegativeStockProduct> = emptyList(),
    val inactiveProductSales: List<InactiveProductSale> = emptyList(),
    val suspiciousDuplicates: List<DuplicateSale> = emptyList(),
    val refundMismatches: List<RefundMismatch> = emptyList(),
    val warnings: List<String> = emptyList()
)
