package app.sales

import kotlinx.serialization.KSerializer

/** The serializer of a cart item, as the saved cart is written and read. */
object CartItemSerializer : KSerializer<CartItem> by CartItem.serializer()
