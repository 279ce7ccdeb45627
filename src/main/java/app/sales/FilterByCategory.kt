/*
 * Holds one nullable category value in a data class extending ChannelFactory.
 */
package app.sales

import network.ChannelFactory

data class FilterByCategory(val category: String?) :
    ChannelFactory()
