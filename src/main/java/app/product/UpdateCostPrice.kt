/*
 * Carries the cost price as raw String text in a ChannelFactory data class.
 */
package app.product

import network.ChannelFactory

data class UpdateCostPrice(val costPrice: String) : ChannelFactory()
