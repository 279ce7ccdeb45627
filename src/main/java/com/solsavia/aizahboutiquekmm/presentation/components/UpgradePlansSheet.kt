@file:JvmName("UpgradePlansBottomSheetKt")

package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan

// The file is not named after its facade, so that the name of the compiler's singletons for it
// stays free for the sheet's button contents (ComposableSingletonsUpgradePlansBottomSheet.kt).

/**
 * The plans to upgrade to, as a bottom sheet: [title], [subtitle], the yearly plans (12 months or
 * more; [isAnnual]) or the shorter ones, [currentPlan] marked and not offered again, and the
 * admin's contacts (WhatsApp, email, call) under [footer]. A plan picked goes to [onPlanSelected].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpgradePlansBottomSheet(
    plans: List<SubscriptionPlan>,
    currentPlan: SubscriptionPlan?,
    isAnnual: Boolean,
    title: String,
    subtitle: String,
    footer: String,
    onPlanSelected: (SubscriptionPlan) -> Unit,
    onWhatsApp: () -> Unit,
    onEmail: () -> Unit,
    onCall: () -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            plans.filter { (it.months >= 12) == isAnnual }.forEach { plan ->
                val current = plan == currentPlan
                Card(modifier = Modifier.fillMaxWidth().clickable(enabled = !current) { onPlanSelected(plan) }) {
                    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(plan.name, style = MaterialTheme.typography.titleMedium)
                            Text(if (current) "Current plan" else "${plan.type} · ${plan.months} month(s)", style = MaterialTheme.typography.bodySmall)
                        }
                        Text("₹${plan.amount}", fontWeight = FontWeight.Bold)
                    }
                }
            }
            Text(footer, style = MaterialTheme.typography.bodySmall)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onWhatsApp, modifier = Modifier.weight(1f), content = whatsAppButtonContent)
                OutlinedButton(onClick = onEmail, modifier = Modifier.weight(1f), content = emailButtonContent)
                OutlinedButton(onClick = onCall, modifier = Modifier.weight(1f), content = callButtonContent)
            }
        }
    }
}

/** The sheet's contact buttons' contents (WhatsApp, email, call) under the names the singleton dispatcher calls. */
@Suppress("ClassName")
object `ComposableSingletons$UpgradePlansBottomSheetKt` {
    @JvmStatic
    @Composable
    fun lambda1(scope: RowScope): Any = whatsAppButtonContent(scope)

    @JvmStatic
    @Composable
    fun lambda2(scope: RowScope): Any = emailButtonContent(scope)

    @JvmStatic
    @Composable
    fun lambda3(scope: RowScope): Any = callButtonContent(scope)
}
