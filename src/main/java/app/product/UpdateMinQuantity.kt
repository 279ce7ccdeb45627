/*
 * Carries the minimum quantity as raw String text in a ChannelFactory data class.
 */
package app.product

import network.ChannelFactory

data class UpdateMinQuantity(val minQuantity: String) : ChannelFactory()
