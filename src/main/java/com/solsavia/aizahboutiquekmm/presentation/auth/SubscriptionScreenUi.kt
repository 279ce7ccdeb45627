/*
 * Shows the subscription plans screen. A one-time load task is handed the remembered states for
 * payment details, plans, selection, error and loading, and the LazyColumn below rebuilds from
 * those states on every change. Choosing a plan reveals a note and two actions. The UPI button
 * hands the chosen plan to a payment task through payPlanState. The WhatsApp button opens a
 * prefilled chat link to the support number taken from the payment details. subscriptionListItem
 * draws the selectable plan cards, and showPaymentDetailsCard draws the payee and the decoded QR
 * code.
 */
@file:JvmName("SubscriptionScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.callbacks.SubscriptionLoadTask
import app.ui.callbacks.UpiPaymentTask
import com.solsavia.aizahboutiquekmm.data.repository.PaymentDetails
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionRepository
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * The subscription plans from the store, the shop owner's payment details (UPI id, QR code), and
 * the two ways to ask for a plan: pay through the phone's UPI app, or write to the admin on
 * WhatsApp. Paying grants nothing here: the administrator sets the subscription once paid.
 */
@Composable
fun SubscriptionScreen(user: User?, repository: SubscriptionRepository, onBack: () -> Unit) {
    // UpiPaymentTask is handed this context on each Pay tap.
    val context = LocalContext.current
    // Used only to open the WhatsApp link.
    val uriHandler = LocalUriHandler.current
    // Runs the payment task. The scope lives as long as this screen stays in the composition.
    val scope = rememberCoroutineScope()
    // Null until filled. The details card, the Pay button's enabled flag and the WhatsApp number
    // all depend on it.
    val paymentState = remember { mutableStateOf<PaymentDetails?>(null) }
    val plansState = remember { mutableStateOf<List<SubscriptionPlan>>(emptyList()) }
    // -1 means no plan is chosen, and getOrNull below turns it into a null selectedPlan.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val errorState = remember { mutableStateOf<String?>(null) }
    // Starts true, so the loading card shows before any result arrives.
    val loadingState = remember { mutableStateOf(true) }
    // Holds the plan given to UpiPaymentTask. It is written just before each launch.
    val payPlanState = remember { mutableStateOf<SubscriptionPlan?>(null) }
    // Keyed on Unit, so the load starts once when the screen enters the composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) { SubscriptionLoadTask(repository, paymentState, plansState, selectedIndex, errorState, loadingState) }
    // getOrNull also guards against an index beyond a reloaded, shorter list. For example, index 3
    // with two plans gives null, which hides the note and both buttons.
    val selectedPlan = plansState.value.getOrNull(selectedIndex.intValue)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Subscription Plans", fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } }
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The loading card's content is the ready-made loadingCardContent lambda.
            if (loadingState.value) item { Card(modifier = Modifier.fillMaxWidth(), content = loadingCardContent) }
            // The error card is independent of loading and of the plan list, so it can appear
            // alongside both.
            errorState.value?.let { error -> item { Card(modifier = Modifier.fillMaxWidth()) { errorCardContent(error, this) } } }
            // Reports the empty list only after loading has ended, so an empty list during loading
            // is not called out.
            if (!loadingState.value && plansState.value.isEmpty()) item { Text("No subscription plans are available right now.") }
            // This item is added even with no plans; an empty list simply draws nothing inside it.
            // A tap writes the plan's index into selectedIndex, which recomputes selectedPlan on
            // the next composition.
            item { Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { subscriptionListItem(plansState.value, selectedIndex.intValue, { selectedIndex.intValue = it }, this) } }
            // The details card appears only once payment details exist.
            paymentState.value?.let { details -> item { showPaymentDetailsCard(details) } }
            // The note and both buttons need a chosen plan.
            if (selectedPlan != null) {
                item {
                    // The small-print helper is given the current composer and changed flags of 0.
                    subscriptionText(currentComposer, 0, "After paying, send the payment details to the admin. Your subscription starts once the payment is confirmed.")
                }
                item {
                    // The button is disabled until payment details are present. payPlanState is
                    // set before the launch because the task is handed that holder, not
                    // selectedPlan.
                    Button(onClick = {
                        payPlanState.value = selectedPlan
                        scope.launch { UpiPaymentTask(payPlanState, context, paymentState) }
                    }, enabled = paymentState.value != null, modifier = Modifier.fillMaxWidth(), content = payViaUpiLabel)
                }
                item {
                    // The number keeps only digits, so "+1 (23) 45" becomes "12345". URLEncoder
                    // writes spaces as "+", which the replace turns into %20; a literal "+" in the
                    // message was already encoded as %2B and is left alone. A null user shows as
                    // "unknown". Any exception from openUri is caught, and the tap then does
                    // nothing.
                    OutlinedButton(onClick = {
                        val message = "Hello Admin, user ${user?.username ?: "unknown"} is interested in ${selectedPlan.name} (${selectedPlan.amount})."
                        val number = paymentState.value?.supportNumber.orEmpty().filter { it.isDigit() }
                        val text = URLEncoder.encode(message, "UTF-8").replace("+", "%20")
                        runCatching { uriHandler.openUri("https://wa.me/$number?text=$text") }
                    }, modifier = Modifier.fillMaxWidth()) { Text("Contact Admin on WhatsApp") }
                }
            }
        }
    }
}

