package com.solsavia.aizahboutiquekmm

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import org.koin.core.context.GlobalContext
import ui.WindowHelper

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prevent multiple instances - only allow one MainActivity
        // 防止多个实例 - 只允许一个 MainActivity
        if (!isTaskRoot && savedInstanceState == null) {
            finish()
            return
        }

        // --- Splash Screen ---
        // 启动屏
        installSplashScreen()

        // Force transparent status bar and navigation bar
        // 强制状态栏和导航栏为透明
        try {
            // A failure here is only printed; content is still set below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Edge-to-edge support for Android 11+
                // 支持边到边的显示
                WindowHelper.setupWindow(window)
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                
                // Use modern WindowInsetsController API
                // 使用现代 API 控制状态栏
                WindowCompat.getInsetsController(window, window.decorView).apply {
                    // False gives light icons, suited to the dark or transparent bars set above.
                    isAppearanceLightStatusBars = false
                    isAppearanceLightNavigationBars = false
                }
            } else {
                // Legacy support for older Android versions
                // 兼容旧版本的 Android
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                @Suppress("DEPRECATION")
                window.statusBarColor = Color.TRANSPARENT
                @Suppress("DEPRECATION")
                window.navigationBarColor = Color.TRANSPARENT
            }
            // Let the window draw the system bar backgrounds
            // 让窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // statusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set and backgrounds
            // are not drawn, so both flags are fixed here.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // --- Set Compose content ---
        // 设置Compose内容
        setContent {
            App()
        }

    }
    
    
    override fun onResume() {
        super.onResume()

        // Restart if Koin is not initialized
        // 如果 Koin 未初始化，重新启动应用程序
        try {
            // Without a Koin context injected dependencies cannot resolve, so the whole task is
            // closed and relaunched with the original intent; isFinishing avoids relaunching from
            // an activity already closing.
            if (GlobalContext.getOrNull() == null && !isFinishing) {
                finishAffinity()
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the task is closed without a relaunch.
            finishAffinity()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            // Allow normal finish
        }
    }

    override fun onDestroy() {
        try {
            // Clear edge-to-edge settings
            // 清除边到边的设置
            if (!isDestroyed) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
}
