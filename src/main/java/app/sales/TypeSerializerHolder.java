/*
 * Hands out the single CartItemSerializer instance as the CartItem serializer.
 */
package app.sales;

import kotlinx.serialization.KSerializer;

public final class TypeSerializerHolder {
    public final KSerializer<CartItem> serializer() {
        return CartItemSerializer.INSTANCE;
    }
}
