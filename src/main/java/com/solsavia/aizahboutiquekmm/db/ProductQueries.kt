/*
 * Holds the SQL for the Product table and turns cursor rows into objects built by the caller. Each
 * select has a generic form that takes a seventeen-argument mapper and a Product form that calls
 * it. The selects with parameters are inner Query subclasses that bind their fields only when
 * executed. Writes go through driver.execute and then notifyQueries, which re-runs every query
 * registered on "Product" through addListener. The companion repeats the row mapping, the count
 * readers and the insert binding as static helpers. Search strings are bound exactly as given, so
 * any LIKE wildcards come from the caller.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Queries over the Product table. Every write emits "Product" after it runs, and every query here
 * listens on that table, so a write re-runs the live product queries.
 */
class ProductQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Rows come back ordered by name, ascending.
   */
  public fun <T : Any> selectAllProducts(mapper: (
    id: Long,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = Query(1118207634, arrayOf("Product"), driver, "Product.sq", "selectAllProducts",
      "SELECT Product.id, Product.sku, Product.name, Product.description, Product.category, Product.price, Product.costPrice, Product.quantity, Product.minQuantity, Product.imageUrl, Product.base64Image, Product.size, Product.color, Product.barcode, Product.createdAt, Product.updatedAt, Product.synced FROM Product ORDER BY name ASC") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5)!!,
      cursor.getDouble(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!
    )
  }

  /**
   * Passes the seventeen columns straight into Product in select order, so a column added to the
   * SELECT must be added to the mapper type, the cursor reads and this constructor call in the
   * same position.
   */
  public fun selectAllProducts(): Query<Product> = selectAllProducts() { id, sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced ->
    Product(
      id,
      sku,
      name,
      description,
      category,
      price,
      costPrice,
      quantity,
      minQuantity,
      imageUrl,
      base64Image,
      size,
      color,
      barcode,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * The row id is named id_ so it does not shadow the id parameter.
   */
  public fun <T : Any> selectProductById(id: Long, mapper: (
    id: Long,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = SelectProductByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5)!!,
      cursor.getDouble(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!
    )
  }

  /**
   * Used with executeAsOne or executeAsOneOrNull; an id with no row yields an empty result rather
   * than an error.
   */
  public fun selectProductById(id: Long): Query<Product> = selectProductById(id) { id_, sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced ->
    Product(
      id_,
      sku,
      name,
      description,
      category,
      price,
      costPrice,
      quantity,
      minQuantity,
      imageUrl,
      base64Image,
      size,
      color,
      barcode,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * sku is UNIQUE, so at most one row matches.
   */
  public fun <T : Any> selectProductBySku(sku: String, mapper: (
    id: Long,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = SelectProductBySkuQuery(sku) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5)!!,
      cursor.getDouble(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!
    )
  }

  /**
   * The mapper's second argument is named sku_ because sku is already this function's parameter.
   */
  public fun selectProductBySku(sku: String): Query<Product> = selectProductBySku(sku) { id, sku_, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced ->
    Product(
      id,
      sku_,
      name,
      description,
      category,
      price,
      costPrice,
      quantity,
      minQuantity,
      imageUrl,
      base64Image,
      size,
      color,
      barcode,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * Rows come ordered by name. For example, limit 20 with offset 40 returns rows 41 to 60 of that
   * order, and an offset past the end returns an empty list.
   */
  public fun <T : Any> selectProductsPaged(limit: Long, offset: Long, mapper: (
    id: Long,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = SelectProductsPagedQuery(limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5)!!,
      cursor.getDouble(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!
    )
  }

  /**
   * Product form of the paged select; limit is bound before offset.
   */
  public fun selectProductsPaged(limit: Long, offset: Long): Query<Product> = selectProductsPaged(limit, offset) { id, sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced ->
    Product(
      id,
      sku,
      name,
      description,
      category,
      price,
      costPrice,
      quantity,
      minQuantity,
      imageUrl,
      base64Image,
      size,
      color,
      barcode,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * q is used as given, so the caller adds any % wildcards. A null category matches every category.
   */
  public fun <T : Any> selectProductsPagedFiltered(q: String, category: String?, limit: Long, offset: Long, mapper: (
    id: Long,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = SelectProductsPagedFilteredQuery(q, category, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5)!!,
      cursor.getDouble(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!
    )
  }

  /**
   * The same q string is matched against name, sku and barcode. A row with a NULL barcode can
   * still match through its name or sku.
   */
  public fun selectProductsPagedFiltered(q: String, category: String?, limit: Long, offset: Long): Query<Product> = selectProductsPagedFiltered(q, category, limit, offset) { id, sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced ->
    Product(
      id,
      sku,
      name,
      description,
      category,
      price,
      costPrice,
      quantity,
      minQuantity,
      imageUrl,
      base64Image,
      size,
      color,
      barcode,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * A null q, category or cutoff leaves that filter out; each 1/0 flag switches its stock filter on or off.
   */
  public fun <T : Any> selectProductsPagedWithAllFilters(q: String?, category: String?, lowStockOnly: Long, outOfStockOnly: Long, belowMinOnly: Long, newAddedSince: Long?, newUpdatedSince: Long?, limit: Long, offset: Long, mapper: (
    id: Long,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = SelectProductsPagedWithAllFiltersQuery(q, category, lowStockOnly, outOfStockOnly, belowMinOnly, newAddedSince, newUpdatedSince, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5)!!,
      cursor.getDouble(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!
    )
  }

  /**
   * Product form of the query above; arguments go through in the same order to the inner query
   * class.
   */
  public fun selectProductsPagedWithAllFilters(q: String?, category: String?, lowStockOnly: Long, outOfStockOnly: Long, belowMinOnly: Long, newAddedSince: Long?, newUpdatedSince: Long?, limit: Long, offset: Long): Query<Product> = selectProductsPagedWithAllFilters(q, category, lowStockOnly, outOfStockOnly, belowMinOnly, newAddedSince, newUpdatedSince, limit, offset) { id, sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced ->
    Product(
      id,
      sku,
      name,
      description,
      category,
      price,
      costPrice,
      quantity,
      minQuantity,
      imageUrl,
      base64Image,
      size,
      color,
      barcode,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * Products whose local changes have not reached Firestore yet.
   */
  public fun <T : Any> selectUnsyncedProducts(mapper: (
    id: Long,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ) -> T): Query<T> = Query(-640918372, arrayOf("Product"), driver, "Product.sq", "selectUnsyncedProducts",
      "SELECT Product.id, Product.sku, Product.name, Product.description, Product.category, Product.price, Product.costPrice, Product.quantity, Product.minQuantity, Product.imageUrl, Product.base64Image, Product.size, Product.color, Product.barcode, Product.createdAt, Product.updatedAt, Product.synced FROM Product WHERE synced = 0") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5)!!,
      cursor.getDouble(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!
    )
  }

  /**
   * Rows with synced = 0. The stock updates below set that value in SQL, and markProductSynced
   * sets it back to 1.
   */
  public fun selectUnsyncedProducts(): Query<Product> = selectUnsyncedProducts() { id, sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced ->
    Product(
      id,
      sku,
      name,
      description,
      category,
      price,
      costPrice,
      quantity,
      minQuantity,
      imageUrl,
      base64Image,
      size,
      color,
      barcode,
      createdAt,
      updatedAt,
      synced
    )
  }

  /**
   * A plain Query listening on "Product", so a live count updates after every product write.
   */
  public fun countAllProducts(): Query<Long> = Query(2003475118, arrayOf("Product"), driver, "Product.sq", "countAllProducts",
      "SELECT COUNT(*) FROM Product") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Uses the same WHERE clause as selectProductsPagedFiltered without LIMIT, so for equal q and
   * category the count equals the total number of rows that paging can return.
   */
  public fun countProductsFiltered(q: String, category: String?): Query<Long> =
      CountProductsFilteredQuery(q, category) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Same WHERE clause as selectProductsPagedWithAllFilters without LIMIT, so the count and the
   * pages agree for equal arguments.
   */
  public fun countProductsWithAllFilters(
    q: String?,
    category: String?,
    lowStockOnly: Long,
    outOfStockOnly: Long,
    belowMinOnly: Long,
    newAddedSince: Long?,
    newUpdatedSince: Long?,
  ): Query<Long> = CountProductsWithAllFiltersQuery(q, category, lowStockOnly, outOfStockOnly,
      belowMinOnly, newAddedSince, newUpdatedSince) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Blank and NULL categories are left out; the rest come back once each, sorted.
   */
  public fun selectAllDistinctCategories(): Query<String> = Query(-1520334609, arrayOf("Product"), driver,
      "Product.sq", "selectAllDistinctCategories",
      "SELECT DISTINCT category FROM Product WHERE category IS NOT NULL AND category != '' ORDER BY category ASC") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Built without a table list, so it is executable but cannot be observed. In SQLite,
   * last_insert_rowid is per connection, so it is meaningful only on the same connection right
   * after an insert, for example inside one transaction with insertProduct.
   */
  public fun lastInsertRowId(): ExecutableQuery<Long> = Query(361228947, driver, "Product.sq",
      "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * The id is left to SQLite. A second product with the same sku, or the same non-null barcode, fails the UNIQUE constraint.
   */
  public fun insertProduct(
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ): QueryResult<Long> {
    // Sixteen placeholders, one for each listed column; id is absent from the column list, so
    // SQLite assigns it.
    val result = driver.execute(-788430615, """
        |INSERT INTO Product(sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 16) {
      // Bind indexes start at 0 and follow the column list. The nullable text and number columns
      // bind SQL NULL when given null.
      bindString(0, sku)
      bindString(1, name)
      bindString(2, description)
      bindString(3, category)
      bindDouble(4, price)
      bindDouble(5, costPrice)
      bindLong(6, quantity)
      bindLong(7, minQuantity)
      bindString(8, imageUrl)
      bindString(9, base64Image)
      bindString(10, size)
      bindString(11, color)
      // A null barcode binds NULL, and NULLs do not collide with each other under a SQLite UNIQUE
      // constraint, so many products may have no barcode.
      bindString(12, barcode)
      bindLong(13, createdAt)
      bindLong(14, updatedAt)
      bindLong(15, synced)
    }
    // Runs only after execute returns, so a failed insert throws before any listener is told.
    // Within a transaction, SQLDelight holds the notification until commit.
    notifyQueries(-788430615) { emit ->
      emit("Product")
    }
    // The driver's result, which for this statement is the number of rows inserted.
    return result
  }

  /**
   * Same statement as insertProduct, with the id given. A null id binds NULL, so SQLite picks one.
   */
  public fun insertProductWithId(
    id: Long?,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ): QueryResult<Long> {
    // Seventeen placeholders, because id is now part of the column list.
    val result = driver.execute(1402381161, """
        |INSERT INTO Product(id, sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 17) {
      // A null id binds NULL, which lets SQLite assign the id as in insertProduct. A duplicate id
      // fails on the primary key.
      bindLong(0, id)
      bindString(1, sku)
      bindString(2, name)
      bindString(3, description)
      bindString(4, category)
      bindDouble(5, price)
      bindDouble(6, costPrice)
      bindLong(7, quantity)
      bindLong(8, minQuantity)
      bindString(9, imageUrl)
      bindString(10, base64Image)
      bindString(11, size)
      bindString(12, color)
      bindString(13, barcode)
      bindLong(14, createdAt)
      bindLong(15, updatedAt)
      bindLong(16, synced)
    }
    // Listeners on Product re-run after the insert, as with insertProduct.
    notifyQueries(1402381161) { emit ->
      emit("Product")
    }
    return result
  }

  /**
   * Replaces the row with this id, or any row sharing its sku or barcode, with the given values.
   */
  public fun upsertProduct(
    id: Long,
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    createdAt: Long,
    updatedAt: Long,
    synced: Long,
  ): QueryResult<Long> {
    // OR REPLACE deletes every row that conflicts on a key before inserting. For example, a local
    // row with id 5 and sku A, followed by an upsert of id 9 with sku A, leaves only row 9.
    // createdAt is replaced by the given value, unlike in updateProduct.
    val result = driver.execute(-1218560870, """
        |INSERT OR REPLACE INTO Product(id, sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 17) {
      bindLong(0, id)
      bindString(1, sku)
      bindString(2, name)
      bindString(3, description)
      bindString(4, category)
      bindDouble(5, price)
      bindDouble(6, costPrice)
      bindLong(7, quantity)
      bindLong(8, minQuantity)
      bindString(9, imageUrl)
      bindString(10, base64Image)
      bindString(11, size)
      bindString(12, color)
      bindString(13, barcode)
      bindLong(14, createdAt)
      bindLong(15, updatedAt)
      bindLong(16, synced)
    }
    // The delete and insert that REPLACE performs produce a single Product notification.
    notifyQueries(-1218560870) { emit ->
      emit("Product")
    }
    // The driver's result for this statement.
    return result
  }

  /**
   * createdAt is kept; every other column takes the given value.
   */
  public fun updateProduct(
    sku: String,
    name: String,
    description: String?,
    category: String?,
    price: Double,
    costPrice: Double?,
    quantity: Long,
    minQuantity: Long,
    imageUrl: String?,
    base64Image: String?,
    size: String?,
    color: String?,
    barcode: String?,
    updatedAt: Long,
    synced: Long,
    id: Long,
  ): QueryResult<Long> {
    // id is the last placeholder. An id that matches no row changes nothing and returns a result
    // of 0.
    val result = driver.execute(705124508, """
        |UPDATE Product
        |SET sku = ?,
        |    name = ?,
        |    description = ?,
        |    category = ?,
        |    price = ?,
        |    costPrice = ?,
        |    quantity = ?,
        |    minQuantity = ?,
        |    imageUrl = ?,
        |    base64Image = ?,
        |    size = ?,
        |    color = ?,
        |    barcode = ?,
        |    updatedAt = ?,
        |    synced = ?
        |WHERE id = ?
        """.trimMargin(), 16) {
      bindString(0, sku)
      bindString(1, name)
      bindString(2, description)
      bindString(3, category)
      bindDouble(4, price)
      bindDouble(5, costPrice)
      bindLong(6, quantity)
      bindLong(7, minQuantity)
      bindString(8, imageUrl)
      bindString(9, base64Image)
      bindString(10, size)
      bindString(11, color)
      bindString(12, barcode)
      // updatedAt comes from the caller, and synced is bound from the caller's value instead of
      // being forced to 0 as in the stock updates.
      bindLong(13, updatedAt)
      bindLong(14, synced)
      // Index 15 matches the WHERE placeholder after the fifteen SET values.
      bindLong(15, id)
    }
    notifyQueries(705124508) { emit ->
      emit("Product")
    }
    return result
  }

  /**
   * A stock change marks the product unsynced, so the new quantity is pushed on the next sync.
   */
  public fun updateProductQuantity(
    quantity: Long,
    updatedAt: Long,
    id: Long,
  ): QueryResult<Long> {
    // synced = 0 is fixed in the SQL, so every absolute stock change is queued for upload whatever
    // flag the caller holds.
    val result = driver.execute(-1910272349, """
        |UPDATE Product
        |SET quantity = ?, updatedAt = ?, synced = 0
        |WHERE id = ?
        """.trimMargin(), 3) {
      bindLong(0, quantity)
      bindLong(1, updatedAt)
      bindLong(2, id)
    }
    notifyQueries(-1910272349) { emit ->
      emit("Product")
    }
    return result
  }

  /**
   * Lowers the stock by quantity in one statement.
   */
  public fun deduceStockQuantity(
    quantity: Long,
    updatedAt: Long,
    id: Long,
  ): QueryResult<Long> {
    // The subtraction uses the stored quantity, so two deductions of 2 from 10 leave 6 even when
    // neither caller reread the row. A negative quantity adds stock, and nothing stops the result
    // from dropping below zero.
    val result = driver.execute(1093417225, """
        |UPDATE Product
        |SET quantity = quantity - ?, updatedAt = ?, synced = 0
        |WHERE id = ?
        """.trimMargin(), 3) {
      bindLong(0, quantity)
      bindLong(1, updatedAt)
      bindLong(2, id)
    }
    notifyQueries(1093417225) { emit ->
      emit("Product")
    }
    return result
  }

  public fun markProductSynced(
    id: Long,
  ): QueryResult<Long> {
    // Leaves updatedAt alone, so marking a row synced does not make it count as recently updated.
    val result = driver.execute(-612005431, """
        |UPDATE Product SET synced = 1 WHERE id = ?
        """.trimMargin(), 1) {
      bindLong(0, id)
    }
    notifyQueries(-612005431) { emit ->
      emit("Product")
    }
    return result
  }

  public fun deleteProduct(
    id: Long,
  ): QueryResult<Long> {
    // Deleting an absent id affects 0 rows; the notification below is still sent.
    val result = driver.execute(283940118, """
        |DELETE FROM Product WHERE id = ?
        """.trimMargin(), 1) {
      bindLong(0, id)
    }
    notifyQueries(283940118) { emit ->
      emit("Product")
    }
    return result
  }

  public fun deleteAllProducts(
  ): QueryResult<Long> {
    // No placeholders, so the bind block is empty and the parameter count is 0.
    val result = driver.execute(-1447118902, """
        |DELETE FROM Product
        """.trimMargin(), 0) {

    }
    // A single notification covers every row removed.
    notifyQueries(-1447118902) { emit ->
      emit("Product")
    }
    return result
  }

  /**
   * Static helpers that repeat pieces of the members above. Every notifier emits only "Product",
   * and the readers and mappers read columns exactly as the queries do.
   */
  public companion object {
    /**
     * Every product write notifies the Product table.
     */
    @JvmStatic
    public fun notifyProductUpserted(emit: (String) -> Unit) {
      emit("Product")
    }

    /**
     * Same single "Product" emission as the notifier above.
     */
    @JvmStatic
    public fun notifyProductSynced(emit: (String) -> Unit) {
      emit("Product")
    }

    @JvmStatic
    public fun notifyProductUpdated(emit: (String) -> Unit) {
      emit("Product")
    }

    @JvmStatic
    public fun notifyAllProductsDeleted(emit: (String) -> Unit) {
      emit("Product")
    }

    /**
     * The numbered notifiers behave exactly like the named ones: each emits "Product" once.
     */
    @JvmStatic
    public fun notifyProduct1(emit: (String) -> Unit) {
      emit("Product")
    }

    @JvmStatic
    public fun notifyProduct2(emit: (String) -> Unit) {
      emit("Product")
    }

    @JvmStatic
    public fun notifyProduct3(emit: (String) -> Unit) {
      emit("Product")
    }

    @JvmStatic
    public fun notifyProduct4(emit: (String) -> Unit) {
      emit("Product")
    }

    /**
     * The product counts read their single COUNT(*) column, which is never NULL.
     */
    @JvmStatic
    public fun readAllCount(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Reads column 0 of a COUNT(*) row, which SQLite always returns, so the non-null assertion
     * holds.
     */
    @JvmStatic
    public fun readAllFiltersCount(cursor: SqlCursor): Long = cursor.getLong(0)!!

    @JvmStatic
    public fun readLowStockCount(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Same single COUNT(*) read as the counts above; the quantity condition lives in whatever SQL
     * produced the cursor.
     */
    @JvmStatic
    public fun readOutOfStockCount(cursor: SqlCursor): Long = cursor.getLong(0)!!

    @JvmStatic
    public fun readBelowMinStockCount(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Single-column readers in the order the queries are declared: countAllProducts, countProductsFiltered, countProductsWithAllFilters, selectAllDistinctCategories (a non-empty category), lastInsertRowId.
     */
    @JvmStatic
    public fun readProductCursor1(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Matches countProductsFiltered's reader.
     */
    @JvmStatic
    public fun readProductCursor2(cursor: SqlCursor): Long = cursor.getLong(0)!!

    @JvmStatic
    public fun readProductCursor3(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * The only String reader here. The non-null assertion holds because
     * selectAllDistinctCategories excludes NULL categories.
     */
    @JvmStatic
    public fun readProductCursor4(cursor: SqlCursor): String = cursor.getString(0)!!

    /**
     * Matches lastInsertRowId's reader; SQLite returns 0 when the connection has inserted nothing.
     */
    @JvmStatic
    public fun readProductCursor5(cursor: SqlCursor): Long = cursor.getLong(0)!!

    /**
     * Reads the seventeen Product columns as the product selects do: description, category,
     * costPrice and the image, size, color and barcode texts may be NULL.
     */
    @JvmStatic
    public fun <T : Any> mapAllProductsRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T = mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getDouble(5)!!,
      cursor.getDouble(6),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!
    )

    /**
     * This mapper and those after it hand the cursor to mapAllProductsRow, so all product selects
     * share one column order and one null rule.
     */
    @JvmStatic
    public fun <T : Any> mapPagedAllFiltersRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapSearchByNameRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    /**
     * Same seventeen-column read; the barcode column is read as nullable, like the other optional
     * texts.
     */
    @JvmStatic
    public fun <T : Any> mapProductByBarcodeRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapProductBySkuRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapGetLowStockRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapPagedCategoryRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapSearchRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapRecentlyAddedRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapRecentProductsRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    /**
     * Same delegation as the other mappers; column order follows the SELECT lists above.
     */
    @JvmStatic
    public fun <T : Any> mapPagedProductsRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapSelectLowStockRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapRecentlyUpdatedRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapUnsyncedProductRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapBelowMinStockRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    /**
     * Same delegation; id is column 0 and is asserted non-null.
     */
    @JvmStatic
    public fun <T : Any> mapProductByIdRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapOutOfStockRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    @JvmStatic
    public fun <T : Any> mapPagedFilteredRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    /**
     * The last of the delegating mappers; a change to mapAllProductsRow reaches all of them.
     */
    @JvmStatic
    public fun <T : Any> mapFilterByCategoryRow(mapper: (Long, String, String, String?, String?, Double, Double?, Long, Long, String?, String?, String?, String?, String?, Long, Long, Long) -> T, cursor: SqlCursor): T =
      mapAllProductsRow(mapper, cursor)

    /**
     * Binds insertProductWithId's seventeen columns in column-list order; a null id binds NULL.
     */
    @JvmStatic
    public fun bindInsertProductWithId(
      id: Long?,
      sku: String,
      name: String,
      description: String?,
      category: String?,
      price: Double,
      costPrice: Double?,
      quantity: Long,
      minQuantity: Long,
      imageUrl: String?,
      base64Image: String?,
      size: String?,
      color: String?,
      barcode: String?,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
      statement: SqlPreparedStatement,
    ) {
      // Index 0 is id; bindLong with null writes NULL, which lets SQLite assign the id.
      statement.bindLong(0, id)
      statement.bindString(1, sku)
      statement.bindString(2, name)
      statement.bindString(3, description)
      statement.bindString(4, category)
      statement.bindDouble(5, price)
      statement.bindDouble(6, costPrice)
      statement.bindLong(7, quantity)
      statement.bindLong(8, minQuantity)
      statement.bindString(9, imageUrl)
      statement.bindString(10, base64Image)
      statement.bindString(11, size)
      statement.bindString(12, color)
      statement.bindString(13, barcode)
      statement.bindLong(14, createdAt)
      statement.bindLong(15, updatedAt)
      // synced goes last at index 16, matching the final placeholder of the seventeen-column
      // insert.
      statement.bindLong(16, synced)
    }
    /**
     * upsertProduct binds the same seventeen placeholders as insertProductWithId.
     */
    @JvmStatic
    public fun bindUpsertProduct(
      id: Long?,
      sku: String,
      name: String,
      description: String?,
      category: String?,
      price: Double,
      costPrice: Double?,
      quantity: Long,
      minQuantity: Long,
      imageUrl: String?,
      base64Image: String?,
      size: String?,
      color: String?,
      barcode: String?,
      createdAt: Long,
      updatedAt: Long,
      synced: Long,
      statement: SqlPreparedStatement,
    ) = bindInsertProductWithId(id, sku, name, description, category, price, costPrice, quantity, minQuantity, imageUrl, base64Image, size, color, barcode, createdAt, updatedAt, synced, statement)
  }

  /**
   * An inner class, so it uses the outer driver. It binds its id only when execute runs, and the
   * Query base calls addListener when someone observes it.
   */
  inner class SelectProductByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on "Product", the key every write in this class notifies, so an observed lookup
     * re-runs after any product write.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Product", listener = listener)
    }

    /**
     * Removes the listener from the same "Product" key it was added under.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Product", listener = listener)
    }

    /**
     * Parameter count 1, matching the single WHERE placeholder.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(955310774, """
    |SELECT Product.id, Product.sku, Product.name, Product.description, Product.category, Product.price, Product.costPrice, Product.quantity, Product.minQuantity, Product.imageUrl, Product.base64Image, Product.size, Product.color, Product.barcode, Product.createdAt, Product.updatedAt, Product.synced FROM Product WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    /**
     * Labels the query as file:name.
     */
    override fun toString(): String = "Product.sq:selectProductById"
  }

  /**
   * Same structure as SelectProductByIdQuery, keyed by sku instead.
   */
  inner class SelectProductBySkuQuery<out T : Any>(
    public val sku: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Product", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Product", listener = listener)
    }

    /**
     * Matches on the exact sku with =, not LIKE, so no wildcards apply.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-78240019, """
    |SELECT Product.id, Product.sku, Product.name, Product.description, Product.category, Product.price, Product.costPrice, Product.quantity, Product.minQuantity, Product.imageUrl, Product.base64Image, Product.size, Product.color, Product.barcode, Product.createdAt, Product.updatedAt, Product.synced FROM Product WHERE sku = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, sku)
    }

    override fun toString(): String = "Product.sq:selectProductBySku"
  }

  /**
   * Holds limit and offset until execute binds them in that order.
   */
  inner class SelectProductsPagedQuery<out T : Any>(
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Product", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Product", listener = listener)
    }

    /**
     * LIMIT comes before OFFSET in the SQL, so index 0 is limit and index 1 is offset. Swapping
     * them would return the wrong slice.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1660781493, """
    |SELECT Product.id, Product.sku, Product.name, Product.description, Product.category, Product.price, Product.costPrice, Product.quantity, Product.minQuantity, Product.imageUrl, Product.base64Image, Product.size, Product.color, Product.barcode, Product.createdAt, Product.updatedAt, Product.synced FROM Product
    |ORDER BY name ASC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, limit)
      bindLong(1, offset)
    }

    override fun toString(): String = "Product.sq:selectProductsPaged"
  }

  /**
   * Holds the search string, category and page bounds until execute binds them.
   */
  inner class SelectProductsPagedFilteredQuery<out T : Any>(
    public val q: String,
    public val category: String?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Product", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Product", listener = listener)
    }

    /**
     * In SQLite, LIKE ignores case for ASCII letters, so %red% matches "Red Dress". A NULL
     * category makes the first test true and lets every category through. An empty pattern %%
     * matches every row, because name is never NULL.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1300427165, """
    |SELECT Product.id, Product.sku, Product.name, Product.description, Product.category, Product.price, Product.costPrice, Product.quantity, Product.minQuantity, Product.imageUrl, Product.base64Image, Product.size, Product.color, Product.barcode, Product.createdAt, Product.updatedAt, Product.synced FROM Product
    |WHERE (name LIKE ? OR sku LIKE ? OR barcode LIKE ?)
    |AND (? IS NULL OR category = ?)
    |ORDER BY name ASC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 7) {
      // The same pattern fills all three LIKE placeholders.
      bindString(0, q)
      bindString(1, q)
      bindString(2, q)
      // category fills both the IS NULL test and the equality test, so both placeholders always
      // carry the same value.
      bindString(3, category)
      bindString(4, category)
      bindLong(5, limit)
      bindLong(6, offset)
    }

    override fun toString(): String = "Product.sq:selectProductsPagedFiltered"
  }

  /**
   * Count form of the filtered select, with no page bounds.
   */
  inner class CountProductsFilteredQuery<out T : Any>(
    public val q: String,
    public val category: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Product", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Product", listener = listener)
    }

    /**
     * Same WHERE as the paged filtered select, so the total matches what that query can page
     * through.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(417992806, """
    |SELECT COUNT(*) FROM Product
    |WHERE (name LIKE ? OR sku LIKE ? OR barcode LIKE ?)
    |AND (? IS NULL OR category = ?)
    """.trimMargin(), mapper, 5) {
      bindString(0, q)
      bindString(1, q)
      bindString(2, q)
      bindString(3, category)
      bindString(4, category)
    }

    override fun toString(): String = "Product.sq:countProductsFiltered"
  }

  /**
   * Each nullable field turns its filter off when null; the three stock flags turn theirs on only
   * when they are not 0.
   */
  inner class SelectProductsPagedWithAllFiltersQuery<out T : Any>(
    public val q: String?,
    public val category: String?,
    public val lowStockOnly: Long,
    public val outOfStockOnly: Long,
    public val belowMinOnly: Long,
    public val newAddedSince: Long?,
    public val newUpdatedSince: Long?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Product", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Product", listener = listener)
    }

    /**
     * For example, quantity 5 with minimum 5 passes the low-stock test (<=) but not the
     * below-minimum test (<); quantity 0 passes all three. The cutoffs are compared with >= in the
     * same milliseconds as createdAt and updatedAt. A NULL q skips the search entirely.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-903645227, """
    |SELECT Product.id, Product.sku, Product.name, Product.description, Product.category, Product.price, Product.costPrice, Product.quantity, Product.minQuantity, Product.imageUrl, Product.base64Image, Product.size, Product.color, Product.barcode, Product.createdAt, Product.updatedAt, Product.synced FROM Product
    |WHERE (? IS NULL OR name LIKE ? OR sku LIKE ? OR barcode LIKE ?)
    |AND (? IS NULL OR category = ?)
    |AND (? = 0 OR quantity <= minQuantity)
    |AND (? = 0 OR quantity <= 0)
    |AND (? = 0 OR quantity < minQuantity)
    |AND (? IS NULL OR createdAt >= ?)
    |AND (? IS NULL OR updatedAt >= ?)
    |ORDER BY name ASC
    |LIMIT ? OFFSET ?
    """.trimMargin(), mapper, 15) {
      // q is bound four times. The first copy feeds the IS NULL test, and the other three feed the
      // LIKE comparisons.
      bindString(0, q)
      bindString(1, q)
      bindString(2, q)
      bindString(3, q)
      bindString(4, category)
      bindString(5, category)
      // Indexes 6 to 8 carry the flags in the order low stock, out of stock, below minimum.
      bindLong(6, lowStockOnly)
      bindLong(7, outOfStockOnly)
      bindLong(8, belowMinOnly)
      // Each cutoff is bound twice, once for its IS NULL test and once for the comparison.
      bindLong(9, newAddedSince)
      bindLong(10, newAddedSince)
      bindLong(11, newUpdatedSince)
      bindLong(12, newUpdatedSince)
      // Page bounds come last, at indexes 13 and 14; the count query has no such bounds.
      bindLong(13, limit)
      bindLong(14, offset)
    }

    override fun toString(): String = "Product.sq:selectProductsPagedWithAllFilters"
  }

  /**
   * Count form of the all-filters select; it holds the same filter fields without limit and
   * offset.
   */
  inner class CountProductsWithAllFiltersQuery<out T : Any>(
    public val q: String?,
    public val category: String?,
    public val lowStockOnly: Long,
    public val outOfStockOnly: Long,
    public val belowMinOnly: Long,
    public val newAddedSince: Long?,
    public val newUpdatedSince: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Product", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Product", listener = listener)
    }

    /**
     * Thirteen placeholders, the paged query's fifteen minus LIMIT and OFFSET; the binding order
     * is otherwise identical.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1224509930, """
    |SELECT COUNT(*) FROM Product
    |WHERE (? IS NULL OR name LIKE ? OR sku LIKE ? OR barcode LIKE ?)
    |AND (? IS NULL OR category = ?)
    |AND (? = 0 OR quantity <= minQuantity)
    |AND (? = 0 OR quantity <= 0)
    |AND (? = 0 OR quantity < minQuantity)
    |AND (? IS NULL OR createdAt >= ?)
    |AND (? IS NULL OR updatedAt >= ?)
    """.trimMargin(), mapper, 13) {
      // As in the paged query, q fills the IS NULL test and then the three LIKE comparisons.
      bindString(0, q)
      bindString(1, q)
      bindString(2, q)
      bindString(3, q)
      bindString(4, category)
      bindString(5, category)
      bindLong(6, lowStockOnly)
      bindLong(7, outOfStockOnly)
      bindLong(8, belowMinOnly)
      // Each cutoff is bound twice, as in the paged query.
      bindLong(9, newAddedSince)
      bindLong(10, newAddedSince)
      bindLong(11, newUpdatedSince)
      bindLong(12, newUpdatedSince)
    }

    /**
     * Labels the query as file:name.
     */
    override fun toString(): String = "Product.sq:countProductsWithAllFilters"
  }

}
