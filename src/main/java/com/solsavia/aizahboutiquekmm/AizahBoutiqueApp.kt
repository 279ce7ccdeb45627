/*
 * Sets up process-wide services when the application starts: first the settings store on
 * ChannelFactory, then Firebase and Crashlytics, then Koin dependency injection, and finally a
 * background restore of backup schedules. Settings and Koin are skipped when already present.
 * Failures in Firebase or Koin setup are logged instead of crashing the process.
 */
package com.solsavia.aizahboutiquekmm

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import app.di.modules as appModule
import app.navigation.BackupScheduleRestorer
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ChannelFactory
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class AizahBoutiqueApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Initialize settings first, before Koin
        // 在 Koin 前初始化设置
        if (ChannelFactory.settings == null) {
            // Uses private preferences named "app_settings". This only runs when no settings
            // object is assigned yet, so an earlier assignment is kept.
            val prefs: SharedPreferences = getSharedPreferences("app_settings", MODE_PRIVATE)
            ChannelFactory.settings = SharedPreferencesSettings(prefs)
        }

        // Initialize Firebase
        // 初始化 Firebase 和 Crashlytics
        try {
            FirebaseApp.initializeApp(this)
            Log.d("AizahBoutiqueApp", "Firebase initialized successfully")
            
            // Initialize Crashlytics
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Collection is switched on explicitly. The log line and custom key then mark in crash
            // reports that startup got this far.
            crashlytics.setCrashlyticsCollectionEnabled(true)
            Log.d("AizahBoutiqueApp", "Crashlytics initialized successfully")
            
            // Log initialization to Crashlytics
            // 初始化到 Crashlytics
            crashlytics.log("Crashlytics initialized in AizahBoutiqueApp")
            crashlytics.setCustomKey("app_initialized", true)
            
        } catch (e: Exception) {
            Log.e("AizahBoutiqueApp", "Failed to initialize Firebase/Crashlytics", e)
        }

        // Initialize Koin only if not already started
        if (GlobalContext.getOrNull() == null) {
            try {
                startKoin {
                    androidLogger()
                    androidContext(this@AizahBoutiqueApp)
                    modules(app.di.modules)
                }
                Log.d("AizahBoutiqueApp", "Koin initialized successfully")
                
                // Only reached if startKoin did not throw. The restore runs on the IO dispatcher
                // so it does not block onCreate.
                CoroutineScope(Dispatchers.IO).launch(
                    block = { BackupScheduleRestorer(this@AizahBoutiqueApp).restore() }
                )
            } catch (e: Exception) {
                Log.e("AizahBoutiqueApp", "Failed to initialize Koin", e)
            }
        }
    }
}
