/*
 * Captures every column value of one product and, when invoked with a prepared statement, binds
 * them through either the with-id insert binder or the upsert binder in ProductQueries. Both
 * binders receive the same seventeen values in the same order, so the selector alone decides which
 * statement is filled. invoke returns Unit.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.db.SqlPreparedStatement;

public final class ProductStatementBinder implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final Long id;
    public final String name;
    public final String sku;
    public final String barcode;
    public final String description;
    public final double price;
    public final Double costPrice;
    public final long stock;
    public final long reorderLevel;
    public final String category;
    public final String brand;
    public final String unit;
    public final String color;
    public final String size;
    public final long createdAt;
    public final long updatedAt;
    public final long version;

    /**
     * id and costPrice are boxed types and so may hold null, while the primitive numeric fields
     * always carry a number. Selector 0 chooses the with-id insert; any other value chooses the
     * upsert.
     */
    public ProductStatementBinder(Long id, String name, String sku, String barcode, String description, double price, Double costPrice, long stock, long reorderLevel, String category, String brand, String unit, String color, String size, long createdAt, long updatedAt, long version, int selector) {
        this.selector = selector;
        this.id = id;
        this.name = name;
        this.sku = sku;
        this.barcode = barcode;
        this.description = description;
        this.price = price;
        this.costPrice = costPrice;
        this.stock = stock;
        this.reorderLevel = reorderLevel;
        this.category = category;
        this.brand = brand;
        this.unit = unit;
        this.color = color;
        this.size = size;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.version = version;
    }

    @Override
    public final Object invoke(Object obj) {
        // Values are passed by position and many share a type (stock, reorderLevel, createdAt,
        // updatedAt and version are all long), so a swapped argument would still compile but bind
        // the wrong value.
        switch (this.selector) {
            case 0:
                ProductQueries.bindInsertProductWithId(this.id, this.name, this.sku, this.barcode, this.description, this.price, this.costPrice, this.stock, this.reorderLevel, this.category, this.brand, this.unit, this.color, this.size, this.createdAt, this.updatedAt, this.version, (SqlPreparedStatement) obj); return kotlin.Unit.INSTANCE;
            default:
                ProductQueries.bindUpsertProduct(this.id, this.name, this.sku, this.barcode, this.description, this.price, this.costPrice, this.stock, this.reorderLevel, this.category, this.brand, this.unit, this.color, this.size, this.createdAt, this.updatedAt, this.version, (SqlPreparedStatement) obj); return kotlin.Unit.INSTANCE;
        }
    }
}
