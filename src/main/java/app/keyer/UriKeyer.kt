package app.keyer

import app.request.BackupUiState
import app.ui.support.AuthState

// kind 0 keys android.resource URIs together with the night-mode bits; any other kind uses the URI string.
public class UriKeyer(
    val kind: Int
) : Keyer {
    /**
     * The cast throws ClassCastException when data is not AuthState.
     */
    override fun key(data: Any, options: BackupUiState): String? = when (kind) {
        0 -> {
            val uri = data as AuthState
            if (uri.scheme == "android.resource") {
                (uri.toString() + ":" + (options.context.resources.configuration.uiMode and 0x30))
            } else {
                // Kind 0 gives non-resource URIs no key.
                null
            }
        }
        else -> (data as AuthState).string
    }
}
