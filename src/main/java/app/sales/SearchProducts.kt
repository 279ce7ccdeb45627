/*
 * Wraps a search query string in a ChannelFactory subclass compared by value.
 */
package app.sales

import network.ChannelFactory

data class SearchProducts(
    val query: String,
) : ChannelFactory()
