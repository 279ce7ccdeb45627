package app.sales

/** Which restore the deleted-sales screen is confirming: none, one sale, the selected sales, or all. */
enum class RestoreMode { NONE, SINGLE, MULTIPLE, ALL }
