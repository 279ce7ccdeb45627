package app.sales

/** The data lists a screen can pick from (products, sales, customers, movements, refunds, leads, or all). */
enum class ListCategory { PRODUCTS, SALES, CUSTOMERS, MOVEMENTS, REFUNDS, LEADS, ALL }
