/*
 * Shows an Android toast through LaunchedEffect, which runs the remembered showToast block once
 * for each new key value.
 */
package com.solsavia.aizahboutiquekmm.presentation.components

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.ToastDuration
import kotlinx.coroutines.CoroutineScope

@Composable
actual fun PlatformToast(
	message: String,
	duration: ToastDuration?,
	key: Long
) {
	val context = LocalContext.current
	val showToast = remember<suspend CoroutineScope.() -> Unit>(message, duration, context) {
		{
			// Any duration other than Short, including null, gives LENGTH_LONG.
			Toast.makeText(
				context,
				message,
				if (duration == ToastDuration.Short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
			)
				.show()
		}
	}
	// Only a change of key relaunches the effect, so a new message with the same key shows no
	// toast.
	LaunchedEffect(key1 = key, block = showToast)
}
