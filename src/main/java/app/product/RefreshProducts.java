/*
 * Stateless singleton intent; ProcessIntent matches it through equals and calls refresh on the
 * view model's pager when one exists.
 */
package app.product;

import app.intent.AppIntent;

public final class RefreshProducts extends AppIntent {

    public static final RefreshProducts INSTANCE = new RefreshProducts();

    @Override
    public String toString() {
        return "RefreshProducts";
    }

    public boolean equals(Object o) {
        return this == o || o instanceof RefreshProducts;
    }

    public int hashCode() {
        return -153667179;
    }
}
