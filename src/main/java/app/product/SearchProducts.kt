package app.product

import app.intent.PriceTagPdfUtils

/**
 * A blank query with no category falls back to the unfiltered listing.
 */
data class SearchProducts(val query: String) : PriceTagPdfUtils()
