package app.preferences

import com.russhwolf.settings.Settings

/** The app's preferences (theme and others), kept in the "app_settings" settings. */
class AppPreferences(private val settings: Settings)
