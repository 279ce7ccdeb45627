/*
 * Renders a screen for viewing and editing a mapping from the ten digits to letters.
 * CipherConfigScreen reads the incoming mapping into per-digit state and shows it two ways: as one
 * line of letters and as digit pairs through MappingDisplay. While the edit switch is on, it also
 * shows ten single-character fields, a live preview and a save button. Edits stay in the ten edit
 * states until save, which builds a new CipherMapping from their first characters, passes it to
 * onSaveMapping and leaves edit mode. The card helpers receive the edit states and the card's
 * ColumnScope, so all state stays in the screen and the helpers only read and write it.
 */
package com.solsavia.aizahboutiquekmm

import androidx.compose.foundation.background
import app.compose.interop.composeWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.CipherMapping

/**
 * Holds the shared content lambdas used below for the top bar title, the header card, the save
 * button and the back icon.
 */
private val singletons = `ComposableSingletons$CipherConfigScreenKt`

/**
 * Composable screen that allows the user to view and edit the cipher mapping.
 *
 * @param currentMapping Current mapping to display.
 * @param onSaveMapping Callback invoked when the user saves a valid mapping.
 * @param onBack Callback invoked when the user navigates back.
 */

@Composable
fun CipherConfigScreen(
    currentMapping: CipherMapping,
    onSaveMapping: (CipherMapping) -> Unit,
    onBack: () -> Unit
) {
    // Initialize with current mapping or default
    val digitToCode = currentMapping.digitToCode

    // Edit mode starts off each time the screen enters composition. Toggling it shows or hides the
    // edit cards and also restarts the reload effect below.
    val editMode = remember { mutableStateOf(false) }
    // Holds the last mapping saved from this screen. Here it only serves as the key of the ten
    // letter states, so a save rebuilds them.
    val mappingState = remember { mutableStateOf(currentMapping) }

    // Extract current letter mappings
    val letter1 = remember(mappingState.value) {
        // Each letter state falls back to A to J in digit order when its digit has no entry; for
        // example, a mapping with no '1' shows A for digit 1. The letter is read from the
        // currentMapping parameter, while mappingState only decides when the state is rebuilt.
        mutableStateOf(digitToCode['1']?.toString()?.uppercase() ?: "A")
    }
    val letter2 = remember(mappingState.value) {
        mutableStateOf(digitToCode['2']?.toString()?.uppercase() ?: "B")
    }
    val letter3 = remember(mappingState.value) {
        mutableStateOf(digitToCode['3']?.toString()?.uppercase() ?: "C")
    }
    val letter4 = remember(mappingState.value) {
        mutableStateOf(digitToCode['4']?.toString()?.uppercase() ?: "D")
    }
    val letter5 = remember(mappingState.value) {
        mutableStateOf(digitToCode['5']?.toString()?.uppercase() ?: "E")
    }
    val letter6 = remember(mappingState.value) {
        mutableStateOf(digitToCode['6']?.toString()?.uppercase() ?: "F")
    }
    val letter7 = remember(mappingState.value) {
        mutableStateOf(digitToCode['7']?.toString()?.uppercase() ?: "G")
    }
    val letter8 = remember(mappingState.value) {
        mutableStateOf(digitToCode['8']?.toString()?.uppercase() ?: "H")
    }
    val letter9 = remember(mappingState.value) {
        mutableStateOf(digitToCode['9']?.toString()?.uppercase() ?: "I")
    }
    val letter0 = remember(mappingState.value) {
        mutableStateOf(digitToCode['0']?.toString()?.uppercase() ?: "J")
    }

    // These have no key, so they are seeded once from the letter states on first composition and
    // then keep the user's typing across recompositions. Later reloads come only from the effect
    // below.
    val edit1 = remember { mutableStateOf(letter1.value.uppercase()) }
    val edit2 = remember { mutableStateOf(letter2.value.uppercase()) }
    val edit3 = remember { mutableStateOf(letter3.value.uppercase()) }
    val edit4 = remember { mutableStateOf(letter4.value.uppercase()) }
    val edit5 = remember { mutableStateOf(letter5.value.uppercase()) }
    val edit6 = remember { mutableStateOf(letter6.value.uppercase()) }
    val edit7 = remember { mutableStateOf(letter7.value.uppercase()) }
    val edit8 = remember { mutableStateOf(letter8.value.uppercase()) }
    val edit9 = remember { mutableStateOf(letter9.value.uppercase()) }
    val edit0 = remember { mutableStateOf(letter0.value.uppercase()) }

    // Effect to load current mapping into edit fields when edit mode is activated
    LaunchedEffect(editMode.value) {
        // Runs whenever the switch changes. Only turning it on copies the currentMapping
        // parameter's letters into the edit fields, using the same A to J fallbacks, which drops
        // any edits left from an earlier session. Turning it off leaves the fields as they are.
        if (editMode.value) {
            currentMapping.let { mapping ->
                edit1.value = mapping.digitToCode['1']?.toString()?.uppercase() ?: "A"
                edit2.value = mapping.digitToCode['2']?.toString()?.uppercase() ?: "B"
                edit3.value = mapping.digitToCode['3']?.toString()?.uppercase() ?: "C"
                edit4.value = mapping.digitToCode['4']?.toString()?.uppercase() ?: "D"
                edit5.value = mapping.digitToCode['5']?.toString()?.uppercase() ?: "E"
                edit6.value = mapping.digitToCode['6']?.toString()?.uppercase() ?: "F"
                edit7.value = mapping.digitToCode['7']?.toString()?.uppercase() ?: "G"
                edit8.value = mapping.digitToCode['8']?.toString()?.uppercase() ?: "H"
                edit9.value = mapping.digitToCode['9']?.toString()?.uppercase() ?: "I"
                edit0.value = mapping.digitToCode['0']?.toString()?.uppercase() ?: "J"
            }
        }
    }

    // Sorted letters of the current mapping
    val currentLetters = currentMapping.codeToDigit.keys.sorted().joinToString("").uppercase()

    // The column scrolls because the edit card, preview, button and error card are added below the
    // mapping cards while editing.
    val scrollState = rememberScrollState()

    // Error message state
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // The title and back icon content come from singletons. The back button calls onBack directly
    // and does nothing with unsaved edits.
    Scaffold(
        topBar = {
            TopAppBar(
                title = singletons::cipherTitleContent,
                navigationIcon = { cipherConfigBackButton(onBack) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    titleContentColor = MaterialTheme.colorScheme.primary
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header card's whole content comes from singletons, so it has no state of its
            // own.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                ),
                content = singletons::cipherCardContent
            )

            // Current Mapping Card
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer
                )
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Current Mapping",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // currentLetters holds the codeToDigit keys sorted alphabetically, not by
                    // digit. For example, a mapping with 1 to K and 2 to A starts the line with
                    // "AK" although digit 1 is K. MappingDisplay below gives the exact pair for
                    // each digit.
                    Text(
                        text = "$currentLetters = 1234567890",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 2.sp,
                        color = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Show individual mapping: L=1
                    MappingDisplay(currentMapping)
                }
            }

            // Edit Mode Toggle
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Edit Mode:",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                // The switch writes editMode directly. Turning it off hides the form without
                // saving and without clearing the typed values.
                Switch(
                    checked = editMode.value,
                    onCheckedChange = { editMode.value = it }
                )
            }

            // The form, preview and save button exist only in edit mode. The error card is outside
            // this block, so a message stays visible after edit mode is switched off.
            if (editMode.value) {
                // Edit Form Card
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer
                    )
                ) {
                    // Called with the card's column scope and the current composer. Each field
                    // writes the raw typed text into its edit state, so a state can hold
                    // lowercase, empty or multi-character text; the save button's enabled check
                    // guards against that.
                    digitLetterCardContent(edit1, edit2, edit3, edit4, edit5, edit6, edit7, edit8, edit9, edit0, this, currentComposer, 0)
                }

                // Preview
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                    )
                ) {
                    // Reads the same edit states as the form, so the preview changes on every
                    // keystroke.
                    digitLetterCardSecondaryContent(edit1, edit2, edit3, edit4, edit5, edit6, edit7, edit8, edit9, edit0, this, currentComposer, 0)
                }

                // Save Button
                Button(
                    onClick = {
                        try {
                            // first() throws on an empty string, but the button is enabled only
                            // when every state holds exactly one letter. Any exception from
                            // building the map, from the CipherMapping constructor or from
                            // onSaveMapping is caught below.
                            val newMapping = CipherMapping(
                                mapOf(
                                    '1' to edit1.value.first().uppercaseChar(),
                                    '2' to edit2.value.first().uppercaseChar(),
                                    '3' to edit3.value.first().uppercaseChar(),
                                    '4' to edit4.value.first().uppercaseChar(),
                                    '5' to edit5.value.first().uppercaseChar(),
                                    '6' to edit6.value.first().uppercaseChar(),
                                    '7' to edit7.value.first().uppercaseChar(),
                                    '8' to edit8.value.first().uppercaseChar(),
                                    '9' to edit9.value.first().uppercaseChar(),
                                    '0' to edit0.value.first().uppercaseChar()
                                )
                            )
                            // The callback runs first, so if it throws, mappingState, the error
                            // and edit mode stay unchanged and only the message is set. On
                            // success, assigning mappingState re-keys the letter states, clears
                            // any old error and closes the form.
                            onSaveMapping(newMapping)
                            mappingState.value = newMapping
                            errorMessage.value = null
                            editMode.value = false
                        } catch (e: Exception) {
                            // e.message may be null, which clears the error state, so no error
                            // card appears for that failure.
                            errorMessage.value = e.message
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = run {
                        // Recomputed on each recomposition from the current edit states, so the
                        // button follows typing without extra state.
                        val letters =
                            listOf(
                                edit1.value, edit2.value, edit3.value, edit4.value,
                                edit5.value, edit6.value, edit7.value, edit8.value,
                                edit9.value, edit0.value
                            )
                        // Every field must hold exactly one letter, and the ten letters must be
                        // distinct ignoring case. "a" and "A" collapse into one set entry, giving
                        // size 9, so the button is disabled. "AB" fails the length test and "1"
                        // fails isLetter. Char.isLetter follows Unicode, so non-Latin letters also
                        // pass.
                        letters.all { it.length == 1 && it[0].isLetter() } &&
                                letters.map { it.uppercase() }.toSet().size == 10
                    },
                    content = singletons::cipherButtonContent,
                    shape = RoundedCornerShape(12.dp)
                )
            }

            // Error Message
            errorMessage.value?.let { message ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer
                    )
                ) {
                    // Passes the error card's column scope along with the message.
                    ErrorMessageText(message, this)
                }
            }
        }
    }
}

