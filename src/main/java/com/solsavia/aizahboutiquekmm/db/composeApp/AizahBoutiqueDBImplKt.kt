/*
 * Extension functions on the database interface's KClass return the shared schema object and build
 * the implementation around a given driver.
 */
package com.solsavia.aizahboutiquekmm.db.composeApp

import kotlin.reflect.KClass

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB

internal fun KClass<out AizahBoutiqueDB>.getSchema(): SqlSchema<QueryResult.Value<Unit>> =
    AizahBoutiqueDBImpl.Schema

internal
    /**
     * Each call wraps the driver in a new implementation.
     */
    fun KClass<out AizahBoutiqueDB>.newInstance(driver: SqlDriver): AizahBoutiqueDB =
    AizahBoutiqueDBImpl(driver)
