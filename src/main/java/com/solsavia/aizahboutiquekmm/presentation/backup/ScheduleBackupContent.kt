/*
 * Fills a scaffold's padded content area with the backup schedule list, working on screen state
 * that the caller holds as untyped MutableState holders. Those holders are cast to their real
 * types here. The same frequency and saved holders are handed to the status card and to both
 * sections, so all of them read and write one shared copy. Some items are added only under a
 * condition: the progress bar while loading and the snackbar while saved is true.
 */
package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.interop.composeWith
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency
import kotlinx.coroutines.CoroutineScope

/**
 * The schedule's settings as a scaffold's content, with the composer of the content lambda that
 * calls it (ScreenLambda2): the screen's items ([StatusCardItem], [FrequencySection], [DestinationSection]);
 * a change is saved and the backup scheduled again, and [savedState] shows it saved. [loadingState] is set
 * while the stored schedule loads.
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
    // These casts are unchecked. The caller must store a BackupFrequency and a Boolean in these
    // holders, or the first read of the value throws ClassCastException.
    val frequency = frequencyState as MutableState<BackupFrequency>
    val saved = savedState as MutableState<Boolean>
    // The remember is keyed on the stored value, so a new last-backup value rebuilds the text;
    // null shows "Never".
    val lastBackupText = remember(lastBackupState.value) { mutableStateOf(lastBackupState.value?.toString() ?: "Never") }
    // The text is recomputed only when the frequency changes. FrequencySection also receives this
    // holder.
    val nextBackupText = remember(frequency.value) { mutableStateOf(formatNextBackupDate(frequency.value)) }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The value is compared with true, so null or any non-Boolean value counts as not loading.
        if (loadingState.value == true) item { LinearProgressIndicator() }
        item { StatusCardItem(frequency, lastBackupText, nextBackupText, this) }
        if (saved.value) item { ScheduleSnackbar(saved) }
        item(content = frequencyHeaderLambda)
        item { FrequencySection(preferences, scope, scheduler, frequency, saved, nextBackupText, this) }
        item(content = destinationsHeaderLambda)
        // localState and cloudState are cast here rather than at the top, because only this
        // section uses them.
        item { DestinationSection(preferences, scope, scheduler, frequency, localState as MutableState<Boolean>, cloudState as MutableState<Boolean>, saved, this) }
        item(content = spacerLambda)
    }
}