/**
 * Shows the code-to-digit entries of the mapping in rows of five.
 */
@Composable
private fun MappingDisplay(mapping: CipherMapping) {
    // Sorted by digit value, so the pairs read in digit order, unlike the alphabetical line above
    // them. Both Char and Int digits put 0 before 1.
    val entries = mapping.codeToDigit.entries.sortedBy { it.value }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // chunked(5) splits ten entries into two rows of five. A mapping with seven entries gives
        // rows of five and two, and an empty one draws no rows.
        val rows = entries.chunked(5)
        for (row in rows) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each map entry is destructured into its code and its digit. The code is
                // uppercased only for display; the mapping itself is not changed.
                for ((code, digit) in row) {
                    Text(
                        text = "${code.uppercaseChar()}=$digit",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                }
            }
        }
    }
}

/**
 * Composable helper that renders a labeled input field for a single character.
 *
 * @param label Label displayed above the input field.
 * @param value Current value of the input field.
 * @param onValueChange Callback invoked when the input value changes.
 */
@Composable
private fun CharInputField(label: String, value: String, onValueChange: (String) -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = label,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onTertiaryContainer
        )
        // The field shows the value uppercased but passes the text on exactly as typed. As a
        // result, the caller's state may hold lowercase text, and nothing here limits it to one
        // character.
        OutlinedTextField(
            value = value.uppercase(),
            onValueChange = { onValueChange(it) },
            modifier = Modifier.width(50.dp),
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            ),
            singleLine = true
        )
    }
}


