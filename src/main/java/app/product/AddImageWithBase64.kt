/*
 * Pairs an image URL with a Base64 image string in a ChannelFactory data class.
 */
package app.product

import network.ChannelFactory

data class AddImageWithBase64(val imageUrl: String, val base64Image: String) : ChannelFactory()
