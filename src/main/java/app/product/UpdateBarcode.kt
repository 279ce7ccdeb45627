/*
 * Carries a new barcode string in a ChannelFactory data class.
 */
package app.product

import network.ChannelFactory

data class UpdateBarcode(val barcode: String) : ChannelFactory()
