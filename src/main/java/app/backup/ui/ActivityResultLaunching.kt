package app.backup.ui

import androidx.activity.result.ActivityResultLauncher

/** Starts the launcher's activity with [input] (ActivityResultLauncher.launch), under the app's name. */
fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
