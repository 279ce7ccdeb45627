/*
 * Intent carrying the id of a product to delete; ProcessIntent matches it by type and hands
 * productId to the delete action it launches in the view model scope.
 */
package app.product;

import app.intent.AppIntent;

public final class DeleteProduct extends AppIntent {

    public final long productId;

    public DeleteProduct(long productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteProduct)) {
            return false;
        }
        // Only the id is compared, so DeleteProduct(5) equals any other DeleteProduct(5).
        return productId == ((DeleteProduct) other).productId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(productId);
    }

    @Override
    public String toString() {
        return "DeleteProduct(productId=" + productId + ")";
    }
}
