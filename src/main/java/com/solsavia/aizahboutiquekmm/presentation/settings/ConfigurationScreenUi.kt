@file:JvmName("ConfigurationScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import app.compose.interop.composeWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.PaddingValues
import org.koin.compose.koinInject
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.configuration.AddItemHandler
import app.configuration.removeCategoryJob
import app.configuration.removeSizeJob
import app.device.AppConfigHolder
import com.solsavia.aizahboutiquekmm.data.repository.ConfigurationRepository
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.components.ClickablePhoneNumber
import kotlinx.coroutines.launch

/** The lists the configuration screen keeps, one tab each. */
@JvmField
val configurationItems: List<String> = listOf("Categories", "Sizes")

/** The same lists under the name app.ui.CounterStepAction reads. */
@JvmField
val configurationOptions: List<String> = configurationItems

private val singletons = `ComposableSingletons$ConfigurationScreenKt`

/** A configured category with its delete button. */
@Composable
fun CategoryItem(text: String, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(modifier = Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text, modifier = Modifier.weight(1f))
            IconButton(onClick = onClick) { singletons.categoryDeleteIcon.invoke(currentComposer, 0) }
        }
    }
}

/** A configured size with its delete button. */
@Composable
fun SizeItem(text: String, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(modifier = Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text, modifier = Modifier.weight(1f))
            IconButton(onClick = onClick) { singletons.sizeDeleteIcon.invoke(currentComposer, 0) }
        }
    }
}

/**
 * The shop's configuration: the product categories and sizes the product form offers (kept in the
 * Configuration table by [repository]), and the help line of the app's config.
 */
@Composable
fun ConfigurationScreen(user: User?, onBack: () -> Unit, repository: ConfigurationRepository) {
    val scope = rememberCoroutineScope()
    val categories = repository.categories.collectAsState()
    val sizes = repository.sizes.collectAsState()
    val tabState = remember { mutableStateOf(0) }
    val newItemState = remember { mutableStateOf("") }
    val deleteState = remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { singletons.configurationTitle.invoke(currentComposer, 0) },
                navigationIcon = { IconButton(onClick = onBack) { singletons.backIcon.invoke(currentComposer, 0) } }
            )
        }
    ) { padding -> configurationContent(tabState, configurationItems, categories, newItemState, sizes, deleteState, padding) }
    deleteState.value?.let { item ->
        val isCategory = tabState.value == 0
        AlertDialog(
            onDismissRequest = { deleteState.value = null },
            title = { (if (isCategory) singletons.deleteCategoryTitle else singletons.deleteSizeTitle).invoke(currentComposer, 0) },
            text = { Text("Delete \"$item\"?") },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch(block = if (isCategory) removeCategoryJob(repository, item) else removeSizeJob(repository, item))
                    deleteState.value = null
                }) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { deleteState.value = null }) { Text("Cancel") } }
        )
    }
}

/**
 * The configuration under the top bar ([padding]): the help line, a tab per list of [options], the
 * field that adds to the open list ([categories] or [sizes]) and the list, whose delete buttons put
 * the item in [deleteState] for the confirmation. The store is the app's ConfigurationRepository.
 */
@Composable
fun configurationContent(
    tabState: MutableState<Int>,
    options: List<String>,
    categories: State<List<String>>,
    newItemState: MutableState<String>,
    sizes: State<List<String>>,
    deleteState: MutableState<String?>,
    padding: PaddingValues,
): Any {
    val scope = rememberCoroutineScope()
    val repository = koinInject<ConfigurationRepository>()
    val config = AppConfigHolder.configFlow.collectAsState().value
    val addShownState = remember { mutableStateOf(true) }
    Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        helpLineContent(remember(config.helpLineNumber) { mutableStateOf(config.helpLineNumber) })
        settingsTabs(tabState, options)
        // A new list starts with an empty field.
        LaunchedEffect(tabState.value) { newItemState.value = "" }
        val isCategories = tabState.value == 0
        val label = if (isCategories) "New Category" else "New Size"
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(newItemState.value, { newItemState.value = it }, label = { Text(label) }, singleLine = true, modifier = Modifier.weight(1f))
            Button(onClick = {
                // Blank or already listed values are not added; the field clears either way.
                AddItemHandler(scope, if (isCategories) categories else sizes, repository, addShownState, if (isCategories) 0 else 1)
                    .invoke(newItemState.value.trim())
                newItemState.value = ""
            }) { Text("Add") }
        }
        val items = if (isCategories) categories.value else sizes.value
        if (items.isEmpty()) Text(if (isCategories) "No categories yet" else "No sizes yet")
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(items) { item ->
                if (isCategories) CategoryItem(item) { deleteState.value = item } else SizeItem(item) { deleteState.value = item }
            }
        }
    }
    return Unit
}