/**
 * The edit card's content: a field for the letter of each digit, 1 to 5 then 6 to 9 and 0, each
 * writing its edit state. A plain function with the composer of the card content that calls it.
 */
fun digitLetterCardContent(
    edit1: MutableState<String>, edit2: MutableState<String>, edit3: MutableState<String>, edit4: MutableState<String>,
    edit5: MutableState<String>, edit6: MutableState<String>, edit7: MutableState<String>, edit8: MutableState<String>,
    edit9: MutableState<String>, edit0: MutableState<String>, scope: ColumnScope, composer: Composer, changed: Int
): Any = composeWith(composer, changed) {
    // A heading and two rows of five fields. Each field's lambda writes straight into its edit
    // state, which recomposes the screen's preview and the save button's enabled check.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Enter Character for Each Digit",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onTertiaryContainer
        )

        // Row 1: 1, 2, 3, 4, 5
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The labels are the digits, in the same order as the keys of the map built on save.
            CharInputField("1", edit1.value, { edit1.value = it })
            CharInputField("2", edit2.value, { edit2.value = it })
            CharInputField("3", edit3.value, { edit3.value = it })
            CharInputField("4", edit4.value, { edit4.value = it })
            CharInputField("5", edit5.value, { edit5.value = it })
        }

        // Row 2: 6, 7, 8, 9, 0
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The second row ends with 0, matching the 1234567890 order used by the preview and
            // the current mapping line.
            CharInputField("6", edit6.value, { edit6.value = it })
            CharInputField("7", edit7.value, { edit7.value = it })
            CharInputField("8", edit8.value, { edit8.value = it })
            CharInputField("9", edit9.value, { edit9.value = it })
            CharInputField("0", edit0.value, { edit0.value = it })
        }
    }
}

