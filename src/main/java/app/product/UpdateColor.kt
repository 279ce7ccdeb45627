/*
 * Carries a color string in a ChannelFactory data class that is compared by value.
 */
package app.product

import network.ChannelFactory

data class UpdateColor(val color: String) : ChannelFactory()
