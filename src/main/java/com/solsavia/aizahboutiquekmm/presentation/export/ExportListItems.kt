package com.solsavia.aizahboutiquekmm.presentation.export

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Fixed items of the export list (exportList, ExportFormLambda), drawn by the screen's singleton parts.

/** What export does. */
val exportDescription: @Composable LazyItemScope.() -> Unit = { exportDescriptionText(this) }

/** The progress while a file is written, in a card. */
val cardContainer: @Composable LazyItemScope.() -> Unit = { exportingCardContainer(this) }

/** The choices' heading. */
val chooseExportHeader: @Composable LazyItemScope.() -> Unit = { chooseExportHeaderText(this) }

/** A line closing the list. */
val divider: @Composable LazyItemScope.() -> Unit = { exportDivider(this) }
