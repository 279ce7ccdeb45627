/*
 * Carries a category name, which may be null, in a ChannelFactory data class.
 */
package app.product

import network.ChannelFactory

data class UpdateCategory(val category: String?) : ChannelFactory()
