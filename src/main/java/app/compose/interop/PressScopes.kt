package app.compose.interop

import androidx.compose.foundation.gestures.PressGestureScope

// The app's names for foundation's press gesture scope (detectTapGestures' onPress receiver).

typealias PressScope = PressGestureScope

typealias PressScopeImpl = PressGestureScope
