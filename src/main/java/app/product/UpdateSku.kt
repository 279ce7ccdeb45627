/*
 * Carries an SKU string in a ChannelFactory data class that is compared by value.
 */
package app.product

import network.ChannelFactory

data class UpdateSku(val sku: String) : ChannelFactory()
