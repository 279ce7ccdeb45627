/*
 * Routes one argument to one of eleven static query helpers picked by caseId. Some helpers bind
 * parameters into a prepared statement and others map a result row from a cursor. The stored
 * target and the invoke argument are both cast according to the case, so the caller must supply
 * the matching kinds for the chosen number.
 */
package com.solsavia.aizahboutiquekmm.db;

import kotlin.jvm.functions.Function7;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

/**
 * Unlike the binders, target has no common type. It is a sale or shop query for ids 0 to 7, a Function7
 * for 8, a String for 9 and an kotlin.jvm.functions.Function1 for the default.
 */
public final class SaleShopQueryDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0 through 9 each pick one branch, and every other value picks the default mapper.
     */
    public final int caseId;
    public final Object target;

    public SaleShopQueryDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 8 and the default treat the argument as a SqlCursor for row mapping, and all other
        // cases treat it as a SqlPreparedStatement, so a cursor passed to a binding case fails the
        // cast.
        switch (this.caseId) {
            case 0:
                return SaleQueries.SumRevenueByPaymentMethodQuery.bindParameters((SaleQueries.SumRevenueByPaymentMethodQuery) this.target, (SqlPreparedStatement) obj);
            case 1:
                return SaleQueries.SumRevenueInDateRangeQuery.bindParameters((SaleQueries.SumRevenueInDateRangeQuery) this.target, (SqlPreparedStatement) obj);
            case 2:
                return SaleQueries.SumRevenueWithTimeAndPaymentFilterQuery.bindParameters((SaleQueries.SumRevenueWithTimeAndPaymentFilterQuery) this.target, (SqlPreparedStatement) obj);
            case 3:
                return SaleQueries.SumRevenueWithTimeFilterQuery.bindParameters((SaleQueries.SumRevenueWithTimeFilterQuery) this.target, (SqlPreparedStatement) obj);
            case 4:
                return SaleQueries.SumTotalDiscountInDateRangeQuery.bindParameters((SaleQueries.SumTotalDiscountInDateRangeQuery) this.target, (SqlPreparedStatement) obj);
            case 5:
                return SaleQueries.SumTotalItemsSoldInDateRangeQuery.bindParameters((SaleQueries.SumTotalItemsSoldInDateRangeQuery) this.target, (SqlPreparedStatement) obj);
            case 6:
                return ShopQueries.SelectShopByFirestoreIdQuery.bindFirestoreId((ShopQueries.SelectShopByFirestoreIdQuery) this.target, (SqlPreparedStatement) obj);
            case 7:
                return ShopQueries.SelectShopByIdQuery.bindId((ShopQueries.SelectShopByIdQuery) this.target, (SqlPreparedStatement) obj);
            case 8:
                return ActivityLogQueries.mapActivityLogRow((Function7) this.target, (SqlCursor) obj);
            case 9:
                // Here target is not a query but the String value bound for the delete.
                return InventoryMovementQueries.bindDeleteMovement((String) this.target, (SqlPreparedStatement) obj);
            default:
                return SaleQueries.mapLastPurchaseDateByCustomer((kotlin.jvm.functions.Function1) this.target, (SqlCursor) obj);
        }
    }
}
