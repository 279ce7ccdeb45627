/*
 * Gives sound and haptic cues for a successful scan, each run inside a LaunchedEffect keyed on
 * Unit so that recomposition does not repeat it. Exceptions are swallowed, so a failure produces
 * no cue and no error.
 */
package app.device

import android.media.RingtoneManager
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * The sound plays in an effect, so it plays once when this enters the composition.
 */
@Composable
actual fun PlayScanSuccessSound() {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        try {
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // getRingtone can return null, in which case play() throws, the exception is caught,
            // and nothing is heard.
            val r = RingtoneManager.getRingtone(context, notification)
            r.play()
        } catch (e: Exception) { }
    }
}

@Composable
actual fun ScanSuccessHapticFeedback() {
    // The view is read during composition so that the effect can use it later.
    val view = LocalView.current
    LaunchedEffect(Unit) {
        try {
            // VIRTUAL_KEY requests the short key-press style of vibration.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        } catch (e: Exception) { }
    }
}
