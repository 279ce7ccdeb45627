/*
 * Carries the quantity as raw String text in a ChannelFactory data class.
 */
package app.product

import network.ChannelFactory

data class UpdateQuantity(val quantity: String) : ChannelFactory()
