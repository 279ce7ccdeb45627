/*
 * Implements the database interface by building one query wrapper per group of tables around a
 * single SqlDriver, and supplies the schema that creates every table and seeds default rows. The
 * wrappers and the inherited transaction support all share that driver, so statements issued
 * through any of them go to the same database. Schema.create runs its CREATE TABLE statements in a
 * fixed order and then inserts the seed rows, while migrate leaves the database untouched for any
 * pair of versions.
 */
package com.solsavia.aizahboutiquekmm.db.composeApp

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.solsavia.aizahboutiquekmm.db.ActivityLogQueries
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.AppConfigQueries
import com.solsavia.aizahboutiquekmm.db.ConfigurationQueries
import com.solsavia.aizahboutiquekmm.db.CustomerQueries
import com.solsavia.aizahboutiquekmm.db.InventoryMovementQueries
import com.solsavia.aizahboutiquekmm.db.LeadQueries
import com.solsavia.aizahboutiquekmm.db.ProductQueries
import com.solsavia.aizahboutiquekmm.db.RefundQueries
import com.solsavia.aizahboutiquekmm.db.SaleQueries
import com.solsavia.aizahboutiquekmm.db.ShopQueries
import com.solsavia.aizahboutiquekmm.db._1_StoreQueries
import com.solsavia.aizahboutiquekmm.db._2_UserQueries

/**
 * The same driver is passed to TransacterImpl and to every wrapper, so a transaction opened on
 * this object covers statements issued through any of the query properties.
 */
