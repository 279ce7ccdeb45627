/*
 * Wraps a whole Product in a ChannelFactory data class that is compared by value.
 */
package app.product

import com.solsavia.aizahboutiquekmm.domain.model.Product
import network.ChannelFactory

data class SaveProduct(val product: Product) : ChannelFactory()
