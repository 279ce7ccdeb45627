package app.product

import app.intent.PriceTagPdfUtils

/**
 * A null category means no category filter is applied.
 */
data class FilterByCategory(val category: String?) : PriceTagPdfUtils()
