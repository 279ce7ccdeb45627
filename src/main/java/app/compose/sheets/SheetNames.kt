package app.compose.sheets

import androidx.compose.foundation.lazy.LazyListState

// The app's name for the scroll state of a screen's list, which its scaffold content is handed.

typealias ModalBottomSheetScope = LazyListState
