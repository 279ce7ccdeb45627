/*
 * Runs each query it receives and emits that query's single row, mapped through mapShop. When the
 * query returns no row, it emits null instead.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import app.cash.sqldelight.Query

import com.solsavia.aizahboutiquekmm.db.Shop
import com.solsavia.aizahboutiquekmm.domain.model.Store

import kotlinx.coroutines.flow.FlowCollector

internal class ShopFlowCollector(
    private val downstream: FlowCollector<Store?>,
    private val db: UserRepositoryImplDB,
) : FlowCollector<Query<Shop>> {
    /**
     * A query that returns more than one row makes executeAsOneOrNull throw, and collection fails.
     */
    override suspend fun emit(value: Query<Shop>) {
        downstream.emit(
            value.executeAsOneOrNull()?.let(db::mapShop)
        )
    }
}
