package com.solsavia.aizahboutiquekmm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.AmountCodeTable
import decoder.DecoderInput
import java.util.Locale

/** Digits to their cipher letters; a digit without a letter in [table] is refused. */
fun encodeAmount(amount: String, table: AmountCodeTable): String =
    amount.map { digit -> table.digitMap[digit]?.uppercaseChar() ?: throw IllegalArgumentException("No letter for digit $digit") }
        .joinToString("")

/** Cipher letters back to the digits of the amount; a letter that is not in [table] is refused. */
fun decodeAmountCode(code: String, table: AmountCodeTable): String =
    code.map { letter -> table.letterMap[letter.uppercaseChar()] ?: throw IllegalArgumentException("Unknown code letter $letter") }
        .joinToString("")

/**
 * Turns a cost code read off a tag back into the amount, or an amount into its code, with the
 * shop's cipher: a first letter means a code to decode, a digit an amount to encode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmountCodeDecoderScreen(input: DecoderInput, onBack: () -> Unit, onOpenCipher: () -> Unit) {
    val tableState = remember(input) {
        mutableStateOf(
            AmountCodeTable(
                input.mapping.codeToDigit.mapKeys { it.key.uppercaseChar() },
                input.mapping.digitToCode
            )
        )
    }
    val codeState = remember { mutableStateOf("") }
    val resultState = remember { mutableStateOf("") }
    val errorState = remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Amount Code Decoder") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            codeDecoderPanelContent(codeState, resultState, errorState, tableState, this)
            codeDecoderContent(onOpenCipher)
        }
    }
}

/**
 * The field for an amount or a code, with what it turns into: a code (letters of [tableState]) is
 * decoded, an amount (digits) encoded; anything else shows "wrong code entered" in [errorState].
 */
@Composable
fun codeDecoderPanelContent(
    codeState: MutableState<String>,
    resultState: MutableState<String>,
    errorState: MutableState<String?>,
    tableState: MutableState<AmountCodeTable>,
    scope: ColumnScope,
): Any {
    val table = tableState.value
    OutlinedTextField(
        value = codeState.value,
        onValueChange = { newValue ->
            errorState.value = null
            if (newValue.isEmpty()) {
                codeState.value = ""
                resultState.value = ""
            } else {
                val upper = newValue.uppercase(Locale.ROOT)
                val letter = upper[0].isLetter()
                val valid = if (letter) upper.all { it.isLetter() && table.letterMap.containsKey(it) } else upper.all { it.isDigit() }
                codeState.value = upper
                resultState.value = ""
                if (!valid) {
                    errorState.value = "wrong code entered"
                } else {
                    try {
                        resultState.value = if (letter) decodeAmountCode(upper, table) else encodeAmount(upper, table)
                    } catch (e: IllegalArgumentException) {
                        // the result stays empty when the code cannot be converted
                    }
                }
            }
        },
        label = { Text("Amount or Code") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
    errorState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    if (resultState.value.isNotEmpty()) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Text("Result: ${resultState.value}", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        }
    }
    return Unit
}

/** Change Cipher, which opens the cipher's screen ([onOpenCipher]). */
@Composable
fun codeDecoderContent(onOpenCipher: () -> Unit): Any = TextButton(onClick = onOpenCipher) { Text("Change Cipher") }

/** Clear, beside the field, which empties it ([onClear]). */
@Composable
fun codeDecoderClearButton(onClear: () -> Unit, scope: RowScope): Any =
    IconButton(onClick = onClear) { Icon(Icons.Default.Clear, contentDescription = "Clear") }

/** An amount to turn into its code, in [amountState]: digits only. */
@Composable
fun amountInputField(amountState: MutableState<String>, scope: ColumnScope): Any =
    OutlinedTextField(
        value = amountState.value,
        onValueChange = { if (it.all(Char::isDigit)) amountState.value = it },
        label = { Text("Amount") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth()
    )

/** The decoder's two ways on: Change Cipher ([onOpenCipher]) and Back ([onBack]), side by side. */
@Composable
fun decoderActionsRow(onOpenCipher: () -> Unit, onBack: () -> Unit): Any =
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        codeDecoderContent(onOpenCipher)
        TextButton(onClick = onBack) { Text("Back") }
    }

/**
 * The decoder's options under [padding], in a column scrolled by [scrollState]: whether codes are
 * decoded ([decodeCodes]) and amounts encoded ([encodeAmounts]), and whether the cipher's table
 * ([showTable]) and the help ([showHelp]) are shown.
 */
@Composable
fun decoderOptions(
    scrollState: ScrollState,
    decodeCodes: MutableState<Boolean>,
    encodeAmounts: MutableState<Boolean>,
    showTable: MutableState<Boolean>,
    showHelp: MutableState<Boolean>,
    padding: PaddingValues,
): Any =
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(scrollState).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf("Decode codes" to decodeCodes, "Encode amounts" to encodeAmounts, "Show cipher table" to showTable, "Show help" to showHelp).forEach { (label, state) ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(label, modifier = Modifier.weight(1f))
                Switch(checked = state.value, onCheckedChange = { state.value = it })
            }
        }
    }

/**
 * The decoder's members under the facade name the first commit's pieces call (the Java routers and
 * app.navigation.LambdaAdapter, which is Kotlin and can't name a file's facade), each drawing its
 * function of this file.
 */
object AmountCodeDecoderScreenKt {
    @JvmStatic @Composable fun codeDecoderContent(onOpenCipher: () -> Unit): Any =
        com.solsavia.aizahboutiquekmm.codeDecoderContent(onOpenCipher)

    @JvmStatic @Composable fun codeDecoderPanelContent(
        codeState: MutableState<String>,
        resultState: MutableState<String>,
        errorState: MutableState<String?>,
        tableState: MutableState<AmountCodeTable>,
        scope: ColumnScope,
    ): Any = com.solsavia.aizahboutiquekmm.codeDecoderPanelContent(codeState, resultState, errorState, tableState, scope)

    @JvmStatic @Composable fun codeDecoderFieldContent(onClear: () -> Unit, scope: RowScope): Any = codeDecoderClearButton(onClear, scope)

    @JvmStatic @Composable fun renderAmountInput(amountState: MutableState<String>, scope: ColumnScope): Any = amountInputField(amountState, scope)

    @JvmStatic @Composable fun splitContent(onOpenCipher: () -> Unit, onBack: () -> Unit): Any = decoderActionsRow(onOpenCipher, onBack)

    /** [decoderOptions] for a Kotlin caller that holds the composer. */
    @Suppress("UNCHECKED_CAST")
    fun decoderContent(
        scrollState: ScrollState,
        decodeCodes: MutableState<Boolean>,
        encodeAmounts: MutableState<Boolean>,
        showTable: MutableState<Boolean>,
        showHelp: MutableState<Boolean>,
        padding: PaddingValues,
        composer: Composer,
        changed: Int,
    ): Any = (@Composable { decoderOptions(scrollState, decodeCodes, encodeAmounts, showTable, showHelp, padding) } as (Composer, Int) -> Unit)(composer, changed)
}
