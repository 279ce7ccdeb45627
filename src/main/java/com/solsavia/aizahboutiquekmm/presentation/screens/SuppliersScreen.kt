/*
 * Placeholder screen that shows only a fixed line of text, with no state or actions.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Suppliers Screen
 */
@Composable
fun SuppliersScreen() {
    Text("Suppliers - Coming Soon")
}
