/*
 * Gives Android the platform SQLite driver for the shared database, opened through the app
 * Context.
 */
package com.solsavia.aizahboutiquekmm.data.database

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB

actual class DatabaseDriverFactory(private val context: Context) {
    actual fun createDriver(): SqlDriver {
        // The generated Schema creates the tables when the named file is first made.
        return AndroidSqliteDriver(
            AizahBoutiqueDB.Schema,
            context,
            "aizah_boutique.db"
        )
    }
}
