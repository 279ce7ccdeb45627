/*
 * Carries a size string in a ChannelFactory data class that is compared by value.
 */
package app.product

import network.ChannelFactory

data class UpdateSize(val size: String) : ChannelFactory()
