/*
 * Binds the parameters of one stored SQLDelight sale query into a prepared statement, picking the
 * static helper by caseId. The instance holds the query and its case number, and invoke receives
 * the statement and casts both to the matching types. The object it returns is whatever that
 * helper returns. If the stored query is not an instance of the class its caseId names, the
 * failure shows up only when invoke runs, as a ClassCastException, not at construction.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.SqlPreparedStatement;

public final class SaleQueryBinder implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the query class. Values 0 through 28 each name one class, and every other value,
     * negative or above 28, falls to the default branch. The constructor does no range check.
     */
    public final int caseId;
    /**
     * Kept as the base Query type and downcast only inside invoke, so one binder class can serve
     * all thirty sale query kinds.
     */
    public final Query query;

    /**
     * The query comes before the case number, so the caller must pair each query object with the
     * number of its own class.
     */
    public SaleQueryBinder(Query query, int i) {
        this.caseId = i;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Example: caseId 19 casts query to SelectSaleByIdQuery and calls its bindArguments. Cases
        // 19 through 26 use bindArguments, while the other cases use bindParameters. When a case
        // is renumbered, the method name must travel with its class.
        switch (this.caseId) {
            case 0:
                return SaleQueries.CountSalesByCustomerIdQuery.bindParameters((SaleQueries.CountSalesByCustomerIdQuery) this.query, (SqlPreparedStatement) obj);
            case 1:
                return SaleQueries.CountSalesByPaymentMethodInDateRangeQuery.bindParameters((SaleQueries.CountSalesByPaymentMethodInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 2:
                return SaleQueries.CountSalesByPaymentMethodQuery.bindParameters((SaleQueries.CountSalesByPaymentMethodQuery) this.query, (SqlPreparedStatement) obj);
            case 3:
                return SaleQueries.CountSalesFilteredQuery.bindParameters((SaleQueries.CountSalesFilteredQuery) this.query, (SqlPreparedStatement) obj);
            case 4:
                return SaleQueries.CountSalesFilteredWithTimeAndPaymentQuery.bindParameters((SaleQueries.CountSalesFilteredWithTimeAndPaymentQuery) this.query, (SqlPreparedStatement) obj);
            case 5:
                return SaleQueries.CountSalesInDateRangeQuery.bindParameters((SaleQueries.CountSalesInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 6:
                return SaleQueries.CountSalesWithDiscountInDateRangeQuery.bindParameters((SaleQueries.CountSalesWithDiscountInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 7:
                return SaleQueries.CountSalesWithFiltersQuery.bindParameters((SaleQueries.CountSalesWithFiltersQuery) this.query, (SqlPreparedStatement) obj);
            case 8:
                return SaleQueries.CountSalesWithPaymentFilterQuery.bindParameters((SaleQueries.CountSalesWithPaymentFilterQuery) this.query, (SqlPreparedStatement) obj);
            case 9:
                return SaleQueries.CountSalesWithTimeAndPaymentFilterQuery.bindParameters((SaleQueries.CountSalesWithTimeAndPaymentFilterQuery) this.query, (SqlPreparedStatement) obj);
            case 10:
                return SaleQueries.CountSalesWithTimeFilterAllPaymentsQuery.bindParameters((SaleQueries.CountSalesWithTimeFilterAllPaymentsQuery) this.query, (SqlPreparedStatement) obj);
            case 11:
                return SaleQueries.CountSalesWithTimeFilterQuery.bindParameters((SaleQueries.CountSalesWithTimeFilterQuery) this.query, (SqlPreparedStatement) obj);
            case 12:
                return SaleQueries.GetSalesWithDiscountInDateRangeQuery.bindParameters((SaleQueries.GetSalesWithDiscountInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 13:
                return SaleQueries.GetStatsByPaymentMethodInDateRangeQuery.bindParameters((SaleQueries.GetStatsByPaymentMethodInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 14:
                return SaleQueries.GetStatsByPaymentMethodWithTimeFilterQuery.bindParameters((SaleQueries.GetStatsByPaymentMethodWithTimeFilterQuery) this.query, (SqlPreparedStatement) obj);
            case 15:
                return SaleQueries.SelectItemsForSaleQuery.bindParameters((SaleQueries.SelectItemsForSaleQuery) this.query, (SqlPreparedStatement) obj);
            case 16:
                return SaleQueries.SelectLastPurchaseDateByCustomerQuery.bindParameters((SaleQueries.SelectLastPurchaseDateByCustomerQuery) this.query, (SqlPreparedStatement) obj);
            case 17:
                return SaleQueries.SelectLastSaleDatePerProductQuery.bindParameters((SaleQueries.SelectLastSaleDatePerProductQuery) this.query, (SqlPreparedStatement) obj);
            case 18:
                return SaleQueries.SelectSaleByIdIncludeDeletedQuery.bindParameters((SaleQueries.SelectSaleByIdIncludeDeletedQuery) this.query, (SqlPreparedStatement) obj);
            case 19:
                return SaleQueries.SelectSaleByIdQuery.bindArguments((SaleQueries.SelectSaleByIdQuery) this.query, (SqlPreparedStatement) obj);
            case 20:
                return SaleQueries.SelectSalesByCustomerIdQuery.bindArguments((SaleQueries.SelectSalesByCustomerIdQuery) this.query, (SqlPreparedStatement) obj);
            case 21:
                return SaleQueries.SelectSalesForPeriodQuery.bindArguments((SaleQueries.SelectSalesForPeriodQuery) this.query, (SqlPreparedStatement) obj);
            case 22:
                return SaleQueries.SelectSalesInDateRangeQuery.bindArguments((SaleQueries.SelectSalesInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
            case 23:
                return SaleQueries.SelectSalesPagedFilteredQuery.bindArguments((SaleQueries.SelectSalesPagedFilteredQuery) this.query, (SqlPreparedStatement) obj);
            case 24:
                return SaleQueries.SelectSalesPagedFilteredWithTimeAndPaymentQuery.bindArguments((SaleQueries.SelectSalesPagedFilteredWithTimeAndPaymentQuery) this.query, (SqlPreparedStatement) obj);
            case 25:
                return SaleQueries.SelectSalesPagedQuery.bindArguments((SaleQueries.SelectSalesPagedQuery) this.query, (SqlPreparedStatement) obj);
            case 26:
                return SaleQueries.SelectSalesPagedWithFiltersQuery.bindArguments((SaleQueries.SelectSalesPagedWithFiltersQuery) this.query, (SqlPreparedStatement) obj);
            case 27:
                return SaleQueries.SelectSalesPagedWithPaymentFilterQuery.bindParameters((SaleQueries.SelectSalesPagedWithPaymentFilterQuery) this.query, (SqlPreparedStatement) obj);
            case 28:
                return SaleQueries.SelectSalesPagedWithTimeFilterQuery.bindParameters((SaleQueries.SelectSalesPagedWithTimeFilterQuery) this.query, (SqlPreparedStatement) obj);
            // Catches 29 and any value not matched above, so a mistyped caseId silently binds as
            // SumRevenueByPaymentMethodInDateRangeQuery, and it fails only if the query's class
            // does not match.
            default:
                return SaleQueries.SumRevenueByPaymentMethodInDateRangeQuery.bindParameters((SaleQueries.SumRevenueByPaymentMethodInDateRangeQuery) this.query, (SqlPreparedStatement) obj);
        }
    }
}
