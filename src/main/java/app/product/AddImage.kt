/*
 * Wraps an image URL in a ChannelFactory data class that is compared by value.
 */
package app.product

import network.ChannelFactory

data class AddImage(val imageUrl: String) : ChannelFactory()
