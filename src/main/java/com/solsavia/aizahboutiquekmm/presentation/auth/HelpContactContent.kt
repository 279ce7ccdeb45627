/*
 * Builds the help card's body for a caller that supplies the composer: the content block goes to
 * composeWith together with that composer and the changed flags. The number and email rows come
 * from their states, and each has a button that hands the shown value to the dialer or the email
 * launcher. The five line states follow as small text. Every state is read as a nullable String,
 * so a value of any other type fails the cast during composition.
 */
package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.interop.composeWith
import app.device.ActionSink
import app.device.EmailLauncher

/**
 * The help card's content, with the composer of the card content that calls it (ScreenLambda2): the
 * help line's number ([numberState], Call opens the dialer) and email ([emailState], Email opens the
 * mail app), then the further lines the other states hold (those set).
 */
fun composeLazyItemEleven(
    dialer: ActionSink,
    emailLauncher: EmailLauncher,
    numberState: MutableState<Any?>,
    emailState: MutableState<Any?>,
    line1: MutableState<Any?>,
    line2: MutableState<Any?>,
    line3: MutableState<Any?>,
    line4: MutableState<Any?>,
    line5: MutableState<Any?>,
    scope: ColumnScope,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    // Uses 16 dp padding around the block and 8 dp between rows.
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Help", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        (numberState.value as String?)?.takeIf { it.isNotBlank() }?.let { number ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the value take the leftover width, which keeps the button at the
                // row's end.
                Text(number, Modifier.weight(1f))
                // The dialer gets exactly the text shown, untrimmed.
                TextButton(onClick = { dialer.dial(number) }) { Text("Call") }
            }
        }
        (emailState.value as String?)?.takeIf { it.isNotBlank() }?.let { email ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(email, Modifier.weight(1f))
                // The email launcher gets the shown address, just as Call does for the number.
                TextButton(onClick = { emailLauncher.launch(email) }) { Text("Email") }
            }
        }
        // Null and blank lines are dropped and the order is kept. For example, line1 "A", line2
        // null and line3 " " leave only "A".
        listOf(line1, line2, line3, line4, line5).mapNotNull { (it.value as String?)?.takeIf(String::isNotBlank) }.forEach { line ->
            Text(line, style = MaterialTheme.typography.bodySmall)
        }
    }
}
