/*
 * Single entry point to the database, with one query object per table group, all sharing the
 * Transacter contract for transactions. Schema and the driver-taking invoke both hand off to the
 * KClass extensions getSchema and newInstance.
 */
package com.solsavia.aizahboutiquekmm.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.solsavia.aizahboutiquekmm.db.composeApp.getSchema
import com.solsavia.aizahboutiquekmm.db.composeApp.newInstance

public interface AizahBoutiqueDB : Transacter {
  public val `1_StoreQueries`: _1_StoreQueries

  public val `2_UserQueries`: _2_UserQueries

  public val activityLogQueries: ActivityLogQueries

  public val appConfigQueries: AppConfigQueries

  public val configurationQueries: ConfigurationQueries

  public val customerQueries: CustomerQueries

  public val inventoryMovementQueries: InventoryMovementQueries

  public val leadQueries: LeadQueries

  public val productQueries: ProductQueries

  public val refundQueries: RefundQueries

  public val saleQueries: SaleQueries

  public val shopQueries: ShopQueries

  public companion object {
    /**
     * The getter calls getSchema on every access rather than keeping the result.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = AizahBoutiqueDB::class.getSchema()

    /**
     * Lets callers write AizahBoutiqueDB(driver); each call goes through newInstance with that
     * driver.
     */
    public operator fun invoke(driver: SqlDriver): AizahBoutiqueDB =
        AizahBoutiqueDB::class.newInstance(driver)
  }
}
