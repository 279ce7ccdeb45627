package com.solsavia.aizahboutiquekmm.data.sync

/** Outcome of one table's sync: (records synced, records in total). */
typealias SyncResult = Pair<Int, Int>
