/*
 * Maps one cursor row to a product value by passing the cursor and a seventeen-argument delegate
 * to one of nineteen ProductQueries row mappers, picked by a selector fixed in the constructor. An
 * instance holds nothing beyond these two final fields, so the same instance can map every row of
 * the query it was built for.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class ProductCursorMapper implements kotlin.jvm.functions.Function1 {
    public final int selector;
    /**
     * Handed unchanged to the chosen mapper; this class never invokes it directly.
     */
    public final kotlin.jvm.functions.Function17 delegate;

    public ProductCursorMapper(kotlin.jvm.functions.Function17 delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 to 17 each have their own mapper; 18 and every other value, negatives
        // included, reach mapFilterByCategoryRow. A non-null argument that is not a SqlCursor
        // throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                return ProductQueries.mapPagedAllFiltersRow(this.delegate, (SqlCursor) obj);
            case 1:
                return ProductQueries.mapAllProductsRow(this.delegate, (SqlCursor) obj);
            case 2:
                return ProductQueries.mapSearchByNameRow(this.delegate, (SqlCursor) obj);
            case 3:
                return ProductQueries.mapProductByBarcodeRow(this.delegate, (SqlCursor) obj);
            case 4:
                return ProductQueries.mapProductBySkuRow(this.delegate, (SqlCursor) obj);
            case 5:
                return ProductQueries.mapGetLowStockRow(this.delegate, (SqlCursor) obj);
            case 6:
                return ProductQueries.mapPagedCategoryRow(this.delegate, (SqlCursor) obj);
            case 7:
                return ProductQueries.mapSearchRow(this.delegate, (SqlCursor) obj);
            case 8:
                return ProductQueries.mapRecentlyAddedRow(this.delegate, (SqlCursor) obj);
            case 9:
                return ProductQueries.mapRecentProductsRow(this.delegate, (SqlCursor) obj);
            case 10:
                return ProductQueries.mapPagedProductsRow(this.delegate, (SqlCursor) obj);
            case 11:
                return ProductQueries.mapSelectLowStockRow(this.delegate, (SqlCursor) obj);
            case 12:
                return ProductQueries.mapRecentlyUpdatedRow(this.delegate, (SqlCursor) obj);
            case 13:
                return ProductQueries.mapUnsyncedProductRow(this.delegate, (SqlCursor) obj);
            case 14:
                return ProductQueries.mapBelowMinStockRow(this.delegate, (SqlCursor) obj);
            case 15:
                return ProductQueries.mapProductByIdRow(this.delegate, (SqlCursor) obj);
            case 16:
                return ProductQueries.mapOutOfStockRow(this.delegate, (SqlCursor) obj);
            case 17:
                return ProductQueries.mapPagedFilteredRow(this.delegate, (SqlCursor) obj);
            default:
                return ProductQueries.mapFilterByCategoryRow(this.delegate, (SqlCursor) obj);
        }
    }
}
