/*
 * Shows the automatic backup schedule and lets the user change it. The screen keeps the frequency,
 * the destinations and the last/next backup text in remembered state, fills that state once from
 * BackupSchedulePreferences, and lays it out in a lazy list. Choosing a frequency updates the
 * state, stores it through preferences and launches scheduleBackupNow on the screen's scope.
 * BackupDestinationToggle builds the destination switches from the same preferences, scheduler and
 * state. The next-backup text comes from formatNextBackupDate, which asks the Koin-registered
 * BackupScheduler rather than the one passed in.
 */
package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import app.backup.ui.BackupDestinationToggle
import app.backup.ui.resetFlagAfterDelay
import app.backup.ui.scheduleBackupNow
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatform
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Automatic backups: the current schedule, the frequency and the destinations. Each change is saved
 * and the periodic backup scheduled again at once (as the first commit's toggles do).
 */
@Composable
fun ScheduleBackupScreen(onNavigateBack: () -> Unit, scheduler: BackupScheduler, preferences: BackupSchedulePreferences) {
    // This scope is tied to the composition, so the scheduling coroutines launched by frequency
    // rows are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // DAILY with both destinations on is shown only until the stored schedule replaces it in the
    // effect below.
    val frequencyState = remember { mutableStateOf(BackupFrequency.DAILY) }
    val localState = remember { mutableStateOf(true) }
    val cloudState = remember { mutableStateOf(true) }
    val lastBackupText = remember { mutableStateOf("Never") }
    // This is computed once at first composition for DAILY, so it queries the Koin scheduler
    // before the stored frequency is known; the effect below overwrites it.
    val nextBackupText = remember { mutableStateOf(formatNextBackupDate(BackupFrequency.DAILY)) }
    // Choosing a frequency sets this to true, and while it is true the list carries the
    // confirmation item.
    val savedState = remember { mutableStateOf(false) }
    // Loads the stored schedule once, as BackupScheduleLoader does.
    LaunchedEffect(Unit) {
        val schedule = preferences.getBackupSchedule()
        frequencyState.value = schedule.frequency
        localState.value = schedule.destination.local
        cloudState.value = schedule.destination.cloud
        // A lastBackupTime of 0 or less shows "Never". Any other value is treated as epoch
        // milliseconds and formatted as month, day and year in US English, in the device's default
        // time zone.
        lastBackupText.value = if (schedule.lastBackupTime > 0) SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(schedule.lastBackupTime)) else "Never"
        nextBackupText.value = formatNextBackupDate(schedule.frequency)
    }
    // Keyed on the flag's value, so this runs when the flag turns true and is cancelled if the
    // flag turns false first. Setting it true while it is already true does not restart the
    // effect.
    LaunchedEffect(savedState.value) { if (savedState.value) resetFlagAfterDelay(savedState) }
    Scaffold(
        topBar = { TopAppBar(title = titleLambda, navigationIcon = { scheduleBackupBackButton(onNavigateBack) }) }
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // All sections share the same remembered state objects, so a change made in any
            // section recomposes this status card.
            item { StatusCardItem(frequencyState, lastBackupText, nextBackupText, this) }
            // The item exists only while the flag holds, so it disappears from the list once the
            // flag is cleared.
            if (savedState.value) item { ScheduleSnackbar(savedState) }
            item(content = frequencyHeaderLambda)
            // Passing the item scope as the last argument selects the list-item overload of
            // FrequencySection by type.
            item { FrequencySection(preferences, scope, scheduler, frequencyState, savedState, nextBackupText, this) }
            item(content = destinationsHeaderLambda)
            // This eight-argument call is the list-item DestinationSection; the four-argument
            // overload draws a single switch.
            item { DestinationSection(preferences, scope, scheduler, frequencyState, localState, cloudState, savedState, this) }
            item(content = spacerLambda)
        }
    }
}

/** The schedule's card: the current frequency, the last backup and the next one. */
@Composable
fun StatusCardItem(frequencyState: MutableState<BackupFrequency>, lastBackupText: MutableState<String>, nextBackupText: MutableState<String>, scope: LazyItemScope): Any =
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Current Schedule: ${frequencyState.value.displayName}", fontWeight = FontWeight.Bold)
            Text("Last backup: ${lastBackupText.value}")
            Text("Next backup: ${nextBackupText.value}")
        }
    }

/** "Settings saved successfully" while [savedState] holds. */
@Composable
fun ScheduleSnackbar(savedState: MutableState<Boolean>): Any = if (savedState.value) settingsSavedLambda() else Unit

/** Back, which calls [onNavigateBack]. */
@Composable
fun scheduleBackupBackButton(onNavigateBack: () -> Unit): Any = IconButton(onClick = onNavigateBack, content = backIconLambda)

/** A confirming Done, which calls [onConfirm]. */
@Composable
fun scheduleBackupConfirmButton(onConfirm: () -> Unit): Any = TextButton(onClick = onConfirm, content = doneButtonText)

