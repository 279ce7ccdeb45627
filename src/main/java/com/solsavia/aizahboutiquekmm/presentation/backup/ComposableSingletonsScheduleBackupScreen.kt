/*
 * Holds the schedule-backup screen's fixed pieces as top-level composable lambdas: the title, back
 * arrow, saved message, section headers, spacer and Done label. The @file:JvmName places them all
 * in the class ComposableSingletons$ScheduleBackupScreenKt, and the @JvmName functions lambda1 to
 * lambda6 expose six of them under those fixed names. Renaming that annotation or any JvmName
 * changes which name callers must use. Each wrapper draws its lambda and returns Unit typed as
 * Any.
 */
@file:JvmName("ComposableSingletons\$ScheduleBackupScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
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

// The schedule screen's fixed parts (ScheduleBackupScreen.kt draws them), in a file of their own so
// that they stand under the class the app.backup.ui dispatchers call, ComposableSingletons$ScheduleBackupScreenKt.

val titleLambda: @Composable (() -> Unit) = {
    Text("Schedule Backup")
}

/**
 * The content description "Back" is what accessibility services announce for the arrow.
 */
val backIconLambda: @Composable (() -> Unit) = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

/**
 * The colour is a fixed black, not a theme colour, so the message stays black in a dark theme.
 */
val settingsSavedLambda: @Composable (() -> Unit) = {
    Text("Settings saved successfully", color = Color.Black)
}

/**
 * The LazyItemScope receiver makes these pieces item content of a lazy list. This header and the
 * destinations one share style, padding and weight, so change both together to keep the sections
 * alike.
 */
val frequencyHeaderLambda: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        "Backup Frequency",
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(vertical = 8.dp),
        fontWeight = FontWeight.Bold
    )
}

val destinationsHeaderLambda: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        "Backup Destinations",
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(vertical = 8.dp),
        fontWeight = FontWeight.Bold
    )
}

/**
 * Leaves 32.dp of empty space after the last list item.
 */
val spacerLambda: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(32.dp))
}

/** The label of scheduleBackupConfirmButton. */
internal val doneButtonText: @Composable (RowScope.() -> Unit) = {
    Text("Done")
}

// The parts above under the names ComposableSingletonAccessor2 and 3 call; each draws its part and
// hands back Unit.

@Composable @JvmName("lambda1") fun scheduleBackupTitle(): Any = titleLambda()
@Composable @JvmName("lambda2") fun scheduleBackupBackIcon(): Any = backIconLambda()
@Composable @JvmName("lambda3") fun scheduleBackupSettingsSaved(): Any = settingsSavedLambda()
/**
 * Each LazyItemScope piece takes the item scope as a plain parameter and passes it back as the
 * receiver through invoke.
 */
@Composable @JvmName("lambda4") fun scheduleBackupFrequencyHeader(scope: LazyItemScope): Any = frequencyHeaderLambda.invoke(scope)
@Composable @JvmName("lambda5") fun scheduleBackupDestinationsHeader(scope: LazyItemScope): Any = destinationsHeaderLambda.invoke(scope)
@Composable @JvmName("lambda6") fun scheduleBackupSpacer(scope: LazyItemScope): Any = spacerLambda.invoke(scope)
