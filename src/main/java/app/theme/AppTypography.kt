package app.theme

import androidx.compose.material3.Typography

/** Text styles of AizahBoutiqueTheme: the Material 3 defaults. */
val AppTypography = Typography()
