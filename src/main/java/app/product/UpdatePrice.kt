/*
 * Carries the price as raw String text in a ChannelFactory data class.
 */
package app.product

import network.ChannelFactory

data class UpdatePrice(val price: String) : ChannelFactory()
