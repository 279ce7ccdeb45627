/*
 * Turns a cursor row into a result by handing the stored five-argument mapper and the cursor to a
 * store or shop row helper chosen by caseId. Cases 0 and 1 use _1_StoreQueries, and the rest use
 * ShopQueries.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlCursor;

public final class ShopCursorMapper implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final kotlin.jvm.functions.Function5 mapper;

    /**
     * Takes the case number first, unlike the other function classes here, which take it last.
     */
    public ShopCursorMapper(int i, kotlin.jvm.functions.Function5 mapper) {
        this.caseId = i;
        this.mapper = mapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return _1_StoreQueries.mapStoreByIdRow(this.mapper, (SqlCursor) obj);
            case 1:
                return _1_StoreQueries.mapAllStoresRow(this.mapper, (SqlCursor) obj);
            case 2:
                return ShopQueries.selectAllShopsMapper(this.mapper, (SqlCursor) obj);
            case 3:
                return ShopQueries.selectShopByFirestoreIdMapper(this.mapper, (SqlCursor) obj);
            // Any value outside 0 through 3 maps with selectShopByIdMapper.
            default:
                return ShopQueries.selectShopByIdMapper(this.mapper, (SqlCursor) obj);
        }
    }
}
