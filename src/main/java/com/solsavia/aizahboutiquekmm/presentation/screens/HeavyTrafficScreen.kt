package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Shown instead of registration while new registrations are stopped and the signed-in Google
 * account is not registered. Retry checks the account again; onDismiss signs it out.
 */
@Composable
fun HeavyTrafficScreen(onRetry: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF1A1A1A)).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        heavyTrafficNotice(checking = false)
        Spacer(modifier = Modifier.height(32.dp))
        updateContactButton(Icons.Filled.Refresh, "Retry", onRetry, Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(12.dp))
        OutlinedButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text("Sign Out", color = Color(0xFFF5F5F5))
        }
    }
}

/** The screen's main button: [icon] and [text] on the gold fill, running [onRetry]. */
@Composable
fun updateContactButton(icon: ImageVector, text: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onRetry,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD4AF37), contentColor = Color(0xFF121212))
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text)
    }
}

/** Retry's label: a spinner while the account is checked again ([retrying]), else its icon and "Retry". */
@Composable
fun buttonContent(retrying: MutableState<Boolean>, scope: RowScope): Any {
    if (retrying.value) return CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp, color = Color(0xFF121212))
    Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(8.dp))
    return Text("Retry")
}

/** Sign Out's label, dimmed while the account is checked again ([retrying]). */
@Composable
fun outlinedButtonContent(retrying: MutableState<Boolean>, scope: RowScope): Any =
    Text("Sign Out", color = if (retrying.value) Color(0xFF707070) else Color(0xFFF5F5F5))

/** The notice's title and why registration waits; "Checking again..." while [retrying]. */
@Composable
fun cardContent(retrying: MutableState<Boolean>, scope: ColumnScope): Any = heavyTrafficNotice(retrying.value)

/** The notice's title and why registration waits, or "Checking again..." while the account is [checking]. */
@Composable
private fun heavyTrafficNotice(checking: Boolean) {
    Text(
        text = "Heavy Traffic",
        style = MaterialTheme.typography.headlineMedium,
        color = Color(0xFFD4AF37)
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = if (checking) "Checking again..." else "New registrations are paused right now because of heavy traffic. Please try again later.",
        style = MaterialTheme.typography.bodyMedium,
        color = Color(0xFFB0B0B0),
        textAlign = TextAlign.Center
    )
}
