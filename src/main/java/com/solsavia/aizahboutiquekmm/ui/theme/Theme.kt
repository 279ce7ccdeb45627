/*
 * Declares named colors and builds dark and light Material 3 color schemes from them, with many of
 * the values shared between the two. AizahBoutiqueTheme picks one scheme and applies it together
 * with AppTypography. A change to a shared color therefore affects every role in both schemes that
 * uses it.
 */
package com.solsavia.aizahboutiquekmm.ui.theme

import app.theme.AppTypography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// ── Dark Theme: Boutique Luxe ──
private val darkPrimaryLight        = Color(0xFFD4AF37)
/**
 * Used as the dark secondary and as the light primaryContainer.
 */
val secondaryColor         = Color(0xFFE8C769)
/**
 * Used as the dark tertiary and as the light primary.
 */
val tertiaryColor          = Color(0xFFB8960C)
/**
 * Serves the dark onTertiary, onSurface and onError roles.
 */
val onTertiaryColor        = Color(0xFFF5F5F5)


/**
 * Despite its name, this value is used only as the dark tertiaryContainer.
 */
private val darkPrimary              = Color(0xFF1A1A1A)
/**
 * Shared widely: dark onPrimary, onSecondary and background, plus light onPrimaryContainer and
 * onTertiaryContainer.
 */
private val darkOnPrimary            = Color(0xFF121212)
/**
 * Also used for the dark surfaceVariant.
 */
private val darkPrimaryContainer     = Color(0xFF2A2A2A)
/**
 * Also serves as the dark onBackground.
 */
val onPrimaryContainerColor    = Color(0xFFD4AF37)

val onSecondaryContainerColor  = Color(0xFFE8C769)


private val darkTertiaryContainer    = Color(0xFFE5E5E5)
/**
 * Used as the dark onTertiaryContainer and as both the light onSecondaryContainer and the light
 * tertiary.
 */
private val darkOnTertiaryContainer  = Color(0xFF997B00)
val onSurfaceVariantColor      = Color(0xFFCCCCCC)


private val darkSurface              = Color(0xFF1F1F1F)

/**
 * Used for both the dark secondaryContainer and the dark outlineVariant.
 */
private val darkSecondaryContainer   = Color(0xFF3A3A3A)



val outlineColor            = Color(0xFF4A4A4A)



/**
 * Each on* role is the content color drawn over its matching role, so a pair should be changed
 * together to keep text readable.
 */
val darkColorScheme: ColorScheme = darkColorScheme(
    primary              = darkPrimaryLight,
    onPrimary            = darkOnPrimary,
    primaryContainer     = darkPrimaryContainer,
    onPrimaryContainer   = onPrimaryContainerColor,
    secondary            = secondaryColor,
    onSecondary          = darkOnPrimary,
    secondaryContainer   = darkSecondaryContainer,
    onSecondaryContainer = onSecondaryContainerColor,
    tertiary             = tertiaryColor,
    onTertiary           = onTertiaryColor,
    tertiaryContainer    = darkPrimary,
    onTertiaryContainer  = darkOnTertiaryContainer,
    background           = darkOnPrimary,
    onBackground         = onPrimaryContainerColor,
    surface              = darkSurface,
    onSurface            = onTertiaryColor,
    surfaceVariant       = darkPrimaryContainer,
    onSurfaceVariant     = onSurfaceVariantColor,
    error                = Color(0xFFDD4141),
    onError              = onTertiaryColor,
    outline              = outlineColor,
    outlineVariant       = darkSecondaryContainer
)

// ── Light Theme: Boutique Luxe ──
private val lightPrimaryContainer    = Color(0xFF1A1A1A)
/**
 * Used as the light onSurfaceVariant, not as a secondary role.
 */
private val lightSecondary           = Color(0xFF4A4A4A)


/**
 * Used as the light surfaceVariant.
 */
private val lightOnTertiary          = Color(0xFFF5F5F5)
private val lightBackground          = Color(0xFFFAFAFA)

/**
 * Its accent roles reuse the dark-named values, so renaming or changing those alters this scheme
 * as well.
 */
val lightColorScheme: ColorScheme = lightColorScheme(
    primary              = tertiaryColor,
    onPrimary            = Color.White,
    primaryContainer     = secondaryColor,
    onPrimaryContainer   = darkOnPrimary,
    secondary            = darkPrimaryLight,
    onSecondary          = Color.White,
    secondaryContainer   = Color(0xFFFFF8E1),
    onSecondaryContainer = darkOnTertiaryContainer,
    tertiary             = darkOnTertiaryContainer,
    onTertiary           = Color.White,
    tertiaryContainer    = Color(0xFFFFECB3),
    onTertiaryContainer  = darkOnPrimary,
    background           = lightBackground,
    onBackground         = lightPrimaryContainer,
    surface              = Color.White,
    onSurface            = lightPrimaryContainer,
    surfaceVariant       = lightOnTertiary,
    onSurfaceVariant     = lightSecondary,
    error                = Color(0xFFB71C1C),
    onError              = Color.White,
    outline              = Color(0xFFBDBDBD),
    outlineVariant       = Color(0xFFE0E0E0)
)

@Composable
fun AizahBoutiqueTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    // darkTheme defaults to true, so callers get the dark scheme unless they pass false.
    val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme
    MaterialTheme(
        colorScheme = colorScheme,
        typography  = AppTypography,
        content     = content
    )
}
