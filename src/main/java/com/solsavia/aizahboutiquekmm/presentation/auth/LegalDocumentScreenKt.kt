/*
 * Shows a legal document as a scrolling page under a top bar that holds the title and a back
 * arrow. The version and effective date lines appear only when they are not blank. The title and
 * back button come from the helpers below, and pressing back only calls onNavigateBack.
 */
@file:JvmName("LegalDocumentScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A shared back-arrow icon; AutoMirrored flips it for right-to-left layouts.
 */
val backIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
    )
}

/**
 * A legal document from the remote config (privacy policy or terms and conditions): its title in
 * the top bar with a back arrow, then version, effective date and the text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegalDocumentScreen(
    title: String,
    content: String,
    version: String = "",
    effectiveDate: String = "",
    onNavigateBack: () -> Unit
) {
    // The scaffold's padding keeps the text clear of the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TopBarTitleText(currentComposer, 0, title) },
                navigationIcon = { legalDocumentBackButton(onNavigateBack) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)
        ) {
            // Callers may leave version and effective date at their blank defaults, and each line
            // is then skipped.
            if (version.isNotBlank()) {
                Text("Version $version", style = MaterialTheme.typography.labelMedium)
            }
            if (effectiveDate.isNotBlank()) {
                Text("Effective date: $effectiveDate", style = MaterialTheme.typography.labelMedium)
            }
            // The scroll is applied before the inner 16dp padding, so the padding scrolls along
            // with the text instead of staying fixed.
            Spacer(modifier = Modifier.height(12.dp))
            Text(content, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The top bar's title; Java callers pass the composer first and the title last. */
@Suppress("UNCHECKED_CAST")
fun TopBarTitleText(composer: Composer, changed: Int, title: String): Any =
    (@Composable { Text(title) } as (Composer, Int) -> Unit)(composer, changed)

/** Back, which calls [onNavigateBack]. */
@Composable
fun legalDocumentBackButton(onNavigateBack: () -> Unit): Any = IconButton(onClick = onNavigateBack, content = backIconLambda)