/** The help line ([helpLine]), which dials when tapped. */
@Composable
fun helpLineContent(helpLine: MutableState<String>): Any =
    Column {
        Text("Help line", modifier = Modifier.padding(top = 4.dp))
        ClickablePhoneNumber(helpLine.value)
    }

/** A tab per list the configuration keeps ([configurationItems]); the open one is [tabState]. */
@Composable
fun settingsContent(tabState: MutableState<Int>): Any = settingsTabs(tabState, configurationItems)

/** A tab per list of [options]; the open one is [tabState]. */
@Composable
fun settingsTabs(tabState: MutableState<Int>, options: List<String>): Any =
    TabRow(selectedTabIndex = tabState.value) {
        options.forEachIndexed { index, title ->
            Tab(selected = tabState.value == index, onClick = { tabState.value = index }, text = { Text(title) })
        }
    }

/**
 * Adding to the open list ([tabState]: categories or sizes) in a dialog, while [showDialog]: the new
 * item ([newItem]); Add adds it unless it is blank or listed already (AddItemHandler), and closes.
 */
@Composable
fun configurationDialogContent(showDialog: MutableState<Boolean>, newItem: MutableState<String>, tabState: MutableState<Int>): Any {
    if (!showDialog.value) return Unit
    val scope = rememberCoroutineScope()
    val repository = koinInject<ConfigurationRepository>()
    val isCategories = tabState.value == 0
    val items = (if (isCategories) repository.categories else repository.sizes).collectAsState()
    return AlertDialog(
        onDismissRequest = { showDialog.value = false },
        title = { Text(if (isCategories) "Add Category" else "Add Size") },
        text = { OutlinedTextField(newItem.value, { newItem.value = it }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = {
                AddItemHandler(scope, items, repository, showDialog, tabState.value).invoke(newItem.value.trim())
                newItem.value = ""
            }) { singletons.addConfirmText.invoke(this, currentComposer, 0) }
        },
        dismissButton = { TextButton(onClick = { showDialog.value = false }) { singletons.cancelAddText.invoke(this, currentComposer, 0) } }
    )
}

/** A row of a settings list: its [title] and [subtitle]; a tap calls [onClick]. */
@Composable
private fun settingRow(title: String, subtitle: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        settingTitle(title)
        settingSubtitle(subtitle)
    }
}

/** The app's look (it follows the system's light or dark theme); a tap calls [onClick]. */
@Composable
fun themeItem(onClick: () -> Unit): Any = settingRow("Theme", "Follows the system", onClick)

/** The currency prices are in (rupees); a tap calls [onClick]. */
@Composable
fun currencyItem(onClick: () -> Unit): Any = settingRow("Currency", "Indian Rupee (₹)", onClick)

/** About the app; a tap calls [onClick]. */
@Composable
fun aboutItem(onClick: () -> Unit): Any = settingRow("About", "Aizah Boutique", onClick)

/** The texts of a settings list: a row's title and subtitle, a field's label and value, a choice. */
@Composable
fun settingTitle(text: String): Any = Text(text, style = MaterialTheme.typography.titleMedium)

@Composable
fun settingSubtitle(text: String): Any = Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)

@Composable
fun settingLabel(text: String): Any = Text(text, style = MaterialTheme.typography.labelMedium)

@Composable
fun settingValue(text: String): Any = Text(text, fontWeight = FontWeight.Bold)

@Composable
fun settingOption(text: String): Any = Text(text)


fun settingTitleText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { settingTitle(text) }

fun settingSubtitleText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { settingSubtitle(text) }

fun settingLabelText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { settingLabel(text) }

fun settingValueText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { settingValue(text) }

fun settingOptionText(composer: Composer, changed: Int, text: String): Any = composeWith(composer, changed) { settingOption(text) }
