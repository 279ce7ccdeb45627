package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The shop's logo drawn so that it can be shared as a picture (ShareableLogoImage.kt holds the Android one). */
@Composable
expect fun ShareableLogoImage(modifier: Modifier)
