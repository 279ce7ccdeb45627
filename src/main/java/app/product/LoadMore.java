/*
 * Stateless singleton intent; ProcessIntent matches it through equals and asks the view model's
 * pager, when present, for the next page.
 */
package app.product;

import app.intent.AppIntent;

public final class LoadMore extends AppIntent {

    public static final LoadMore INSTANCE = new LoadMore();

    @Override
    public String toString() {
        return "LoadMore";
    }

    public boolean equals(Object o) {
        return this == o || o instanceof LoadMore;
    }

    public int hashCode() {
        return -1694972443;
    }
}
