package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.runtime.MutableState

/** Whether the flag [state] holds is set. */
fun isFlagSet(state: MutableState<Boolean>): Boolean = state.value

/** Whether this flag is set. */
@JvmName("isFlagSetOf")
fun MutableState<Boolean>.isFlagSet(): Boolean = isFlagSet(this)

/** Shows or hides the dialog whose flag [state] holds, for a flag the dispatchers hold untyped. */
fun setDialogVisible(state: MutableState<Any?>, visible: Boolean) { state.value = visible }
