/*
 * Creates AppPreferences once and keeps it across recompositions; because remember has no key, a
 * different settings object passed later is ignored.
 */
package com.solsavia.aizahboutiquekmm.ui.theme

import app.preferences.AppPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.russhwolf.settings.Settings

@Composable
fun rememberThemeManager(settings: Settings): AppPreferences {
    return remember { AppPreferences(settings) }
}
