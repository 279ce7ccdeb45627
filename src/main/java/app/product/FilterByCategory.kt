/*
 * An app intent carrying a category to filter by, or null.
 */
package app.product

import app.intent.AppIntent

data class FilterByCategory(@JvmField val category: String?) : AppIntent()
