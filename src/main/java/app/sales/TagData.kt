/*
 * Groups a product's SKU, name, size, sale price and cost code into one immutable value.
 */
package app.sales

data class TagData(
    val sku: String,
    val name: String,
    val size: String,
    val salePrice: Double,
    val costCode: String
)
