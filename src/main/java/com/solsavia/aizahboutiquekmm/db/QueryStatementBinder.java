/*
 * Binds the parameters of one stored query object onto a prepared statement by dispatching on a
 * selector to the static binder of that query's class. Selectors 0 to 9 cover ProductQueries query
 * classes, which expose bindQueryParameters; 10 onward cover RefundQueries classes, which expose
 * bindParameters. The query and selector must name the same class, because invoke casts the query
 * to the type the selector names. The binder's return value is passed straight back.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.SqlPreparedStatement;

public final class QueryStatementBinder implements kotlin.jvm.functions.Function1 {
    /**
     * Index into the switch in invoke; it must name the same class as query, or the cast there
     * throws ClassCastException.
     */
    public final int selector;
    /**
     * Kept as the general Query type so one field can hold any of the thirty query classes; each
     * branch narrows it with a cast.
     */
    public final Query query;

    /**
     * Takes the query before the selector. Nothing is checked here, so a mismatched pair only
     * fails later, when invoke runs.
     */
    public QueryStatementBinder(Query query, int selector) {
        this.selector = selector;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: built with a SelectProductByIdQuery and selector 1, invoke casts the query to
        // that type and binds through its bindQueryParameters; built with selector 2 instead, the
        // same query fails the cast to SelectProductBySkuQuery. Selector 29 and any other unlisted
        // value reach SumRefundsWithAllFiltersQuery.
        switch (this.selector) {
            case 0:
                return ProductQueries.SelectProductByBarcodeQuery.bindQueryParameters((ProductQueries.SelectProductByBarcodeQuery) this.query, (SqlPreparedStatement) obj);
            case 1:
                return ProductQueries.SelectProductByIdQuery.bindQueryParameters((ProductQueries.SelectProductByIdQuery) this.query, (SqlPreparedStatement) obj);
            case 2:
                return ProductQueries.SelectProductBySkuQuery.bindQueryParameters((ProductQueries.SelectProductBySkuQuery) this.query, (SqlPreparedStatement) obj);
            case 3:
                return ProductQueries.SelectProductsPagedFilteredQuery.bindQueryParameters((ProductQueries.SelectProductsPagedFilteredQuery) this.query, (SqlPreparedStatement) obj);
            case 4:
                return ProductQueries.SelectProductsPagedQuery.bindQueryParameters((ProductQueries.SelectProductsPagedQuery) this.query, (SqlPreparedStatement) obj);
            case 5:
                return ProductQueries.SelectProductsPagedWithAllFiltersQuery.bindQueryParameters((ProductQueries.SelectProductsPagedWithAllFiltersQuery) this.query, (SqlPreparedStatement) obj);
            case 6:
                return ProductQueries.SelectProductsPagedWithCategoryQuery.bindQueryParameters((ProductQueries.SelectProductsPagedWithCategoryQuery) this.query, (SqlPreparedStatement) obj);
            case 7:
                return ProductQueries.SelectRecentProductsQuery.bindQueryParameters((ProductQueries.SelectRecentProductsQuery) this.query, (SqlPreparedStatement) obj);
            case 8:
                return ProductQueries.SelectRecentlyAddedProductsQuery.bindQueryParameters((ProductQueries.SelectRecentlyAddedProductsQuery) this.query, (SqlPreparedStatement) obj);
            case 9:
                return ProductQueries.SelectRecentlyUpdatedProductsQuery.bindQueryParameters((ProductQueries.SelectRecentlyUpdatedProductsQuery) this.query, (SqlPreparedStatement) obj);
            case 10:
                // From here on the binder method is bindParameters rather than
                // bindQueryParameters. The name differs between the two query families, so a
                // branch moved from one family to the other must use the other name.
                return RefundQueries.CountRefundsByCashInDateRangeQuery.bindParameters((RefundQueries.CountRefundsByCashInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 11:
                return RefundQueries.CountRefundsByPaymentMethodQuery.bindParameters((RefundQueries.CountRefundsByPaymentMethodQuery) this.query, (SqlPreparedStatement) obj);
            case 12:
                return RefundQueries.CountRefundsByTypeQuery.bindParameters((RefundQueries.CountRefundsByTypeQuery) this.query, (SqlPreparedStatement) obj);
            case 13:
                return RefundQueries.CountRefundsByUpiInDateRangeQuery.bindParameters((RefundQueries.CountRefundsByUpiInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 14:
                return RefundQueries.CountRefundsInDateRangeByPaymentMethodQuery.bindParameters((RefundQueries.CountRefundsInDateRangeByPaymentMethodQuery) this.query, (SqlPreparedStatement) obj);
            case 15:
                return RefundQueries.CountRefundsInDateRangeQuery.bindParameters((RefundQueries.CountRefundsInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 16:
                return RefundQueries.CountRefundsWithAllFiltersQuery.bindParameters((RefundQueries.CountRefundsWithAllFiltersQuery) this.query, (SqlPreparedStatement) obj);
            case 17:
                return RefundQueries.SelectRefundByIdQuery.bindParameters((RefundQueries.SelectRefundByIdQuery) this.query, (SqlPreparedStatement) obj);
            case 18:
                return RefundQueries.SelectRefundItemsForRefundQuery.bindParameters((RefundQueries.SelectRefundItemsForRefundQuery) this.query, (SqlPreparedStatement) obj);
            case 19:
                return RefundQueries.SelectRefundsByPaymentMethodQuery.bindParameters((RefundQueries.SelectRefundsByPaymentMethodQuery) this.query, (SqlPreparedStatement) obj);
            case 20:
                return RefundQueries.SelectRefundsByTypeQuery.bindParameters((RefundQueries.SelectRefundsByTypeQuery) this.query, (SqlPreparedStatement) obj);
            case 21:
                return RefundQueries.SelectRefundsForPeriodQuery.bindParameters((RefundQueries.SelectRefundsForPeriodQuery) this.query, (SqlPreparedStatement) obj);
            case 22:
                return RefundQueries.SelectRefundsForSaleQuery.bindParameters((RefundQueries.SelectRefundsForSaleQuery) this.query, (SqlPreparedStatement) obj);
            case 23:
                return RefundQueries.SelectRefundsInDateRangeByPaymentMethodQuery.bindParameters((RefundQueries.SelectRefundsInDateRangeByPaymentMethodQuery) this.query, (SqlPreparedStatement) obj);
            case 24:
                return RefundQueries.SelectRefundsInDateRangeQuery.bindParameters((RefundQueries.SelectRefundsInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 25:
                return RefundQueries.SelectRefundsWithAllFiltersQuery.bindParameters((RefundQueries.SelectRefundsWithAllFiltersQuery) this.query, (SqlPreparedStatement) obj);
            case 26:
                return RefundQueries.SumRefundsByPaymentMethodQuery.bindParameters((RefundQueries.SumRefundsByPaymentMethodQuery) this.query, (SqlPreparedStatement) obj);
            case 27:
                return RefundQueries.SumRefundsInDateRangeByPaymentMethodQuery.bindParameters((RefundQueries.SumRefundsInDateRangeByPaymentMethodQuery) this.query, (SqlPreparedStatement) obj);
            case 28:
                return RefundQueries.SumRefundsInDateRangeQuery.bindParameters((RefundQueries.SumRefundsInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            default:
                return RefundQueries.SumRefundsWithAllFiltersQuery.bindParameters((RefundQueries.SumRefundsWithAllFiltersQuery) this.query, (SqlPreparedStatement) obj);
        }
    }
}
