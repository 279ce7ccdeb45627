/*
 * Adapts each value before passing it to a delegate collector, and kind picks the rule. Kind 0
 * reads the session id from a preferences snapshot, kind 1 unwraps a store state, and any other
 * kind drops nulls. Each emit suspends until the delegate has taken the value.
 */
package app.firebase.registry

import app.errors.UnexpectedStateException
import app.prefs.PreferencesSnapshot
import app.store.StoreData
import app.store.StoreFinal
import app.store.StoreReadError
import app.store.StoreState
import app.store.StoreUninitialized
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * This form selects kind 0, the session-id mapping.
     */
    constructor(delegate: FlowCollector<Any?>, owner: SessionDatastore) : this(delegate, 0)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val preferences = value as PreferencesSnapshot
                // A null result from get gives SessionDetails(null), and a stored value that is
                // not a String fails the cast.
                delegate.emit(SessionDetails(preferences.get(SessionProcessUtils.sessionIdKey) as String?))
            }
            1 -> {
                // Read errors and final states rethrow their stored exception, which ends the
                // flow. Only StoreData passes its value on, and an uninitialized state raises
                // IllegalStateException through error.
                when (val k = value as StoreState) {
                    is StoreReadError -> throw k.exception
                    is StoreFinal -> throw k.exception
                    is StoreData -> delegate.emit(k.value)
                    is StoreUninitialized -> error(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    else -> throw UnexpectedStateException()
                }
            }
            else -> {
                // Null values are skipped, so the delegate sees only non-null items.
                if (value != null) {
                    delegate.emit(value)
                }
            }
        }
    }
}
