package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.backup.ui.BackupDestinationToggle
import app.compose.interop.composeWith
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency
import kotlinx.coroutines.CoroutineScope

/**
 * The schedule's settings as a scaffold's content, with the composer of the content lambda that
 * calls it (ScreenLambda2): the last and next backup, the frequencies ([FrequencySection]) and the two
 * destinations ([RecomposeDestinationSelector], each switch a [BackupDestinationToggle]); a change is
 * saved and the backup scheduled again, and [savedState] shows it saved. [loadingState] is set while
 * the stored schedule loads.
 */
@Suppress("UNCHECKED_CAST")
fun ScheduleBackupContent(
    preferences: BackupSchedulePreferences,
    scope: CoroutineScope,
    scheduler: BackupScheduler,
    frequencyState: MutableState<Any?>,
    localState: MutableState<Any?>,
    cloudState: MutableState<Any?>,
    lastBackupState: MutableState<Any?>,
    savedState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
    padding: PaddingValues,
    composer: Composer,
    changed: Int
): Any = composeWith(composer, changed) {
    val frequency = frequencyState as MutableState<BackupFrequency>
    val saved = savedState as MutableState<Boolean>
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (loadingState.value == true) item { LinearProgressIndicator() }
        item {
            Text("Current Schedule: ${frequency.value.displayName}", fontWeight = FontWeight.Bold)
            Text("Last backup: ${lastBackupState.value ?: "Never"}")
            Text("Next backup: ${formatNextBackupDate(frequency.value)}")
        }
        if (saved.value) item { settingsSavedLambda() }
        item(content = frequencyHeaderLambda)
        items(BackupFrequency.values().toList()) { option ->
            FrequencySection(preferences, scope, scheduler, option, frequency, saved)
        }
        item(content = destinationsHeaderLambda)
        item {
            RecomposeDestinationSelector(
                localState.value as Boolean, cloudState.value as Boolean,
                BackupDestinationToggle(preferences, scope, localState, cloudState, scheduler, frequencyState, savedState, 0) as (Boolean) -> Unit,
                BackupDestinationToggle(preferences, scope, cloudState, localState, scheduler, frequencyState, savedState, 1) as (Boolean) -> Unit
            )
        }
        item(content = spacerLambda)
    }
}
