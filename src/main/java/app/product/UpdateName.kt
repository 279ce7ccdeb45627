/*
 * Carries a product name string in a ChannelFactory data class that is compared by value.
 */
package app.product

import network.ChannelFactory

data class UpdateName(val name: String) : ChannelFactory()