/** Whether automatic backups run, and how often ([frequencyState]). */
@Composable
fun AutomaticBackupCardContent(frequencyState: MutableState<BackupFrequency>, scope: ColumnScope): Any {
    Text("Automatic Backup", fontWeight = FontWeight.Bold)
    // NEVER reads "Off". Any other frequency reads "Runs " plus its displayName in lower case, so
    // a displayName of "Weekly" would read "Runs weekly".
    return Text(if (frequencyState.value == BackupFrequency.NEVER) "Off" else "Runs ${frequencyState.value.displayName.lowercase()}")
}

/** [AutomaticBackupCardContent] in a card, as a list item. */
@Composable
fun AutomaticBackupItem(frequencyState: MutableState<BackupFrequency>, scope: LazyItemScope): Any =
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) { AutomaticBackupCardContent(frequencyState, this) }
    }

/** The frequencies to choose from, as a list item; choosing one saves it and schedules the backup again. */
@Composable
fun FrequencySection(
    preferences: BackupSchedulePreferences,
    scope: kotlinx.coroutines.CoroutineScope,
    scheduler: BackupScheduler,
    frequencyState: MutableState<BackupFrequency>,
    savedState: MutableState<Boolean>,
    nextBackupText: MutableState<String>,
    itemScope: LazyItemScope
): Any = Column {
    // values() yields every constant in declaration order, NEVER included, and each becomes one
    // radio row. This call has no item scope, so it resolves to the single-row overload.
    BackupFrequency.values().forEach { frequency -> FrequencySection(preferences, scope, scheduler, frequency, frequencyState, savedState, nextBackupText) }
}

/** The destinations as a list item: each switch saves the destinations and schedules the backup again. */
@Composable
fun DestinationSection(
    preferences: BackupSchedulePreferences,
    scope: kotlinx.coroutines.CoroutineScope,
    scheduler: BackupScheduler,
    frequencyState: MutableState<BackupFrequency>,
    localState: MutableState<Boolean>,
    cloudState: MutableState<Boolean>,
    savedState: MutableState<Boolean>,
    itemScope: LazyItemScope
): Any = RecomposeDestinationSelector(
    localState.value,
    cloudState.value,
    BackupDestinationToggle(preferences, scope, localState, cloudState, scheduler, frequencyState, savedState, 0) as (Boolean) -> Unit,
    BackupDestinationToggle(preferences, scope, cloudState, localState, scheduler, frequencyState, savedState, 1) as (Boolean) -> Unit
)

/** The two destinations, local storage and Google Drive, each with its switch. */
@Composable
fun RecomposeDestinationSelector(localEnabled: Boolean, cloudEnabled: Boolean, onLocalChange: (Boolean) -> Unit, onCloudChange: (Boolean) -> Unit) {
    // Both rows use the four-argument DestinationSection overload, which only displays the flags
    // it is given and hands changes to the callbacks.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        DestinationSection("Local Storage", "Zip backups in Downloads/.Backups", localEnabled, onLocalChange)
        DestinationSection("Google Drive", "Upload the newest backup when signed in", cloudEnabled, onCloudChange)
    }
}

/** One frequency to choose; choosing it saves it and schedules the backup again. */
@Composable
fun FrequencySection(
    preferences: BackupSchedulePreferences,
    scope: kotlinx.coroutines.CoroutineScope,
    scheduler: BackupScheduler,
    frequency: BackupFrequency,
    frequencyState: MutableState<BackupFrequency>,
    savedState: MutableState<Boolean>,
    nextBackupText: MutableState<String>
) {
    // Order matters here. frequencyState is set before the coroutine launches, so
    // scheduleBackupNow gets state that already holds the new frequency. The preference write runs
    // synchronously, and the saved flag is raised last.
    val select = {
        frequencyState.value = frequency
        nextBackupText.value = formatNextBackupDate(frequency)
        preferences.setBackupFrequency(frequency)
        scope.launch { scheduleBackupNow(scheduler, frequencyState) }
        savedState.value = true
    }
    // Making the whole row selectable means a tap anywhere on it chooses the frequency.
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = frequencyState.value == frequency, onClick = select).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null so that only the row handles taps; the radio button just mirrors the
        // selection.
        RadioButton(selected = frequencyState.value == frequency, onClick = null)
        Text(frequency.displayName, modifier = Modifier.padding(start = 8.dp))
    }
}

/** A destination switch with its title and what it does. */
@Composable
fun DestinationSection(title: String, description: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text all the leftover width, which pushes the switch to the end of
        // the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Bold)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
        // The switch reports its new value to onChange but shows only what checked says, so it
        // moves only when the caller's state changes.
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** When the next scheduled backup runs: the time the app's BackupScheduler first runs it for [frequency]. */
fun formatNextBackupDate(frequency: BackupFrequency): String {
    // NEVER returns early, so no scheduler lookup happens for it.
    if (frequency == BackupFrequency.NEVER) return "Not scheduled"
    // The scheduler is fetched from the global Koin container on every call, and its result is
    // used as epoch milliseconds.
    val next = KoinPlatform.getKoin().get<BackupScheduler>().nextBackupTime(frequency)
    // The pattern gives month, day, year, a literal "at" and a 12-hour time with AM/PM. Locale.US
    // fixes the names used, and the time zone is the device default.
    return SimpleDateFormat("MMM d, yyyy 'at' hh:mm a", Locale.US).format(Date(next))
}