/** The plans, each a card with its radio button, name, kind and months, and price; a tap hands its index to [onSelect]. */
@Composable
fun subscriptionListItem(plans: List<SubscriptionPlan>, selectedIndex: Int, onSelect: (Int) -> Unit, scope: ColumnScope): Any {
    // Each plan becomes a card. A tap on the card or on its radio button passes the plan's index
    // to onSelect.
    plans.forEachIndexed { index, plan ->
        Card(modifier = Modifier.fillMaxWidth().clickable { onSelect(index) }) {
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Selected only for the matching index; -1 matches none.
                RadioButton(selected = selectedIndex == index, onClick = { onSelect(index) })
                Column(modifier = Modifier.weight(1f)) {
                    Text(plan.name, style = MaterialTheme.typography.titleMedium)
                    // The months always get the fixed "month(s)" suffix, whatever the count.
                    Text("${plan.type} · ${plan.months} month(s)", style = MaterialTheme.typography.bodySmall)
                }
                // The amount is printed by its toString after the rupee sign.
                Text("₹${plan.amount}", fontWeight = FontWeight.Bold)
            }
        }
    }
    // Returns Unit because callers expect the Any signature.
    return Unit
}

/** The shop owner's payment details: payee, UPI id, support number and the QR code (when it decodes). */
@Composable
fun showPaymentDetailsCard(details: PaymentDetails) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Payment Details", style = MaterialTheme.typography.titleMedium)
            Text("Pay to: ${details.paymentName}")
            Text("UPI ID: ${details.upiId}")
            // A blank support number leaves out this line, while payee and UPI id always show.
            if (details.supportNumber.isNotBlank()) Text("Support: ${details.supportNumber}")
            // Keyed on the Base64 text, so decoding runs again only when that text changes.
            val qr = remember(details.qrCodeBase64) {
                // Base64.decode throws on malformed input, which runCatching turns into null.
                // BitmapFactory.decodeByteArray returns null for bytes that are not an image.
                // Either way no QR code is drawn.
                runCatching { Base64.decode(details.qrCodeBase64, Base64.DEFAULT) }.getOrNull()
                    ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
            // The QR code is drawn at a fixed 180 dp square.
            qr?.let { Image(it.asImageBitmap(), contentDescription = "Payment QR code", modifier = Modifier.size(180.dp)) }
        }
    }
}

/** Why the plans could not be loaded, in the error card. */
@Composable
fun errorCardContent(error: String, scope: ColumnScope): Any =
    Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(12.dp))

/** A line of the screen's small print; Java callers pass the composer first and the text last. */
@Suppress("UNCHECKED_CAST")
fun subscriptionText(composer: Composer, changed: Int, text: String): Any =
    (@Composable { Text(text, style = MaterialTheme.typography.bodySmall) } as (Composer, Int) -> Unit)(composer, changed)
