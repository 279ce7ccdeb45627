/*
 * An app intent that carries the text to search products by.
 */
package app.product

import app.intent.AppIntent

data class SearchProducts(@JvmField val query: String) : AppIntent()
