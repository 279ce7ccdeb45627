/*
 * Turns a flow of shop queries into a flow of Store values. Each collection collects the source
 * anew, and a ShopFlowCollector runs each emitted query and maps its row.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import app.cash.sqldelight.Query

import com.solsavia.aizahboutiquekmm.db.Shop
import com.solsavia.aizahboutiquekmm.domain.model.Store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ShopByFirestoreIdFlow(
    private val source: Flow<Query<Shop>>,
    private val db: UserRepositoryImplDB,
) : Flow<Store?> {
    override suspend fun collect(collector: FlowCollector<Store?>) {
        source.collect(ShopFlowCollector(collector, db))
    }
}