/**
 * The preview card's content: the edited letters, digits 1 to 9 then 0, over 1234567890. A plain
 * function with the composer of the card content that calls it.
 */
fun digitLetterCardSecondaryContent(
    edit1: MutableState<String>, edit2: MutableState<String>, edit3: MutableState<String>, edit4: MutableState<String>,
    edit5: MutableState<String>, edit6: MutableState<String>, edit7: MutableState<String>, edit8: MutableState<String>,
    edit9: MutableState<String>, edit0: MutableState<String>, scope: ColumnScope, composer: Composer, changed: Int
): Any = composeWith(composer, changed) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Preview",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The raw edit states are joined in digit order after uppercasing. An empty or
        // multi-character field changes the length, so the letters no longer line up with the
        // digits. For example, "A", "", "C" starts the line with "AC" over "123".
        val previewCode =
            edit1.value.uppercase() + edit2.value.uppercase() + edit3.value.uppercase() +
                    edit4.value.uppercase() + edit5.value.uppercase() + edit6.value.uppercase() +
                    edit7.value.uppercase() + edit8.value.uppercase() + edit9.value.uppercase() +
                    edit0.value.uppercase()
        // The preview line uses the same "letters = 1234567890" format as the current mapping
        // line, so the two can be compared directly.
        Text(
            text = "$previewCode = 1234567890",
            fontSize = 16.sp,
            letterSpacing = 2.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/** The error card's text. */
@Composable
fun ErrorMessageText(message: String, scope: ColumnScope): Any =
    Text(
        text = message,
        modifier = Modifier.padding(12.dp),
        color = MaterialTheme.colorScheme.onErrorContainer,
        fontSize = 14.sp
    )

/** Back, which calls [onBack]. */
@Composable
fun cipherConfigBackButton(onBack: () -> Unit): Any =
    IconButton(onClick = onBack, content = singletons::cipherBackIconContent)

/** A confirmation's Save Mapping, which calls [onConfirm]. */
@Composable
fun cipherConfigConfirmButton(onConfirm: () -> Unit): Any = TextButton(onClick = onConfirm, content = singletons::cipherButtonContent)

/** [MappingDisplay] under the name its restart lambda (app.navigation.DetailComposableLambda) calls. */
@Composable
fun RecomposeMappingDisplay(mapping: CipherMapping) = MappingDisplay(mapping)

/** [CharInputField] under the name its restart lambda calls. */
@Composable
fun RecomposeCharInputField(label: String, value: String, onValueChange: (String) -> Unit) = CharInputField(label, value, onValueChange)
