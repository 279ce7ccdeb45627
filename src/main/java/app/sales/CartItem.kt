/*
 * One cart line: a product with its quantity, a discount defaulting to 0.0 and optional discount
 * details.
 */
package app.sales

import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo
import com.solsavia.aizahboutiquekmm.domain.model.Product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name stays the same even if this class is moved or renamed.
 */
@Serializable
@SerialName("com.solsavia.aizahboutiquekmm.presentation.screens.CartItem")
data class CartItem(
    val product: Product,
    val quantity: Int,
    val discount: Double = 0.0,
    val discountInfo: DiscountInfo? = null
)
