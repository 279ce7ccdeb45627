/*
 * Carries a description string in a ChannelFactory data class that is compared by value.
 */
package app.product

import network.ChannelFactory

data class UpdateDescription(val description: String) : ChannelFactory()
