package app.sales

// Stock Filter Data Class
data class StockFilter(
    val searchQuery: String,
    val showLowStockOnly: Boolean,
    val showOutOfStockOnly: Boolean,
    val showRecentlyAdded: Boolean,
    val showRecentlyUpdated: Boolean,
    val showBelowMinOnly: Boolean,
    val selectedCategory: String?
)
