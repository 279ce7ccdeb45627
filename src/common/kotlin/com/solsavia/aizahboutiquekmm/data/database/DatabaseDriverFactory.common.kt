package com.solsavia.aizahboutiquekmm.data.database

import app.cash.sqldelight.db.SqlDriver

/** Opens the shop's database (DatabaseDriverFactory.kt holds the Android one). */
expect class DatabaseDriverFactory {
    fun createDriver(): SqlDriver
}
