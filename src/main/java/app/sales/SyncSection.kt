package app.sales

/** Which kind of records waiting for the cloud the sync status list shows: all, or one kind. */
enum class SyncSection(val title: String) {
    ALL("All"),
    PRODUCTS("Products"),
    MOVEMENTS("Movements"),
    SALES("Sales"),
    REFUNDS("Refunds"),
    CUSTOMERS("Customers"),
    LEADS("Leads")
}
