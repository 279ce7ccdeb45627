@file:JvmName("ComposableSingletons\$LegalDocumentScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.runtime.Composable

// The legal document screen's back arrow (LegalDocumentScreenKt.kt) under the name
// app.ui.callbacks.SingletonComposableLambda calls; it draws the arrow and hands back Unit.

@Composable @JvmName("backIcon") fun legalDocumentBackIcon(): Any = backIconLambda()