internal class AizahBoutiqueDBImpl(driver: SqlDriver) : TransacterImpl(driver),
    AizahBoutiqueDB {
  /**
   * These property names are in backticks because they begin with a digit, which Kotlin allows
   * only inside backticks.
   */
  override val `1_StoreQueries`: _1_StoreQueries = _1_StoreQueries(driver)

  override val `2_UserQueries`: _2_UserQueries = _2_UserQueries(driver)

  override val activityLogQueries: ActivityLogQueries = ActivityLogQueries(driver)

  override val appConfigQueries: AppConfigQueries = AppConfigQueries(driver)

  override val configurationQueries: ConfigurationQueries = ConfigurationQueries(driver)

  override val customerQueries: CustomerQueries = CustomerQueries(driver)

  override val inventoryMovementQueries: InventoryMovementQueries =
      InventoryMovementQueries(driver)

  override val leadQueries: LeadQueries = LeadQueries(driver)

  override val productQueries: ProductQueries = ProductQueries(driver)

  override val refundQueries: RefundQueries = RefundQueries(driver)

  override val saleQueries: SaleQueries = SaleQueries(driver)

  override val shopQueries: ShopQueries = ShopQueries(driver)

  /**
   * A single shared schema object, whose version of 1 is the version that create builds.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 1

    // Each statement passes a null identifier, so the driver does not cache it, and 0 parameters,
    // since nothing is bound. trimMargin strips each line's indentation and leading '|' before the
    // SQL is sent.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE Store (
          |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    firestoreId TEXT UNIQUE,
          |    name TEXT NOT NULL,
          |    address TEXT,
          |    createdAt INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE User (
          |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    firestoreId TEXT UNIQUE,
          |    username TEXT NOT NULL,
          |    displayName TEXT,
          |    phone TEXT NOT NULL DEFAULT '',
          |    role TEXT NOT NULL, -- super, admin, staff
          |    isSuperUser INTEGER NOT NULL DEFAULT 0,
          |    isActive INTEGER NOT NULL DEFAULT 1,
          |    createdAt INTEGER NOT NULL,
          |    lastActive INTEGER,
          |    shopFirestoreId TEXT,
          |    synced INTEGER NOT NULL DEFAULT 0,
          |    subscriptionId INTEGER,
          |    subscriptionExpireAt INTEGER,
          |    subscriptionPlanValue REAL
          |)
          """.trimMargin(), 0)
      // ActivityLog references the User table created just above. Whether a userId must match an
      // existing User id depends on the connection's foreign-key setting.
      driver.execute(null, """
          |CREATE TABLE ActivityLog (
          |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    userId INTEGER NOT NULL,
          |    type TEXT NOT NULL,
          |    timestamp INTEGER NOT NULL,
          |    entityType TEXT,
          |    entityId INTEGER,
          |    details TEXT,
          |    FOREIGN KEY(userId) REFERENCES User(id)
          |)
          """.trimMargin(), 0)
      // The seed insert below supplies only id 1, and every other column has a default, so the
      // single row comes out complete, for example with trialDays 5, forceUpdate 0 and
      // currentVersion '1.0.0'.
      driver.execute(null, """
          |CREATE TABLE AppConfig (
          |    id INTEGER NOT NULL PRIMARY KEY DEFAULT 1,
          |    currentVersion TEXT NOT NULL DEFAULT '1.0.0',
          |    forceUpdate INTEGER NOT NULL DEFAULT 0,
          |    appLink TEXT NOT NULL DEFAULT '',
          |    isTrialVersion INTEGER NOT NULL DEFAULT 0,
          |    showSubscription INTEGER NOT NULL DEFAULT 0,
          |    stopNewRegistration INTEGER NOT NULL DEFAULT 0,
          |    trialDays INTEGER NOT NULL DEFAULT 5,
          |    helpLineNumber TEXT NOT NULL DEFAULT '',
          |    helpLineEmail TEXT NOT NULL DEFAULT ''
          |)
          """.trimMargin(), 0)
      // The UNIQUE key lets the seed inserts below skip keys that are already present instead of
      // adding duplicates.
      driver.execute(null, """
          |CREATE TABLE Configuration (
          |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    key TEXT NOT NULL UNIQUE,
          |    value TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Customer, Lead, Product, Refund, RefundItem and Sale declare id INTEGER PRIMARY KEY
      // without AUTOINCREMENT. In SQLite a null id then gets the next rowid, and the numbers of
      // deleted top rows can be reused. Store, User, Shop, ActivityLog, Configuration and SaleItem
      // use AUTOINCREMENT, which never reuses them.
      driver.execute(null, """
          |CREATE TABLE Customer (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    name TEXT,
          |    phone TEXT,
          |    location TEXT,
          |    createdAt INTEGER NOT NULL,
          |    updatedAt INTEGER NOT NULL,
          |    synced INTEGER NOT NULL DEFAULT 0,
          |    isDeleted INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // The primary key is text with no default, so every insert must supply its own movementId.
      driver.execute(null, """
          |CREATE TABLE InventoryMovement (
          |    movementId TEXT NOT NULL PRIMARY KEY, -- match Firestore
          |    productId INTEGER NOT NULL,
          |    timestamp INTEGER NOT NULL,
          |    changeType TEXT NOT NULL,
          |    oldQuantity INTEGER NOT NULL,
          |    newQuantity INTEGER NOT NULL,
          |    quantityDelta INTEGER NOT NULL,
          |    note TEXT,
          |    synced INTEGER NOT NULL DEFAULT 0 -- 0: not synced, 1: synced
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE Lead (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    customerId INTEGER NOT NULL,
          |    description TEXT NOT NULL,
          |    createdAt INTEGER NOT NULL,
          |    updatedAt INTEGER NOT NULL,
          |    synced INTEGER NOT NULL DEFAULT 0,
          |    FOREIGN KEY (customerId) REFERENCES Customer(id)
          |)
          """.trimMargin(), 0)
      // sku and barcode are both UNIQUE, but barcode is nullable, and SQLite allows many NULLs in
      // a UNIQUE column, so products without a barcode never conflict with each other.
      driver.execute(null, """
          |CREATE TABLE Product (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    sku TEXT NOT NULL UNIQUE,
          |    name TEXT NOT NULL,
          |    description TEXT,
          |    category TEXT,
          |    price REAL NOT NULL,
          |    costPrice REAL,
          |    quantity INTEGER NOT NULL DEFAULT 0,
          |    minQuantity INTEGER NOT NULL DEFAULT 5,
          |    imageUrl TEXT, -- |||delimited list of image URLs
          |    base64Image TEXT, -- |||delimited list of base64 encoded images
          |    size TEXT,
          |    color TEXT,
          |    barcode TEXT UNIQUE,
          |    createdAt INTEGER NOT NULL,
          |    updatedAt INTEGER NOT NULL,
          |    synced INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // Refund references Sale, which is created later in this method. SQLite accepts the forward
      // reference because foreign keys are resolved when rows change, not when the table is
      // created.
      driver.execute(null, """
          |CREATE TABLE Refund (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    saleId INTEGER NOT NULL,
          |    refundType TEXT NOT NULL, -- 'FULL' or 'PARTIAL'
          |    totalRefundAmount REAL NOT NULL,
          |    refundMethod TEXT NOT NULL, -- 'CASH' or 'UPI'
          |    reason TEXT NOT NULL,
          |    notes TEXT,
          |    processedByUserId INTEGER,
          |    createdAt INTEGER NOT NULL,
          |    synced INTEGER NOT NULL DEFAULT 0,
          |    FOREIGN KEY (saleId) REFERENCES Sale(id),
          |    FOREIGN KEY (processedByUserId) REFERENCES User(id)
          |)
          """.trimMargin(), 0)
      // productName and productSku are stored alongside productId, so each refund line keeps its
      // own copy of those values independent of later edits to the Product row.
      driver.execute(null, """
          |CREATE TABLE RefundItem (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    refundId INTEGER NOT NULL,
          |    productId INTEGER NOT NULL,
          |    productName TEXT NOT NULL,
          |    productSku TEXT,
          |    refundedQuantity INTEGER NOT NULL,
          |    pricePerUnit REAL NOT NULL,
          |    totalAmount REAL NOT NULL,
          |    FOREIGN KEY (refundId) REFERENCES Refund(id),
          |    FOREIGN KEY (productId) REFERENCES Product(id)
          |)
          """.trimMargin(), 0)
      // cashAmount and upiAmount default to 0 but, unlike totalAmount, may be NULL, and the schema
      // does not tie their sum to totalAmount.
      driver.execute(null, """
          |CREATE TABLE Sale (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    createdAt INTEGER NOT NULL,
          |    totalAmount REAL NOT NULL,
          |    paymentMethod TEXT NOT NULL,
          |    customerId INTEGER,
          |    staffUserId INTEGER,
          |    synced INTEGER NOT NULL DEFAULT 0,
          |    cashAmount REAL DEFAULT 0,
          |    upiAmount REAL DEFAULT 0,
          |    isDeleted INTEGER NOT NULL DEFAULT 0,
          |    FOREIGN KEY (customerId) REFERENCES Customer(id)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE SaleItem (
          |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    saleId INTEGER NOT NULL,
          |    productId INTEGER NOT NULL,
          |    quantity INTEGER NOT NULL,
          |    pricePerUnit REAL NOT NULL,
          |    discount REAL NOT NULL DEFAULT 0,
          |    FOREIGN KEY (saleId) REFERENCES Sale(id),
          |    FOREIGN KEY (productId) REFERENCES Product(id)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE Shop (
          |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    firestoreId TEXT UNIQUE,
          |    name TEXT NOT NULL,
          |    address TEXT,
          |    createdAt INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // OR IGNORE turns this into a no-op when row 1 already exists, rather than failing on the
      // primary key.
      driver.execute(null, "INSERT OR IGNORE INTO AppConfig(id) VALUES (1)", 0)
      // Seeds the 12 categories as one value joined by "|||", the same delimiter the Product image
      // columns use. Because key is UNIQUE, OR IGNORE keeps any 'categories' value that is already
      // stored.
      driver.execute(null,
          "INSERT OR IGNORE INTO Configuration(key, value) VALUES ('categories', 'Accessories|||Bags|||Coats|||Dresses|||Jackets|||Jeans|||Pants|||Shirts|||Shoes|||Skirts|||Suits|||Tops')",
          0)
      // Same pattern for sizes: splitting this value on "|||" gives 9 entries, from "Small (S)" to
      // "Free Size".
      driver.execute(null,
          "INSERT OR IGNORE INTO Configuration(key, value) VALUES ('sizes', 'Small (S)|||Medium (M)|||Large (L)|||Extra Large (XL)|||2XL|||3XL|||4XL|||5XL|||Free Size')",
          0)
      return QueryResult.Unit
    }

    // Runs no SQL and never invokes the AfterVersion callbacks, whatever oldVersion and newVersion
    // are passed.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
