package app.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

// The app's names for foundation's press interactions and interaction sources.

typealias PressEvent = PressInteraction

typealias PressStarted = PressInteraction.Press

typealias PressReleased = PressInteraction.Release

typealias PressCancelled = PressInteraction.Cancel

typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource

typealias InteractionSourceImpl = MutableInteractionSource
