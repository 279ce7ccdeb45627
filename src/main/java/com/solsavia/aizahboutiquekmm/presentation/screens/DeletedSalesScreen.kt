package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.runtime.MutableState

/** Sets one of the deleted-sales screen's flags (selection mode, loading). */
fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/** Shows or hides one of the deleted-sales screen's dialogs. */
fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
